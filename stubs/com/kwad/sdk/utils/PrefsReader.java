// Stands in for the Kuaishou ad SDK (not part of this source): file helpers (and one stored string).
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrefsReader {
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("ksadsdk_pref", Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isValidFile(File file) {
        return fileExists(file) && file.isFile() && file.length() > 0;
    }

    public static boolean isFileValid(File file) {
        return isValidFile(file);
    }

    public static boolean pathExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        return pathExists(path);
    }

    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && isValidFile(new File(path));
    }

    public static void ensureDir(File dir) {
        if (dir != null && !dir.isDirectory()) {
            dir.delete();
            dir.mkdirs();
        }
    }

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void delete(String path) {
        if (!TextUtils.isEmpty(path)) {
            deleteFile(new File(path));
        }
    }

    public static void copyFile(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    // The file opened for reading, or null where it can't be.
    public static BufferedInputStream openBufferedStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (Exception e) {
            return null;
        }
    }
}
