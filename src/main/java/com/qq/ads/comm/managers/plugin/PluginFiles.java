/*
 * Resolves and manages the app-private files of a downloaded plugin, whose directory names can
 * carry a per-process suffix. The static directory names are fixed when the class loads, and every
 * path getter builds on them. updatePluginIfNeeded compares a stored version text with the running
 * SDK version. On a mismatch it writes the new version and wipes older plugin content, unless a
 * marker file is present. The stream, text and move helpers add null checks, parent-directory
 * creation and a copy fallback when a rename fails.
 */
package com.qq.ads.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import stringguard.runtime.internal.decoder.impl.StringGuard;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PluginFiles {
    /**
     * Computed once during class initialization. If ProcessNames.processName is still empty at
     * that point, the name gets no suffix for the rest of the process, so getProcessName must run
     * before this class is first used.
     */
    public static String pluginDirName = ProcessNames.withProcessSuffix(StringGuard.decode(new byte[]{}, 228));
    public static String pluginVersionDirName = ProcessNames.withProcessSuffix(StringGuard.decode(new byte[]{}, 8));

    // Only makes the file read-only when both the device and the app target API 34 or higher.
    public static boolean setReadOnlyIfRequired(File req_file, Context context) {
        boolean z = true;
        // When these checks fail, the method reports success without touching the file, so
        // moveFile can only fail here on a real setReadOnly failure.
        if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null) {
            if (context.getApplicationInfo().targetSdkVersion >= 34) {
                z = req_file.setReadOnly();
            }
            return z;
        }
        return true;
    }

    public static File getPluginDir(Context context) {
        // Mode 0 is a private directory, which getDir creates if it is missing.
        return context.getDir(pluginDirName, 0);
    }

    public static File getPluginMetaFile(Context context) {
        return new File(getPluginDir(context), StringGuard.decode(new byte[]{}, 41));
    }

    public static File getPluginTempFile(Context Param_Context) {
        return new File(getPluginDir(Param_Context), StringDecoder.decode(new byte[]{}, 15));
    }

    public static File getVersionDir(Context context) {
        return context.getDir(pluginVersionDirName, 0);
    }

    public static File getPluginLibDir(Context context) {
        // The lib, dex and opt getters only build File handles under the plugin directory and
        // never create them on disk.
        return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 174));
    }

    public static File getPluginDexDir(Context context) {
        return new File(getPluginDir(context), StringGuard.decode(new byte[]{}, 230));
    }

    public static File getPluginOptDir(Context context) {
        return new File(getPluginDir(context), StringGuard.decode(new byte[]{}, 136));
    }

    /**
     * Returns null for a null or missing file. Lines are joined without separators, so "4.2\n" and
     * "4.2" both read as "4.2".
     */
    public static String readFileText(File req_file) throws IOException {
        if (req_file == null || !req_file.exists()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(req_file), StringDecoder.decode(new byte[]{}, 106)));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                stringBuilder.append(line);
            }
            String text = stringBuilder.toString();
            try {
                bufferedReader.close();
            } catch (Exception unused) {
            }
            return text;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception unused2) {
                }
            }
            throw th;
        }
    }

    public static void cleanOldPlugins(Context Param_Context) {
        try {
            File file = getPluginDir(Param_Context);
            // If this marker file exists, cleanup is skipped entirely.
            if (new File(file, StringDecoder.decode(new byte[]{}, 225)).exists()) {
                return;
            }
            // Passing false empties each directory but keeps the directory itself.
            deleteRecursively(getVersionDir(Param_Context), false);
            deleteRecursively(new File(file, StringGuard.decode(new byte[]{}, 155)), false);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     * Returns false for a null argument or when the parent directory can't be created. Otherwise
     * it copies in 16 KiB chunks and returns true, and read or write errors are logged and
     * rethrown. The input stream is closed on every path, so callers must not reuse it.
     */
    public static boolean copyStreamToFile(InputStream req_inputStream, File file) throws Throwable {
        if (req_inputStream != null && file != null) {
            FileOutputStream fileOutputStream = null;
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                    GDTLogger.e(StringDecoder.decode(new byte[]{}, 161) + parentFile.getAbsolutePath());
                    closeQuietly(req_inputStream);
                    // fileOutputStream is still null here, which closeQuietly ignores.
                    closeQuietly(fileOutputStream);
                    return false;
                } else if (!file.canWrite()) {
                    file.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] bArr = new byte[16384];
                while (true) {
                    int req_read = req_inputStream.read(bArr);
                    // A negative result means end of stream and ends the copy, and so does a zero
                    // result.
                    if (req_read > 0) {
                        fileOutputStream.write(bArr, 0, req_read);
                    } else {
                        break;
                    }
                }
            } catch (Throwable e) {
                try {
                    GDTLogger.e(StringGuard.decode(new byte[]{}, 30), e);
                    throw e;
                } finally {
                    closeQuietly(req_inputStream);
                    closeQuietly(fileOutputStream);
                }
            }
            closeQuietly(req_inputStream);
            closeQuietly(fileOutputStream);
            return true;
        }
        return false;
    }

    public static String getDecodedText() {
        return StringDecoder.decode(new byte[]{}, 79);
    }

    /**
     * A null file raises IOException. The result of mkdirs is ignored, so a missing parent shows
     * up as the FileOutputStream error instead. Existing content is replaced, not appended.
     */
    public static void writeStringToFile(String Param_String, File file) throws IOException {
        if (file == null) {
            throw new IOException(StringGuard.decode(new byte[]{}, 105));
        }
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode(new byte[]{}, 19));
            outputStreamWriter.write(Param_String);
        } finally {
            closeQuietly(outputStreamWriter);
        }
    }

    public static String getDecodedString() {
        return StringGuard.decode(new byte[]{}, 10);
    }

    /**
     * Stored "4.1" against SDK "4.2" leads to writing "4.2" and then cleaning. A missing file
     * reads as null and also counts as a mismatch. Errors are only logged, and a failed write
     * skips the cleanup so a later call retries.
     */
    public static void updatePluginIfNeeded(Context Param_Context) {
        try {
            File pluginMetaFile = getPluginDir(Param_Context);
            File file = new File(pluginMetaFile, StringGuard.decode(new byte[]{}, 96));
            String text = readFileText(file);
            if (TextUtils.equals(text, SDKStatus.getSDKVersion())) {
                return;
            }
            // The version is written before cleaning, and cleanOldPlugins catches its own errors,
            // so a failed cleanup is not retried for the same version.
            writeStringToFile(SDKStatus.getSDKVersion(), file);
            cleanOldPlugins(Param_Context);
        } catch (Throwable e) {
            GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     * Subdirectories are always removed, because recursion passes true. The flag only decides
     * whether dirFile itself is deleted. Failed deletes are ignored, and an unreadable listing
     * returns without deleting anything.
     */
    public static void deleteRecursively(File dirFile, boolean delete) {
        if (dirFile == null || !dirFile.isDirectory()) {
            return;
        }
        File[] listFiles = dirFile.listFiles();
        if (listFiles == null) {
            return;
        }
        for (File file : listFiles) {
            if (file.isDirectory()) {
                deleteRecursively(file, true);
            } else {
                file.delete();
            }
        }
        if (delete) {
            dirFile.delete();
        }
    }

    /**
     * Returns true if the content reaches toFile, and when readOnly is set, also requires
     * setReadOnlyIfRequired to succeed. Example: the rename fails, the copy succeeds and readOnly
     * is false, so the result is true.
     */
    public static boolean moveFile(File fromFile, File toFile, Context context, boolean readOnly) {
        boolean canMoveFile = false;
        if (fromFile == null || toFile == null || !fromFile.exists()) {
            return false;
        }

        boolean rename = fromFile.renameTo(toFile);
        if (!rename) {
            // Renaming failed, fall back to copying the content.
            try {
                // After a copy the source file is left in place, unlike after a successful rename.
                boolean copyStream = copyStreamToFile(new FileInputStream(fromFile), toFile);
                if (readOnly) {
                    if (copyStream && setReadOnlyIfRequired(toFile, context)) {
                        canMoveFile = true;
                    }
                } else {
                    return copyStream;
                }
            } catch (Throwable th) {

            }
        } else if (readOnly) {
            canMoveFile = setReadOnlyIfRequired(toFile, context);
        } else {
            canMoveFile = true;
        }
        return canMoveFile;
    }

    /**
     * Null is ignored and close errors are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
