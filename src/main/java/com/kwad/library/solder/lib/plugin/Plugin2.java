/*
 * Base class for a loadable plugin: subclasses implement doLoad, and load marks the plugin as
 * loaded only after doLoad returns without throwing. The id, version, alias and PluginInfo source
 * are set after construction. The settings are taken from the SolderManager singleton when the
 * object is created.
 */
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import app.codec.strings.text.core.TextDecoder;

import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

public abstract class Plugin2 {
    public PluginInfo source;
    public String mVersion;
    public String pluginId;
    public String alias;
    public File pluginFile;
    public PluginConfig solderConfig;
    /**
     * Zero-length array used only as the monitor guarding loaded.
     */
    private final byte[] lock = new byte[0];
    private boolean loaded = false;
    private final String pluginName;

    public Plugin2(String str) {
        this.pluginName = str;
        this.alias = str;
        // getSettings throws unless SolderManager has been initialized, so plugins can only be
        // built after init.
        this.solderConfig = SolderManager.getInstance().getSettings();
    }

    private void markLoaded() {
        // Unlocked fast path; once loaded is true it never becomes false again.
        if (this.loaded) {
            return;
        }
        synchronized (this.lock) {
            this.loaded = true;
        }
    }

    public final Plugin2 setSource(@NonNull PluginInfo sourceChecker) {
        this.source = sourceChecker;
        return this;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    public final void setPluginId(String str) {
        this.pluginId = str;
    }

    public final void setAlias(String str) {
        this.alias = str;
    }

    public final String getId() {
        return this.pluginId;
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final boolean isLoaded() {
        // Reads without the lock first, then rechecks under it, so a value written by markLoaded
        // on another thread is seen.
        if (this.loaded) {
            return true;
        }
        synchronized (this.lock) {
            return this.loaded;
        }
    }

    public final void load(Context context, String str) throws PluginError.LoadError {
        // If doLoad throws LoadError, markLoaded is skipped and isLoaded stays false.
        doLoad(context, str);
        markLoaded();
    }

    public abstract void doLoad(Context context, String str) throws PluginError.LoadError;

    @Override
    public String toString() {
        return new StringBuilder(TextDecoder.decode(new byte[]{}, 119)).append(this.pluginName).append('\'').append('}').toString();
    }

    public final String getName() {
        return this.pluginName;
    }

    public final String getSourceKey() {
        // Null when no source has been set.
        PluginInfo bVar = this.source;
        if (bVar != null) {
            return bVar.sourceKey;
        }
        return null;
    }
}
