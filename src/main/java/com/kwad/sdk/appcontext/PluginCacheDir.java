/*
 * Builds paths under the app's private data directory for a per-package cache folder, creating
 * folders on demand. getCachePath returns one file name inside the package folder if that file
 * exists, and otherwise returns the path of a second name, which may not exist.
 */
package com.kwad.sdk.appcontext;

import android.content.Context;

import com.mv.bl.StringDecoder;

import text.codec.runtime.strings.cipher.StringCipher;

import java.io.File;

public final class PluginCacheDir {
    /**
     * Computed on first use and reused afterwards; access is not synchronized.
     */
    private static File cacheDir;

    private static File getCacheDir(Context context) {
        if (cacheDir == null) {
            cacheDir = ensureDirectory(new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 101)));
        }
        return cacheDir;
    }

    // Replaces a plain file at the path with a directory, creating it if missing.
    private static File ensureDirectory(File file) {
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (file.exists() && file.isDirectory()) {
            return file;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        if (file.exists() && file.isDirectory()) {
        }
        return file;
    }

    private static String getSubDir(Context context, String pkg) {
        // The subfolder name is a fixed prefix joined with pkg, so each key gets its own folder.
        return ensureDirectory(new File(getCacheDir(context), new StringBuilder(StringDecoder.decode(new byte[]{}, 60)).append(pkg).toString())).getPath();
    }

    public static String getCachePath(Context context, String pkg) {
        File file = new File(getSubDir(context, pkg), StringCipher.decode(new byte[]{}, 215));
        // The first candidate is used only when present; the fallback path is returned without
        // checking that it exists.
        if (file.exists()) {
            return file.getPath();
        }
        return new File(getSubDir(context, pkg), StringDecoder.decode(new byte[]{}, 120)).getPath();
    }
}
