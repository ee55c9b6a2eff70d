// Stand-in for the Kuaishou ad SDK (not part of this source): the H5 part of an app-install reward card; it
// tells its status listener the install state of the app.
package com.kwad.components.ad.reward.tips;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.api.listener.WebViewEventListener;

public class CardH5Presenter extends H5Presenter {
    @Nullable
    private InstallStatusListener statusListener;

    public CardH5Presenter(@Nullable KsAdWebView webView, ViewGroup container, ApkDownloadHelper apkDownloadHelper,
            WebViewEventListener listener) {
        super(webView, container, apkDownloadHelper, listener);
    }

    public void setStatusListener(InstallStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void release() {
        super.release();
        statusListener = null;
    }
}
