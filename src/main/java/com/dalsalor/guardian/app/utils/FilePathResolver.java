/*
 * Resolves a picked Uri in stages. A file Uri gives its own path. Document Uris from the external
 * storage and media providers map to a path or to a MediaStore row. The provider is then asked for
 * its data column, and only a path to an existing file is returned; otherwise copyToCache streams
 * the content into the cache directory. queryColumn and closeQuietly do the cursor and stream
 * handling for both stages.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked content:// or file:// Uri into a file path. When the provider gives no file
 * path, the content is copied into the cache directory. Returns "" when nothing can be read.
 */
public class FilePathResolver {

    private static final FilePathResolver INSTANCE = new FilePathResolver();

    public static FilePathResolver getInstance() {
        return INSTANCE;
    }

    public String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Uri queryUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(activity, uri)) {
            // Limit 2 keeps any further colons in the second part; for example, primary:DCIM/a.jpg
            // splits into primary and DCIM/a.jpg.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":", 2);
            String authority = uri.getAuthority();
            if (parts.length == 2 && "com.android.externalstorage.documents".equals(authority)
                    && "primary".equalsIgnoreCase(parts[0])) {
                // That example resolves to the external storage directory followed by /DCIM/a.jpg,
                // with no query.
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
            if (parts.length == 2 && "com.android.providers.media.documents".equals(authority)) {
                if ("image".equals(parts[0])) {
                    queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(parts[0])) {
                    queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(parts[0])) {
                    queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // A media id such as image:42 becomes a lookup of row 42 in the Images table.
                selection = MediaStore.MediaColumns._ID + "=?";
                selectionArgs = new String[]{parts[1]};
            }
        }
        String path = queryColumn(activity, queryUri, MediaStore.MediaColumns.DATA, selection, selectionArgs);
        // The data column can be absent or null, or name a file that no longer exists; each case
        // falls through to copying.
        if (path != null && new File(path).isFile()) {
            return path;
        }
        return copyToCache(activity, uri);
    }

    private static String queryColumn(Context context, Uri uri, String column, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // Null when the column is missing from the result.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // the provider has no such column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME, null, null);
        // For example, picked_ followed by the current milliseconds.
        if (name == null) {
            name = "picked_" + System.currentTimeMillis();
        }
        // getName drops any directory parts of the display name, so the copy lands directly in the
        // cache directory. A later pick with the same name overwrites it.
        File file = new File(context.getCacheDir(), new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Both streams are closed in finally after this value is computed, on success and
            // failure alike.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
