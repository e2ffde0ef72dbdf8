/*
 * Holds the state of one download request: its URL, listener, cancel flag and a retry counter that
 * tryNext advances until a limit is reached. The stored file name comes from the MD5 of the URL,
 * so the same URL always maps to the same file name.
 */
package com.dalsalor.common.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//请求类
public class Request {

    private String url;   //下载地址
    private String apkName;  //文件名
    private IDownloadListener listener;  //下载监听
    /**
     * The maximum value currentTimes may reach, which counts the first attempt, so 10 allows 9
     * retries.
     */
    private int reTrytimes = 10;   //重试次数为10
    /**
     * The first attempt already counts as 1.
     */
    private int currentTimes = 1;  //当前重试次数
    private boolean canceled = false;  //停止下载flag


    public Request(String url) {
        this.url = url;    //获取下载地址
    }

    public String getUrl() {
        return url;    //通过getUrl（）获取下载地址
    }

    public void setUrl(String url) {   //setUrl（String）修改下载地址
        this.url = url;
    }

    public int getReTrytimes() {          //获取重试次数
        return reTrytimes;
    }

    public void setReTrytimes(int reTrytimes) {   //修改重试次数
        this.reTrytimes = reTrytimes;
    }

    public IDownloadListener getListener() {   //获取当前下载监听
        return listener;
    }

    public void setListener(IDownloadListener listener) {   //修改下载监听
        this.listener = listener;
    }

    public int getCurrentTimes() {   //当前重试次数
        return currentTimes;
    }

    public void setCurrentTimes(int currentTimes) {   //修改当前重试次数
        this.currentTimes = currentTimes;
    }


    /**
     * Increments the counter only while it is below the limit. With the defaults it returns true 9
     * times, moving currentTimes from 2 to 10, and then returns false.
     */
    public boolean tryNext() {                   //重试下一次
        if (currentTimes < reTrytimes) {         //若当前重试次数小于总重试次数
            currentTimes++;                            //当前重试次数+1
            return true;                               //返回true，表示可以重试
        } else {
            return false;                              //返回false，表示重试到头了
        }
    }

    public boolean isCanceled() {           //是否结束（中断）
        return canceled;
    }

    public void setCanceled(boolean canceled) {   //停止
        this.canceled = canceled;
    }

    //用url的md5作为文件名来存储下载的内容
    public String getApkName() {
        
        // The name depends only on the current URL, so changing the URL with setUrl changes the
        // name as well.
        return stringToMD5(url)+".apk";
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    //计算字符串的md5，返回32位小写十六进制字符串，失败时返回null
    public static String stringToMD5(String plainText) {
        byte[] secretBytes;
        try {
            // The URL text is hashed as UTF-8 bytes. A null argument would throw before either
            // catch could apply.
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        // MD5 gives 16 bytes and each byte becomes two hex characters, so the capacity is 32.
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte b : secretBytes) {
            // Values below 16 would print as one hex digit. The leading zero turns a byte of 0x0a
            // into "0a", so every byte takes two characters.
            if ((b & 0xff) < 16) {
                md5code.append("0");
            }
            // Masking with 0xff turns the signed byte into 0 to 255, so a byte of -1 prints as
            // "ff" and not as a negative value.
            md5code.append(Integer.toHexString(b & 0xff));
        }
        return md5code.toString();
    }
}
