package com.dalsalor.guardian.app.utils;

import android.support.v4.content.FileProvider;

/**
 * 图片文件提供器
 */
public class PictureFileProvider extends FileProvider {
}
