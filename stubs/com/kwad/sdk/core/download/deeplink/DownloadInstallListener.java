// Stands in for the Kuaishou ad SDK (not part of this source): hears that an ad's app was installed.
package com.kwad.sdk.core.download.deeplink;

public class DownloadInstallListener {
    public void onInstalled() {
    }
}
