// Stand-in for the Kuaishou ad SDK (not part of this source): runs a web card: it puts a JsBridge on the
// web view, registers the handlers the card needs and passes the card's events to its listener.
package com.kwad.components.core.webview;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.components.core.webview.jshandler.callback.PageCloseCallback;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;

public class WebCardManager {
    private static final String BRIDGE_NAME = "KwaiAd";
    @Nullable
    private JsBridge jsBridge;
    @Nullable
    private KsAdWebView webView;

    // the host page's handle on a card
    public interface WebCardCallback {
    }

    public static final class Builder {
        AdTemplate adTemplate;
        String pageUrl;
        KsAdWebView webView;
        ViewGroup container;
        WebCardListener listener;
        WebCardCallback webCardCallback;
        PageCloseCallback closeCallback;

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public Builder setWebView(KsAdWebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setListener(WebCardListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWebCardCallback(WebCardCallback webCardCallback) {
            this.webCardCallback = webCardCallback;
            return this;
        }

        public Builder setCloseCallback(PageCloseCallback closeCallback) {
            this.closeCallback = closeCallback;
            return this;
        }
    }

    public void init(final Builder builder) {
        release();
        webView = builder.webView;
        JsBridgeContext bridgeContext = new JsBridgeContext();
        bridgeContext.setAdTemplate(builder.adTemplate);
        bridgeContext.webView = webView;
        jsBridge = new JsBridge(webView);
        final WebCardListener listener = builder.listener;
        if (listener.needDefaultHandlers()) {
            jsBridge.registerHandler(new JsDeviceInfoHandler(bridgeContext));
            jsBridge.registerHandler(new JsAppInfoHandler(bridgeContext));
            jsBridge.registerHandler(new JsPageStatusHandler(bridgeContext));
            jsBridge.registerHandler(new JsPageLoadHandler(new JsPageLoadHandler.JsHandlerListener() {
                @Override
                public void onEvent(JsPageLoadHandler.JsHandlerEvent event) {
                    listener.onPageLoadResult(event);
                    if (event.isSuccess()) {
                        listener.onPageFinished();
                    } else {
                        listener.onPageError(event.status, event.errorMsg);
                    }
                }
            }, builder.pageUrl));
            JsHandlerCallback pageStateHandler = new JsHandlerCallback();
            jsBridge.registerHandler(pageStateHandler);
            listener.onPageStateListenerReady(pageStateHandler);
        }
        if (listener.needCloseHandler()) {
            jsBridge.registerHandler(new JsCloseHandler(bridgeContext, builder.closeCallback));
        }
        listener.onRegisterJsHandlers(jsBridge, bridgeContext);
        webView.addJavascriptInterface(jsBridge, BRIDGE_NAME);
    }

    public void release() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
        if (webView != null) {
            webView.removeJavascriptInterface(BRIDGE_NAME);
            webView = null;
        }
    }
}
