/* Stand-in for PictureSelector 2.x (com.github.LuckSiege.PictureSelector:picture_library, not served here): media type codes, written from this app's callers. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
