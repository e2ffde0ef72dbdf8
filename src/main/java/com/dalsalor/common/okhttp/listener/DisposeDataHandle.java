package com.dalsalor.common.okhttp.listener;

/**
 * What CommonOkHttpClient needs to deliver one response: the listener, plus either the class the
 * JSON body is parsed into (null: the raw body String is handed on) or, for downloads, the file
 * path the body is written to.
 */
public class DisposeDataHandle {

    /**
     * Read directly by CommonOkHttpClient; each constructor sets at most one of mClass and
     * mSource.
     */
    public DisposeDataListener mListener;
    public Class<?> mClass;
    public String mSource;

    /**
     * Listener only: responses arrive as the raw body String; not for downloadFile, which needs
     * mSource.
     */
    public DisposeDataHandle(DisposeDataListener listener) {
        this.mListener = listener;
    }

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.mListener = listener;
        this.mClass = clazz;
    }

    public DisposeDataHandle(DisposeDataListener listener, String source) {
        this.mListener = listener;
        this.mSource = source;
    }
}
