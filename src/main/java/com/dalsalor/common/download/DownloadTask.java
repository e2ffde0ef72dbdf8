/*
 * Downloads one URL on an AsyncTask worker thread into YPDownLoadManager.DOWNLOAD_DIR, under the
 * file name passed as the first argument to execute. doInBackground picks its path by whether that
 * file already exists. A missing file gets a plain GET written from byte zero, and an existing one
 * gets a Range request that continues from its current length. Progress goes from the read loops
 * through publishProgress, at most about once per 500 ms, to onProgressUpdate and the listener's
 * downding callback. The result is the file on success and null on cancellation or error;
 * cancellation and IO failures are reported to the listener from the worker thread.
 */
package com.dalsalor.common.download;

import android.os.AsyncTask;
import android.util.Log;

import com.dalsalor.common.okhttp.ApiHostInterceptor;
import com.dalsalor.common.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Long, File> {
    private final static String TAG = "DownloadAsyncTask";

    /**
     * Time of the last progress report. It starts at 0, so the first chunk read always passes the
     * 500 ms check and is reported at once.
     */
    private long time = 0;

    private String mUrl;

    private YPDownLoadManager.Listener listener;

    /**
     * Only the URL and listener are fixed here; the target file name arrives later as the first
     * argument to execute.
     */
    public DownloadTask(String url, YPDownLoadManager.Listener listener) {
        this.mUrl = url;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... mString) {

        Log.i(TAG, "downloading");
        // A null URL ends the task before any directory or file is touched, and the null result
        // means onPostExecute reports nothing.
        if (null == mUrl) {
            return null;
        }

        // The streams and the random-access file are declared outside the try block so the finally
        // block can close whichever of them were opened.
        OutputStream os = null;
        InputStream is = null;
        File outputFile = null;
        RandomAccessFile accessFile = null;
        //设置请求连接，同时设置自动重连
        OkHttpClient client = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(new RetryIntercepter(5))
                .addInterceptor(new ApiHostInterceptor()).build();
        // Each task builds its own client, whose RetryIntercepter resends a non-successful reply
        // up to 5 more times before the status codes below are checked.
        try {
            //为确保目录YPDownLoadManager.DOWNLOAD_DIR存在，先检查目录是否存在，若不存在则新建
            File dir = new File(YPDownLoadManager.DOWNLOAD_DIR);
            // mkdir creates only the last directory level, so the parent of DOWNLOAD_DIR must
            // already exist.
            if (!dir.exists()) {
                dir.mkdir();  // 新建dir目录
            }
            //mString[0]为文件名，将下载下来的内容保存入outputFile
            outputFile = new File(YPDownLoadManager.DOWNLOAD_DIR + File.separator + mString[0]);
            // The existence of the file is what marks a download as partial. For example, a
            // leftover file of 3000 bytes sends the task to the resume branch with a request for
            // bytes 3000 onward.
            if (!outputFile.exists()) { 
                // 实例化一个输出流os  
                os = new FileOutputStream(outputFile);
                //request请求如下，mUrl：下载地址
                okhttp3.Request request = new okhttp3.Request.Builder().url(mUrl).build();
                //response获取到现在的下载内容
                Response response = client.newCall(request).execute();
                response.isRedirect();
                //is为response请求中的文件流
                is = response.body().byteStream();

                outputFile.createNewFile();    //不存在，创建

                //创建一个大小为1kB的字节数组
                byte[] buff = new byte[1024];
                int hasRead = 0;
                long total = 0;   //文件总大小
                // completed counts the bytes written so far. total is taken from the body's
                // contentLength, which OkHttp gives as -1 when the server sends no length.
                long completed = 0;
                // Any other status removes the newly created file and is reported as an IO error.
                if (response.code() == 200 || response.code() == 206) {
                    total = response.body().contentLength();   //返回response的内容，获取其大小
                    while ((hasRead = is.read(buff)) != -1) {      // 结束标志为-1
                        // 当还没有读取到文件末尾且线程不是中断状态时    
                        if (isCancelled()) {    //是否为中断状态
                            // Stopping here leaves the bytes already written on disk, so a later
                            // run with the same file name takes the resume branch.
                            break;         //若是中断状态，将停止下载
                        }              
                        os.write(buff, 0, hasRead);
                        completed += hasRead;
                        //控制更新频率
                        if (System.currentTimeMillis() - time > 500) {
                            // Reports bytes written and expected total, for example (40960,
                            // 102400) about 600 ms into a 100 KB file.
                            publishProgress(completed, total);
                            time = System.currentTimeMillis();
                        }
                    }
                    os.flush();
                } else {
                    // Removing the file keeps a later run from treating an empty file as a partial
                    // download to resume.
                    outputFile.delete();
                    throw new IOException("服务器异常状态" + response.code());
                }

                // After a cancel the result is nulled, so nothing reaches filish even though the
                // partial file stays on disk.
                if (isCancelled()) {   //是否为中断，如果是则处理停止下载
                    Log.e(TAG, "cancelTask");
                    listener.canceled(mUrl);
                    outputFile = null;
                }
            } else {
                // The length already on disk is both the start of the requested range and the
                // starting progress count.
                long curSize = outputFile.length();  //已下载的数据大小
                Log.e(TAG, "断点续传:" + curSize);
                //设置headers属性RANGE，连接时下载数据的范围
                okhttp3.Request request = new okhttp3.Request.Builder().addHeader("RANGE", "bytes=" + curSize + "-").url(mUrl).build();
                Response response = client.newCall(request).execute();
                LogUtils.e("response code", response.code());
                if (response.code() == 200 || response.code() == 206) {
                    is = response.body().byteStream();
                    if (response.code() == 200) {
                        // A 200 reply carries the whole file, so it replaces the old bytes.
                        curSize = 0;
                    }
                    // The expected final size is the bytes kept plus the bytes still to come: 3000
                    // on disk plus a 7000-byte 206 body gives 10000. After a 200 reply it is just
                    // the full body length.
                    long totalLength = curSize + response.body().contentLength();
                    LogUtils.e("断点续传", response.body().contentLength());
                    accessFile = new RandomAccessFile(outputFile, "rw");
                    accessFile.setLength(curSize);
                    // Writing starts at the current end so new bytes are appended; if the server
                    // ignores Range and replies 200, the old bytes are dropped first.
                    accessFile.seek(curSize);
                    byte[] buff = new byte[1024];
                    int hasRead = 0;

                    // Each chunk goes to the current file position, so the kept prefix is never
                    // rewritten.
                    while ((hasRead = is.read(buff)) != -1) {
                        if (isCancelled()) {
                            break;
                        }
                        accessFile.write(buff, 0, hasRead);  //写入该点的数据
                        // curSize advances with each write, so progress is reported against the
                        // whole file and not just the resumed part.
                        curSize += hasRead;
                        //控制更新频率
                        if (System.currentTimeMillis() - time > 500) {
                            publishProgress(curSize, totalLength);
                            time = System.currentTimeMillis();
                        }
                    }
                } else if (response.code() != 416) {
                    // 416 answers a range that starts at the end, so the file on disk is already
                    // whole and is returned as finished.
                    LogUtils.e("----", "服务器异常状态" + response.code());
                    throw new IOException("服务器异常状态" + response.code());
                }

                // A cancel during resume nulls the result as well, while the partial file on disk
                // stays for a later run.
                if (isCancelled()) {
                    Log.e(TAG, "cancelTask");
                    listener.canceled(mUrl);
                    outputFile = null;
                }
            }
        } catch (MalformedURLException e) {
            // MalformedURLException is itself an IOException and is handled the same way. The
            // result is nulled, and the listener hears onIOException unless the task was
            // cancelled, in which case it hears canceled.
            outputFile = null;
            e.printStackTrace();
            if (!isCancelled()) {
                listener.onIOException(mUrl, e);
            } else {
                listener.canceled(mUrl);
            }
        } catch (IOException e) {
            outputFile = null;
            e.printStackTrace();
            if (!isCancelled()) {
                listener.onIOException(mUrl, e);
            } else {
                listener.canceled(mUrl);
            }
        } finally {
            // A failure while closing is only logged and does not change the returned file.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
                if (accessFile != null) {
                    accessFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result is the file after a finished download or a 416 reply, and null after a cancel
        // or any IO error.
        return outputFile;
    }

    //onPreExecute()中的内容，先执行
    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground. Reporting (0, 0) through downding tells
        // the listener the download has started.
        Log.i(TAG, "download begin ");
        super.onPreExecute();
        if (listener != null) {
            if (isCancelled()) {
                listener.canceled(mUrl);
            } else {
                listener.downding(mUrl, 0, 0);
            }
        }
    }

    //下载进度更新
    @Override
    protected void onProgressUpdate(Long... values) {
        // Runs on the main thread with the pair from publishProgress: values[0] is bytes done and
        // values[1] is the expected total.
        super.onProgressUpdate(values);
        if (listener != null) {
            if (isCancelled()) {
                listener.canceled(mUrl);
            } else {
                listener.downding(mUrl, values[0], values[1]);
            }
        }
    }

    //下载完成执行
    @Override
    protected void onPostExecute(File aFile) {

        // AsyncTask skips this method for a cancelled task, so filish is only reached by a task
        // that ran to completion and returned a file.
        Log.e(TAG, "download success " + aFile);
        if (listener != null && aFile != null) {
            listener.filish(mUrl, aFile);
        }
    }

}
