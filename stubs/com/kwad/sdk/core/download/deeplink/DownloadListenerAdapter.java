// Stands in for the Kuaishou ad SDK (not part of this source): the download status callbacks, each doing nothing
// until a subclass overrides it.
package com.kwad.sdk.core.download.deeplink;

public class DownloadListenerAdapter {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }

    public void onDownloadFailed() {
    }

    public void onDownloadFinished() {
    }

    public void onInstalled() {
    }
}
