package com.dalsalor.common.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

//实现重连方式的DL类
public class RetryIntercepter implements Interceptor {

    public int maxRetry;   //最大重连次数

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        // Each call to intercept keeps its own count, so maxRetry limits the retries of each call.
        int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）

        System.out.println("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        //重连机制
        while (!response.isSuccessful() && retryNum < maxRetry) {

            retryNum++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The earlier response is closed before the request is sent again.
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }


}
