/*
 * Groups a DownloadTask, its IDownloadListener, a SubPackage and an RxJava Disposable in public
 * fields, plus a private int type that is set through setType and read back through itemType.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.download.IDownloadListener;

import io.reactivex.disposables.Disposable;

public class DownloadItem {
        public DownloadTask downloadTask;
        public IDownloadListener listener;
        public SubPackage subPackage;
        /**
         * Defaults to 0, so an item whose setType was never called reports type 0 from itemType.
         */
        private int type = 0;
        public Disposable disposable;
        public void setType(int type) {
            this.type = type;
        }


        public int itemType() {
            return type;
        }

}
