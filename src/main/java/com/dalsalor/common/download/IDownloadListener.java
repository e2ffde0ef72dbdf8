/*
 * Declares the callbacks a download reports through, each keyed by the download's URL: start and
 * progress with position and size, the finished file, a failure with error code and message, and
 * cancellation.
 */
package com.dalsalor.common.download;

import java.io.File;

//创建一个IDownloadListener接口
public interface IDownloadListener {

    void startDown(String url, long position, long size);  //下载的网址，当前下载的位置，下载的大小

    void downding(String url, long position, long size);  //下载的网址，当前下载的位置，下载的大小

    //下载成功时，通过filish（）将下载好的文件保存
    void filish(String url, File apkFile);   //下载的网址，返回下载好的文件

    //下载失败时调用fail（）
    void fail(String url, int errorCode, String msg);    //下载的网址，错误代码，显示的信息

    //取消下载的对应操作canceled（）
    void canceled(String url);

}
