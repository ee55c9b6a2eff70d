/*
 * Loads a plugin archive on top of the base DexPluginLoader. After the base load step it prepares
 * a data directory beside the archive, builds a PluginClassLoader over the archive and loads
 * Resources from it. Both are kept for the getters, which return null until doLoad has finished.
 * Failures while making the directory or loading resources are raised as PluginError.LoadError
 * with codes 4002 and 4006.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import app.codec.strings.StringDecoder;
import app.logging.facade.LogManager;

import com.kwad.library.plugin.loader.ClassLoaderAdapter;
import com.kwad.library.plugin.loader.PluginClassLoader;
import com.kwad.library.resourcepatch.ResourcesLoader;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.PrefsReader;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends DexPluginLoader {
    private Resources pluginResources;
    private PluginClassLoader pluginClassLoader;

    public PluginLoader(String pluginName) {
        super(pluginName);
    }

    /**
     * Makes or reuses a directory, named by pluginInfo, in the same parent folder as the given
     * file; an IOException from ensureDir becomes code 4002 in doLoad.
     */
    private File createDataDir(File file) throws IOException {
        File file2 = new File(file.getParentFile(), pluginInfo.getDataDirName());
        PrefsReader.ensureDir(file2);
        return file2;
    }

    /**
     * The first parameter is the data directory and the second is the archive. Before API 26 the
     * data directory is passed as the optimized directory only if it can be made readable and
     * writable, and as null otherwise.
     */
    private PluginClassLoader createClassLoader(File file, File file2) {
        int i = Build.VERSION.SDK_INT;
        // Below Android 8.0 the optimized directory is only used if it is readable and writable
        if (i < 26) {
            if (!file.canRead()) {
                file.setReadable(true);
            }
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.canRead() || !file.canWrite()) {
                file = null;
            }
        }
        // The archive is the dex path. The shared lists from source decide which class names
        // bypass plugin-first lookup.
        return new PluginClassLoader(new ClassLoaderAdapter((BaseDexClassLoader) PluginLoader.class.getClassLoader()), file2.getAbsolutePath(), file, this.pluginFile.getAbsolutePath(), this.source.sharedClassNames, this.source.sharedPackagePrefixes);
    }

    @Override
    public final void doLoad(Context context, String str) throws PluginError.LoadError {
        // The base step runs first so that pluginInfo, pluginFile and source are ready when the
        // steps below use them.
        super.doLoad(context, str);
        File file = new File(str);
        File file2 = null;
        try {
            File createDataDir = createDataDir(file);
            try {
                // For apps targeting API 34 or higher on such devices, the archive and data
                // directory become read-only. A Throwable here is ignored, and the data directory
                // is still used.
                if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo().targetSdkVersion >= 34) {
                    file.setReadOnly();
                    createDataDir.setReadOnly();
                }
                file2 = createDataDir;
            } catch (Throwable unused) {
                file2 = createDataDir;
            }
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        // The data directory is passed first and the archive second, matching createClassLoader's
        // parameters.
        this.pluginClassLoader = createClassLoader(file2, file);
        try {
            // Any exception is logged and reported as code 4006.
            this.pluginResources = ResourcesLoader.loadResources(context, context.getResources(), str);
        } catch (Exception e2) {
            LogManager.getStackTraceString(e2);
            throw new PluginError.LoadError(e2, 4006);
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 51));
        sb.append(this.pluginClassLoader);
        sb.append(StringDecoder.decodeString(new byte[]{}, 23));
        sb.append(this.pluginResources);
    }

    public final Resources getResources() {
        return this.pluginResources;
    }

    public final PluginClassLoader getPluginClassLoader() {
        return this.pluginClassLoader;
    }
}
