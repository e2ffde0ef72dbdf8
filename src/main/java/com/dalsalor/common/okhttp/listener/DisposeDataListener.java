/*
 * Receives a request's outcome: a typed result, or an untyped failure reason.
 */
package com.dalsalor.common.okhttp.listener;

/**
 * DISCRIPTION 请求结果回调接口
 */
public interface DisposeDataListener<T>{

    void onSuccess(T responseObj);

    void onFailure(Object reasonObj);

}
