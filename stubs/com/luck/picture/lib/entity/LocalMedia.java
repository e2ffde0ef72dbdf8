/* Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library, not served here): one picked image, written from this app's callers. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;

    /** path: where the image came from; compressPath: a local file copy that can be uploaded. */
    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
