/*
 * Holds the state of one plugin download-and-load attempt. The constructor copies the package
 * name, version, source key, update flag, length and download URL out of a PluginInfo, and the
 * task is then driven through setState, setError and setPlugin. setStorage must be called before
 * getItems, which scans the local plugin directory once and caches the result. canRetry controls
 * retries: it resets the state to -1, drops the cached scan and counts the attempt against
 * maxRetries. Each state change and non-empty error message is appended to a text log read through
 * getLog.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.strings.text.core.TextDecoder;

import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.LocalPluginInfo;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PluginTask<P extends Plugin2> {
    public PluginInfo config;
    public PluginManager storage;
    public boolean finished;
    /**
     * The value -1 is the start state, which canRetry also restores; 0 is the cancelled state that
     * isCanceled checks for.
     */
    public int mState = -1;
    public int retryCount = 0;
    private final byte[] lock = new byte[0];
    /**
     * Starts with the initial state, so the log lists each state the task has passed through.
     */
    public StringBuffer log = new StringBuffer(String.valueOf(-1));
    public boolean allowUpdate;
    public long length;
    public List<LocalPluginInfo> items;
    public String packageName;
    public String mVersion;
    public String sourceTag;
    public String sourceKey;
    public String mDownloadUrl;
    public String url;
    public String fallbackUrl;
    public P plugin;
    public Throwable error;
    /**
     * Stays 0 unless setMaxRetries gets a positive value; with 0, the first canRetry call returns
     * false (1 <= 0 is false).
     */
    public int maxRetries;
    public PluginListener listener;

    public PluginTask(PluginInfo pluginInfo) {
        this.config = pluginInfo;
        this.packageName = pluginInfo.packageName;
        this.mVersion = pluginInfo.version;
        this.sourceKey = pluginInfo.sourceKey;
        this.allowUpdate = pluginInfo.allowUpdate;
        this.sourceTag = pluginInfo.sourceTag;
        this.length = pluginInfo.length;
        this.mDownloadUrl = pluginInfo.downloadUrl;
    }

    public abstract P createPlugin(String str);

    /**
     * Returns an empty list without touching the disk when the package name or version is empty.
     */
    private List<LocalPluginInfo> scanVersions(String str, String str2, String str3) {
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            // The package directory holds one entry per stored version.
            String filePath = this.storage.getDownloader().getFilePath(str);
            File file = new File(filePath);
            if (!file.exists()) {
                return arrayList;
            }
            String[] names = file.list();
            if (names != null && names.length != 0) {
                for (String str4 : names) {
                    // Only the entry named exactly as the wanted version is kept, and only if
                    // verifyPlugin accepts it with the source key; every other entry is deleted,
                    // as is a failed one. Example: wanting "1.1" in a directory holding "1.0" and
                    // "1.1" deletes "1.0" and keeps "1.1" if it verifies.
                    if (!TextUtils.isEmpty(str4) && !TextUtils.isEmpty(str2) && str2.equals(str4)) {
                        if (this.storage.getDownloader().verifyPlugin(str, str4, str3)) {
                            LocalPluginInfo storageInfo = new LocalPluginInfo();
                            storageInfo.packageName = str;
                            storageInfo.version = str4;
                            storageInfo.valid = true;
                            arrayList.add(storageInfo);
                        } else {
                            this.storage.getDownloader().deletePlugin(str, str4);
                        }
                    } else {
                        this.storage.getDownloader().deletePlugin(str, str4);
                    }
                }
                // Entry names in one directory are unique, so the list holds at most one element;
                // sorting still requires LocalPluginInfo to be Comparable at runtime.
                Collections.sort(arrayList);
            }
        }
        return arrayList;
    }

    public final PluginTask setStorage(PluginManager pluginStorage) {
        this.storage = pluginStorage;
        return this;
    }

    public final void setVersion(String str) {
        this.mVersion = str;
    }

    /**
     * Empty or null text is skipped.
     */
    public final PluginTask appendLog(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.log.append(TextDecoder.decode(new byte[]{}, 140)).append(str);
        }
        return this;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final void setFallbackUrl(String str) {
        this.fallbackUrl = str;
    }

    /**
     * The lock guards mState only; the log is a StringBuffer, so the append needs no lock of its
     * own.
     */
    public final PluginTask setState(int i) {
        synchronized (this.lock) {
            this.mState = i;
        }
        return appendLog(String.valueOf(i));
    }

    public final void setMaxRetries(int i) {
        // Non-positive values leave the current limit unchanged.
        if (i > 0) {
            this.maxRetries = i;
        }
    }

    public final void setPlugin(P p) {
        this.plugin = p;
    }

    public final void cancel() {
        synchronized (this.lock) {
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    public final int getState() {
        synchronized (this.lock) {
            return this.mState;
        }
    }

    public final String getVersion() {
        return this.mVersion;
    }

    public final boolean isCanceled() {
        // Reads mState without the lock, unlike getState.
        return this.mState == 0;
    }

    public final PluginTask setError(@NonNull Throwable th) {
        this.error = th;
        return appendLog(th.getLocalizedMessage());
    }

    public final PluginManager getStorage() {
        return this.storage;
    }

    public final String getLog() {
        return this.log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return this.error;
    }

    public final boolean canRetry() {
        // Clearing items forces getItems to rescan the disk on the retry.
        setState(-1);
        this.items = null;
        this.retryCount++;
        // retryCount grows on every call, so with maxRetries 2 the calls return true, true, then
        // false.
        return this.retryCount <= this.maxRetries;
    }

    @Nullable
    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    @Nullable
    public final String getUrlOrFallback() {
        // An empty url counts as unset, so the fallback is used; the result is null when neither
        // is set.
        if (!TextUtils.isEmpty(this.url)) {
            return this.url;
        }
        return this.fallbackUrl;
    }

    @Nullable
    public final PluginListener getListener() {
        return this.listener;
    }

    public final boolean isAllowUpdate() {
        return this.allowUpdate;
    }

    public final String getSourceTag() {
        return this.sourceTag;
    }

    public final String getSourceKey() {
        return this.sourceKey;
    }

    public final PluginInfo getConfig() {
        return this.config;
    }

    @Override
    @NonNull
    public String toString() {
        return new StringBuilder(TextDecoder.decode(new byte[]{}, 246)).append(this.packageName).append('\'').append('}').toString();
    }

    public final List<LocalPluginInfo> getItems() {
        String packageName = getPackageName();
        // Scans at most once per attempt; with an empty package name it returns the current items,
        // which may be null.
        if (!TextUtils.isEmpty(packageName) && this.items == null) {
            this.items = scanVersions(packageName, getVersion(), getSourceKey());
        }
        return this.items;
    }

    public final void setListener(PluginListener bVar) {
        this.listener = bVar;
    }
}
