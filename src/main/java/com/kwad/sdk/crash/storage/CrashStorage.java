/*
 * Resolves the root directory for crash data and its log, report and temp subdirectories. init
 * stores a context and an optional custom path, falling back to a preference value when the path
 * is empty. getBaseDir prefers that custom path. Otherwise it builds a fixed subdirectory under
 * the app's data directory, using the first context it can obtain. Without a prior init call, the
 * context comes from ServiceProvider or reflection instead.
 */
package com.kwad.sdk.crash.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.PrefsReader;
import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.StringDecoder;

import strings.core.runtime.text.codec.StringCipher;

import java.io.File;

public final class CrashStorage {
    /**
     * Set by init; first choice when getBaseDir needs a context.
     */
    private static Context appContext;
    /**
     * When non-empty it is used verbatim as the base directory.
     */
    private static String customDir;

    /**
     * Returns null when there is no custom path and no context. mkdir creates only the last level,
     * and its result is not checked, so the returned File may not exist.
     */
    public static File getBaseDir() {
        File file;

        if (!TextUtils.isEmpty(customDir)) {
            file = new File(customDir);
        } else {
            // Fall back through the available context sources
            Context context = appContext;
            if (null == context) {
                context = ServiceProvider.getContext();
            }
            if (null == context) {
                try {
                    context = ReflectionUtils.getApplicationContext();
                } catch (Throwable throwable) {
                }
            }
            if (null != context) {
                file = new File(getDataDir(context), StringCipher.decode(new byte[]{}, 134));
            } else {
                file = null;
            }
        }
        if (file != null && !file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * These subdirectories are not created here; callers can pass them to ensureDir. A null base
     * makes new File(null, child) a path relative to the working directory.
     */
    public static File getLogDir() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 40));
    }

    public static File getReportDir() {
        return new File(getBaseDir(), StringCipher.decode(new byte[]{}, 238));
    }

    public static File getTempDir() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 25));
    }

    private static File getDataDir(Context context) {
        File dataDir;
        String packageName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }

        // getDataDir exists only from API 24, so older devices take the path-building branch
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dataDir = context.getDataDir();
        } else {
            dataDir = null;
        }
        if (null == dataDir) {
            dataDir = new File(new StringBuilder(Environment.getDataDirectory().getPath()).
                    append(StringCipher.decode(new byte[]{}, 16)).
                    append(context.getPackageName()).toString());
            // When the path built from the system data directory is absent, a second path from a
            // fixed prefix plus the package name is used without checking that it exists.
            if (!dataDir.exists()) {
                packageName = new StringBuilder(StringDecoder.decode(new byte[]{},
                        157)).append(context.getPackageName()).toString();
                dataDir = new File(packageName);
            }
        }
        return dataDir;
    }


    public static void init(@NonNull Context context, @Nullable String str) {
        appContext = context;
        customDir = str;
        // A null or empty path falls back to the stored preference value, which may itself be
        // empty.
        if (TextUtils.isEmpty(customDir)) {
            customDir = PrefsReader.getString(context, StringDecoder.decode(new byte[]{},
                    119));
        }
    }

    /**
     * Returns true for any existing path, file or directory; otherwise mkdirs also creates missing
     * parents.
     */
    public static boolean ensureDir(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        return file.mkdirs();
    }
}
