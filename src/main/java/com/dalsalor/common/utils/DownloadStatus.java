/*
 * Integer codes for download states, 0 through 7, each distinct, so one int field can hold one
 * state at a time.
 */
package com.dalsalor.common.utils;

public class DownloadStatus {
    //默认
    public static final int NORMAL = 0;
    //正在下载
    public static final int DOWNLOADING = 1;
    //已下载完成
    public static final int FINISH = 2;
    //已安装
    public static final int INSTANLLED = 3;
    //已删除
    public static final int DELETE = 4;
    //下载失败
    public static final int FAILED = 5;
    //等待下载
    public static final int WAITING = 6;
    //下载暂停
    public static final int PAUSE = 7;


}
