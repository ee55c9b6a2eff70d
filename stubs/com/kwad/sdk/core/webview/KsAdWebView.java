// Stands in for the Kuaishou ad SDK (not part of this source): the web view of its ad pages, driven by an
// AdWebViewClient and its ClientConfig.
package com.kwad.sdk.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.kwad.sdk.core.webview.client.AdWebViewClient;

public class KsAdWebView extends WebView {
    private AdWebViewClient.ClientConfig clientConfig;
    private final AdWebViewClient client = new AdWebViewClient();

    public KsAdWebView(Context context) {
        super(context);
        init(context);
    }

    public KsAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KsAdWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clientConfig = new AdWebViewClient.ClientConfig(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(client);
    }

    public AdWebViewClient.ClientConfig getClientConfig() {
        return clientConfig;
    }

    public void setClientConfig(AdWebViewClient.ClientConfig config) {
        clientConfig = config;
        client.setClientConfig(config);
    }

    public void onActivityCreate() {
        clientConfig.setStartTime(System.currentTimeMillis());
    }

    public void onActivityDestroy() {
        release();
    }

    public void release() {
        stopLoading();
        clientConfig.release();
        destroy();
    }

    public interface PageStatusListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface PageListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface OverrideUrlListener {
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface DeepLinkListener {
        void onSuccess();

        void onFailed();
    }

    public interface JsListener {
    }
}
