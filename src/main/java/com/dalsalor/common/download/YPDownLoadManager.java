/*
 * Runs URL-keyed downloads. enqueue rejects non-http URLs and duplicates through the urls set,
 * then adds the Request to a waiting queue. next() starts a DownloadTask on a fixed thread pool
 * while runingTask is below MAX_DOWNLOAD_TASK. The inner Listener receives each task's callbacks,
 * passes them to the Request's IDownloadListener and sends a broadcast limited to this app's
 * package. On finish, cancel or failure it clears the URL from requestMap, taskMap and urls and
 * starts the next queued request. getInstance lazily builds one shared manager that keeps the
 * first Context it was given.
 */
package com.dalsalor.common.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.simple.eventbus.EventBus;

/**
 * 下载管理类 单例
 */
public class YPDownLoadManager {

    /**
     * Default download folder, copied from Constant.DOWNLOAD_PATH; public and can be changed.
     */
    public static String DOWNLOAD_DIR = Constant.DOWNLOAD_PATH;

    /**
     * Limit on downloads running at once; it is read once to size exec when the manager is built,
     * so changing it later does not resize the pool.
     */
    public static int MAX_DOWNLOAD_TASK = 10;

    private static YPDownLoadManager instance;

    /**
     * Kept for the singleton's lifetime; Listener uses it to set the broadcast package and to send
     * broadcasts.
     */
    private Context mContext;

    /**
     * Each DownloadTask is executed on this pool, so at most MAX_DOWNLOAD_TASK transfers run at
     * the same moment.
     */
    public ExecutorService exec = Executors.newFixedThreadPool(MAX_DOWNLOAD_TASK);

    public String TAG = "YPDownLoadManager";

    /**
     * Started task per URL; next() cancels a still-live task for the same URL before replacing it
     * here.
     */
    public Map<String, DownloadTask> taskMap = new HashMap<String, DownloadTask>();

    /**
     * Request of each started URL, where Listener callbacks look up the listener; entries are
     * removed on finish, cancel or final failure.
     */
    public Map<String, Request> requestMap = new HashMap<String, Request>();

    /**
     * URLs now queued or running; enqueue uses it to refuse duplicates and isExistTask reads it.
     */
    public Set<String> urls = new HashSet<String>();

    /**
     * Largest total size reported per URL by downding, plus the retry count filish uses for files
     * that come out short.
     */
    private Map<String, LengthModel> lengthMap = new HashMap<String, LengthModel>();

    // 正在运行的任务数
    public int runingTask = 0;

    /**
     * Waiting requests in FIFO order; next() takes them from the head.
     */
    Queue<Request> queue = new LinkedBlockingQueue<Request>();

    /**
     * URLs whose listeners are to be detached, drained by nextCancel.
     */
    Queue<String> cancelQueue = new LinkedBlockingQueue<String>();

    private YPDownLoadManager(Context context) {
        mContext = context;
    }

    /**
     * 单例
     *
     * @param context
     * @return
     */
    public static YPDownLoadManager getInstance(Context context) {
        // Not synchronized, and only the first Context is kept: getInstance(a) followed by
        // getInstance(b) returns the manager holding a.
        if (instance == null) {
            instance = new YPDownLoadManager(context);
        }

        return instance;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance build a new manager.
     */
    public static void setInstance(YPDownLoadManager instance) {
        YPDownLoadManager.instance = instance;
    }

    /**
     * 将一个任务加到队列里面
     *
     * @param request
     * @return TASKKEY
     */
    public String enqueue(Request request) {
        // Only URLs starting with "http" (https included) are accepted; anything else returns null
        // and nothing is queued.
        if (!request.getUrl().startsWith("http")) {
            LogUtils.e("xxx", "下载地址异常");
            return null;
        }
        LogUtils.e(TAG, "enqueue:" + request.getUrl());
        LogUtils.e(TAG, "runtask: " + runingTask);
        synchronized (this) {
            // The URL is the task key, so a duplicate returns the same key without queueing a
            // second request.
            if (urls.contains(request.getUrl())) {// 表示有相同的任务
                return request.getUrl();
            } else {
                urls.add(request.getUrl());
                queue.add(request);
                // At the limit, the request waits in queue until a finish, cancel or failure
                // callback calls next().
                if (runingTask < MAX_DOWNLOAD_TASK) {
                    next();
                }
                LogUtils.e(TAG, "enqueue:" + queue.size());
                return request.getUrl();
            }
        }
    }

    /**
     * 是否存在该任务
     *
     * @param url
     *
     * @return
     */
    public boolean isExistTask(String url) {
        LogUtils.e(TAG, "isExistTask==" + url);
        for (String u : urls) {
            LogUtils.e(TAG, "-> " + u);
        }
        // True while the URL is queued or running; finish, cancel, final failure and cancel()
        // remove it.
        return urls.contains(url);
    }

    /**
     * 开始下一个任务
     */
    private void next() {
        // Starts at most one request per call; an empty queue only logs.
        if (!queue.isEmpty()) {
            Request request = queue.poll();

            Listener innl = new Listener();
            final DownloadTask t = new DownloadTask(request.getUrl(), innl);
            // The slot is counted before the task runs; the finish and failure callbacks and
            // cancel() lower it again.
            runingTask++;
            DownloadTask old = taskMap.get(request.getUrl());
            if (old != null && !old.isCancelled()) {
                old.cancel(true);
            }

            taskMap.put(request.getUrl(), t);
            Request r = requestMap.get(request.getUrl());
            // Overwrites any earlier Request for this URL, so callbacks find the newest listener.
            requestMap.put(request.getUrl(), request);
            LogUtils.e("去执行下载任务", request.getUrl() + "-" + request);
            LogUtils.e("去执行下载任务", request.getApkName());
            // The apk name is the task's single argument; the URL goes in through the constructor.
            t.executeOnExecutor(exec, request.getApkName());
            LogUtils.d(TAG, "" + request.getUrl());
        }

        LogUtils.d(TAG, "size=" + requestMap.keySet().size());
    }

    /**
     * 暂停任务
     *
     * @param url
     */
    public void cancel(String url) {
        LogUtils.e(TAG, "call cancel:" + url);
        DownloadTask task = taskMap.get(url);
        runingTask--;
        if (task != null) {
            // Cancels the running task, and the URL is taken out of urls at once so it can be
            // enqueued again.
            task.cancel(true);
            urls.remove(url);
        } else {
            // Not started yet: the matching queued request is dropped from queue and urls;
            // removing while iterating works because LinkedBlockingQueue iterators are weakly
            // consistent.
            for (Request r : queue) {// 在等待队列里暂停
                LogUtils.e(TAG, "call cancel =>" + r.getUrl());
                if (r.getUrl().equals(url)) {
                    queue.remove(r);
                    urls.remove(r.getUrl());
                    LogUtils.e(TAG, "remove =>" + r.getUrl());
                }
            }
        }
    }

    /**
     * 暂停加进记录里面
     *
     * @param url
     */
    public void cancelListener(String url) {
        LogUtils.e(TAG, "Call Cancel Listener:" + url);
        // The URL is queued first, then drained while holding the manager's lock.
        cancelQueue.add(url);
        synchronized (this) {
            nextCancel();
        }

    }

    /**
     * 暂停下一个
     */
    private void nextCancel() {
        // Calls itself until cancelQueue is empty, setting a null listener on each started request
        // so later callbacks skip it; requests still waiting in queue are not touched.
        if (!cancelQueue.isEmpty()) {
            String url = cancelQueue.poll();

            Request r = requestMap.get(url);
            if (r != null) {// 如果是已经开始下载的
                r.setListener(null);
            }
            nextCancel();


        }
    }

    /**
     * 增加监听器
     *
     * @param url
     * @param l
     */
    public void resetListner(String url, IDownloadListener l) {
        // Sets the listener on a started request and on any waiting one with this URL; an unknown
        // URL changes nothing.
        Request r = requestMap.get(url);
        if (r != null) {// 如果是已经开始下载的
            r.setListener(l);
        }
        for (Request r1 : queue) {// 在等待队列里的
            if (r1.getUrl().equals(url)) {
                r1.setListener(l);
            }
        }
    }

    /**
     * Callback object given to each DownloadTask; every method finds its state by URL in the
     * manager's maps.
     */
    class Listener {

        /**
         * 开始下载
         *
         * @param url   String
         * @param offSet  long
         * @param filesize long
         */
        public void startDown(String url, long offSet, long filesize) {

            LogUtils.d(TAG, "startDown==" + url);
            LogUtils.d(TAG, "size=" + requestMap.keySet().size());

            // next() puts the Request into requestMap before executing the task, so no null check
            // is made here.
            IDownloadListener l = requestMap.get(url).getListener();
            if (l != null) {
                l.startDown(url, offSet, filesize);
            }

            /**
             * 发送下载相关消息
             */
            Intent mIntent = new Intent("com.dalsalor.guardian.download.Boast.Action");
            mIntent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 1);//下载
            bundle.putString("url", url);
            bundle.putString("Game_Id", "");
            bundle.putLong("offset", offSet);
            bundle.putLong("total", filesize);
            mIntent.putExtras(bundle);
            mContext.sendBroadcast(mIntent);
        }

        /**
         * 下载中
         *
         * @param url       String
         * @param donwSize  long
         * @param totalSize long
         */
        public void downding(String url, long donwSize, long totalSize) {
            // Keeps the largest total seen: totals of 500 and then 480 leave 500 stored.
            LengthModel lengthModel = lengthMap.get(url);
            if (lengthModel != null) {
                if (lengthModel.getLength() < totalSize) {
                    lengthModel.setLength(totalSize);
                }
            } else {
                LengthModel lengthModel1 = new LengthModel();
                lengthModel1.setUrl(url);
                lengthModel1.setLength(totalSize);
                lengthMap.put(url, lengthModel1);
            }

            // Null once the request has been detached or removed, and then only the broadcast goes
            // out.
            Request r = requestMap.get(url);
            if (r != null) {
                IDownloadListener l = r.getListener();
                if (l != null) {
                    l.downding(url, donwSize, totalSize);
                } else {
                    LogUtils.e(TAG, "无Listener");
                }
            }

            /**
             * 发送下载相关消息
             */
            Intent mIntent = new Intent("com.dalsalor.guardian.download.Boast.Action");
            mIntent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 1);//下载
            bundle.putString("url", url);
            bundle.putString("Game_Id", "");
            bundle.putLong("offset", donwSize);
            bundle.putLong("total", totalSize);
            mIntent.putExtras(bundle);
            mContext.sendBroadcast(mIntent);

        }

        /**
         * 出错
         *
         * @param url String
         * @param e
         */
        public void onIOException(String url, Exception e) {
            LogUtils.e("onIOException", url);
            Request r = requestMap.get(url);
            if (r != null) {

                // Cleared before any retry so that enqueue does not take the URL for a duplicate.
                requestMap.remove(url);

                taskMap.remove(url);

                urls.remove(url);

                // tryNext() on the Request decides whether another attempt is allowed.
                if (r.tryNext()) {
                    LogUtils.e(TAG, "重试次数:" + r.getCurrentTimes());
                    // Frees the slot before re-enqueueing, so enqueue can restart the request at
                    // once; it rejoins at the tail of the queue.
                    runingTask--;
                    enqueue(r);
                    if (runingTask < MAX_DOWNLOAD_TASK) {
                        next();
                    }
                } else {
                    // No attempts left: free the slot, report error code 1 to the listener and
                    // start the next request.
                    runingTask--;
                    IDownloadListener l = r.getListener();
                    if (l != null) {
                        l.fail(r.getUrl(), 1, "重试10次都异常了");
                    }
                    next();
                }
            } else {
                LogUtils.e("onIOException", "request ==null");
            }

        }

        public void filish(String url, File file) {
            LogUtils.e(TAG, "finish");
            Request r = requestMap.get(url);
            LogUtils.e("request", r);
            if (r != null) {
                IDownloadListener l = r.getListener();

                runingTask--;
                requestMap.remove(url);
                taskMap.remove(url);
                urls.remove(url);

                // Assumes downding has already stored an entry for this URL, then compares the
                // largest reported total with the file's actual length.
                LengthModel info = lengthMap.get(url);
                LogUtils.e("LengthModel", info.getLength());
                LogUtils.e("file", file.length());
                // 如果下载文件的大小不对
                if (info.getLength() > file.length()) {
                    // With a total of 1000 and a 900-byte file, tryTimes goes from 0 to 1 and the
                    // request is queued again; once tryTimes reaches 3 the short file is delivered
                    // anyway. tryTimes stays in lengthMap, which is not cleared here.
                    if (info.getTryTimes() < 3) {
                        info.setTryTimes(info.getTryTimes() + 1);
                        enqueue(r);
                    } else {
                        if (l != null) {
                            l.filish(url, file);
                        } else {
                            // With no listener, the file's absolute path is posted on EventBus
                            // under the tag "download_task_install".
                            EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
                        }
                    }
                } else {
                    if (l != null) {
                        l.filish(url, file);
                    } else {
                        EventBus.getDefault().post(file.getAbsolutePath(), "download_task_install");
                    }
                }
            } else {
                LogUtils.e(TAG, "finish request ==null");
            }
            // Runs even when no Request was found, so the queue keeps moving.
            next();
              /*
             * 发送下载相关消息
			 */
            Intent mIntent = new Intent("com.dalsalor.guardian.download.Boast.Action");
            mIntent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 2);//完成
            bundle.putString("url", url);
            bundle.putString("Game_Id", "");
            mIntent.putExtras(bundle);
            mContext.sendBroadcast(mIntent);
        }

        /**
         * runingTask is not lowered here because cancel() already lowered it.
         */
        public void canceled(String url) {
            LogUtils.e(TAG, "canceled:" + url);
            Request r = requestMap.get(url);
            if (r != null) {
                IDownloadListener l = r.getListener();
                requestMap.remove(url);
                taskMap.remove(url);
                urls.remove(url);

                if (l != null) {
                    l.canceled(url);
                } else {
                    LogUtils.e(TAG, "l is null");
                }
            }
            next();

            Intent mIntent = new Intent("com.dalsalor.guardian.download.Boast.Action");
            mIntent.setPackage(mContext.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("Str_DownLoad_Types", 7);//停止
            bundle.putString("url", url);
            bundle.putString("Game_Id", "");
            mIntent.putExtras(bundle);
            mContext.sendBroadcast(mIntent);
        }
    }
}
