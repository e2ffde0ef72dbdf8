/*
 * Holds a RecentPayGame.Order and a DownloadTask with its IDownloadListener in public fields, plus
 * a private int type tag that is set by setType and read by itemType.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.download.IDownloadListener;

import java.io.Serializable;

/**
 * Declares Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing fields changes it.
 */
public class GamesItem implements Serializable {

    public RecentPayGame.Order order;
    public DownloadTask downloadTask;
    public IDownloadListener listener;
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }


    public int itemType() {
        return type;
    }

}
