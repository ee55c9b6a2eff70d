// Stands in for the Kuaishou ad SDK (not part of this source): fetches a task's plugin file from its download URL into the
// cache (no server here: only what the URL reaches on the device), hands it to the callback and marks the task
// downloaded (state 4) with the file's path, or failed (state 1); the listener hears the download start and end.
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Installer;
import com.kwad.library.solder.lib.plugin.PluginTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PluginInstaller implements Installer {
    private Callback callback;

    public PluginInstaller(Context context) {
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean install(PluginTask task) {
        task.getStorage().getListener().onPreUpdate(task);
        try {
            task.getStorage().getDownloader().checkFreeSpace();
            File file = task.getStorage().getDownloader().createCacheFile(task.getDownloadUrl(), false);
            try (InputStream in = new URL(task.getDownloadUrl()).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            if (callback != null) callback.dispatchFile(task, file);
            task.setUrl(file.getAbsolutePath());
            task.setState(4);
            task.getStorage().getListener().onPostUpdate(task);
            return true;
        } catch (Throwable e) {
            PluginError error = e instanceof PluginError ? (PluginError) e : new PluginError.UpdateError(e, 2003);
            task.setState(1);
            task.setError(error);
            task.getStorage().getListener().onPostUpdate(task);
            task.getStorage().getListener().onFailed(task, error);
            return false;
        }
    }
}
