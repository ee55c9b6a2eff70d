// Stand-in for the Kuaishou ad SDK (not part of this source): the playable page of a reward ad: the ad's
// playable URL in a web view that shows when a playable source is applied.
package com.kwad.components.core.playable;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableManager {
    private static final String BRIDGE_NAME = "KwaiAd";
    private final List<JsPageLoadHandler.JsHandlerListener> listeners = new CopyOnWriteArrayList<>();
    @Nullable
    private KsAdWebView webView;
    @Nullable
    private JsBridge jsBridge;
    @Nullable
    private KsAdWebView.PageListener pageListener;
    private AdTemplate adTemplate;
    @Nullable
    public ApkDownloadHelper apkDownloadHelper;
    private long loadTime = -1;
    private boolean ready;

    public void init(AdTemplate adTemplate, ViewGroup rootContainer, @Nullable ApkDownloadHelper apkDownloadHelper) {
        this.adTemplate = adTemplate;
        this.apkDownloadHelper = apkDownloadHelper;
        webView = rootContainer.findViewById(rootContainer.getResources().getIdentifier(
                "ksad_playable_webview", "id", rootContainer.getContext().getPackageName()));
    }

    public void prepare() {
        if (webView == null) {
            return;
        }
        jsBridge = new JsBridge(webView);
        jsBridge.registerHandler(new JsPageLoadHandler(new JsPageLoadHandler.JsHandlerListener() {
            @Override
            public void onEvent(JsPageLoadHandler.JsHandlerEvent event) {
                ready = event.isSuccess();
                for (JsPageLoadHandler.JsHandlerListener listener : listeners) {
                    JsPageLoadHandler.dispatch(listener, event);
                }
            }
        }, getUrl()));
        webView.addJavascriptInterface(jsBridge, BRIDGE_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageListener != null) {
                    pageListener.onPageStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                if (pageListener != null) {
                    pageListener.onPageFinished();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (pageListener != null) {
                    pageListener.onReceivedHttpError(response.getStatusCode(), response.getReasonPhrase(),
                            request.getUrl().toString());
                }
            }
        });
        loadTime = System.currentTimeMillis();
        webView.loadUrl(getUrl());
    }

    private String getUrl() {
        return AdInfoHelper.getPlayableUrl(AdInfoHelper2.getAdInfo(adTemplate));
    }

    public boolean isReady() {
        return ready;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void applySource(@Nullable PlayableSource source) {
        if (webView != null && source != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void stopPlayable() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
    }

    public void setPageListener(KsAdWebView.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void addJsHandlerListener(JsPageLoadHandler.JsHandlerListener listener) {
        listeners.add(listener);
    }

    public void addPageLoadListener(JsPageLoadHandler.JsHandlerListener listener) {
        listeners.add(listener);
    }

    public void removePageLoadListener(JsPageLoadHandler.JsHandlerListener listener) {
        listeners.remove(listener);
    }

    public void addListener(JsPageLoadHandler.JsHandlerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(JsPageLoadHandler.JsHandlerListener listener) {
        listeners.remove(listener);
    }

    public void release() {
        listeners.clear();
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
        if (webView != null) {
            webView.removeJavascriptInterface(BRIDGE_NAME);
        }
        ready = false;
    }
}
