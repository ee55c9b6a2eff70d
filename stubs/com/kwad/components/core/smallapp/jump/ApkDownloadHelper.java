// Stand-in for the Kuaishou ad SDK (not part of this source): the download helper of an app ad. Downloads
// are not made here: a download opens the ad's page, and the helper tells its listeners that
// the download started.
package com.kwad.components.core.smallapp.jump;

import android.content.Context;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.download.deeplink.DownloadListenerAdapter;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloadHelper {
    private final AdTemplate adTemplate;
    private final List<DownloadListenerAdapter> listeners = new CopyOnWriteArrayList<>();

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void addDownloadListener(DownloadListenerAdapter listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadListenerAdapter listener) {
        listeners.remove(listener);
    }

    public boolean startDownload(Context context) {
        boolean opened = AdWebViewActivityProxy.launch(context, adTemplate);
        if (opened) {
            for (DownloadListenerAdapter listener : listeners) {
                listener.onDownloadStarted();
            }
        }
        return opened;
    }
}
