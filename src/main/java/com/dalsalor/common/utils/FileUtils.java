package com.dalsalor.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * File and directory helpers.
 */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDir(String path) {
        return path != null && new File(path).isDirectory();
    }

    /**
     * Deletes a single file; a missing file counts as deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A directory path gives false and is left alone; use deleteDir for directories.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Deletes the directory with everything in it; a missing directory counts as deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // Children go first because File.delete only removes an empty directory.
        return deleteFilesInDir(dir) && dir.delete();
    }

    /**
     * Empties the directory but keeps it.
     */
    public static boolean deleteFilesInDir(String dirPath) {
        return dirPath != null && deleteFilesInDir(new File(dirPath));
    }

    private static boolean deleteFilesInDir(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory, which then yields false.
        if (files == null) {
            return dir.isDirectory();
        }
        for (File f : files) {
            // Stops at the first failure; entries already deleted stay deleted and the rest
            // remain.
            boolean ok = f.isDirectory() ? deleteDir(f) : f.delete();
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /**
     * Renames the file at filePath to newName in the same directory. An existing file of that name
     * blocks the rename.
     */
    public static boolean rename(String filePath, String newName) {
        if (filePath == null || newName == null || newName.isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        // The same name counts as success with nothing done.
        if (newName.equals(file.getName())) {
            return true;
        }
        // For a bare file name getParent is null, and the target then resolves like the name
        // alone.
        File target = new File(file.getParent(), newName);
        return !target.exists() && file.renameTo(target);
    }

    /**
     * Length in bytes, or -1 when it is not a file.
     */
    public static long getFileLength(File file) {
        return file != null && file.isFile() ? file.length() : -1;
    }

    /**
     * Human-readable size such as "1.50MB"; "" when the path is not a file.
     */
    public static String getFileSize(String filePath) {
        if (filePath == null) {
            return "";
        }
        long len = getFileLength(new File(filePath));
        if (len < 0) {
            return "";
        }
        // Binary units with two decimals: 1536 bytes gives "1.50KB", 1572864 gives "1.50MB".
        if (len < 1024) {
            return len + "B";
        } else if (len < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", len / 1024.0);
        } else if (len < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", len / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", len / (1024.0 * 1024 * 1024));
    }

    /**
     * MD5 of the file content as 32 upper-case hex digits (callers compare it with
     * md5.toUpperCase()); null when the file cannot be read.
     */
    public static String getFileMD5ToString(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff maps a negative byte to 0..255, so -1 writes "FF".
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
