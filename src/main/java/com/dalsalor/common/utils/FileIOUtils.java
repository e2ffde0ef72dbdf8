/*
 * Reads a whole file into a String and writes a String over a file, both in UTF-8. Failures never
 * throw: they print the stack trace and return null or false. Each stream is closed in a finally
 * block through closeQuietly.
 */
package com.dalsalor.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Whole-file text reads and writes in UTF-8.
 */
public class FileIOUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns null when the file cannot be read.
     */
    public static String readFile2String(File file) {
        // isFile() rules out both missing paths and directories before a stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // A single read may return fewer bytes than the buffer holds, so the loop runs until
            // read signals end of stream with -1.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once over all the bytes keeps a multi-byte character that spans two buffers
            // intact.
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Replaces the file's content, creating missing parent directories. Returns false on failure.
     */
    public static boolean writeFileFromString(File file, String content) {
        if (file == null || content == null) {
            return false;
        }
        File parent = file.getParentFile();
        // A bare file name has no parent and is written in the current directory; a parent that
        // cannot be created makes the write fail early.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            // Append mode false truncates the old content first.
            out = new FileOutputStream(file, false);
            out.write(content.getBytes(UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * A failure on close is swallowed so it cannot replace the result already decided by the
     * caller.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
