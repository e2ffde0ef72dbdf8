package com.dalsalor.common.download;

/**
 * Expected total size of one download URL and how often a short file was retried.
 */
public class LengthModel {
    private String url;
    /**
     * 0 until set; tryTimes also starts at 0 and has no upper bound here.
     */
    private long length;
    private int tryTimes;

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getTryTimes() {
        return tryTimes;
    }

    public void setTryTimes(int tryTimes) {
        this.tryTimes = tryTimes;
    }
}
