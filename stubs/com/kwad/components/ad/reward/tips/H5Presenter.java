// Stand-in for the Kuaishou ad SDK (not part of this source): the H5 part of an app-install reward ad: the
// app's introduction page in a web view.
package com.kwad.components.ad.reward.tips;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.api.listener.WebViewEventListener;

public class H5Presenter {
    @Nullable
    protected KsAdWebView webView;
    protected final ViewGroup container;
    protected final ApkDownloadHelper apkDownloadHelper;
    protected final WebViewEventListener listener;

    public H5Presenter(@Nullable KsAdWebView webView, ViewGroup container, ApkDownloadHelper apkDownloadHelper,
            WebViewEventListener listener) {
        this.webView = webView;
        this.container = container;
        this.apkDownloadHelper = apkDownloadHelper;
        this.listener = listener;
    }

    public void bind(AdTemplate adTemplate, AdBaseFrameLayout rootContainer) {
        final String url = AdInfoHelper.getIntroductionInfoUrl(AdInfoHelper2.getAdInfo(adTemplate));
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                listener.onH5Loaded(loadedUrl);
            }
        });
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    public void release() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView = null;
        }
    }
}
