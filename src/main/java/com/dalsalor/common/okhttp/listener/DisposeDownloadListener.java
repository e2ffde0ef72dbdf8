/*
 * Extends the raw result callback, so onSuccess takes Object, and adds integer download progress.
 */
package com.dalsalor.common.okhttp.listener;

/**
 * DISCRIPTION文件下载中间层
 */
public interface DisposeDownloadListener extends DisposeDataListener {

    void onProgress(int progress);

}
