/*
 * Hosts the ad's H5 landing page in a web view and connects page scripts to native handlers.
 * onBind reads the ad template from the caller's page context and finds the web view in the root
 * view. It then configures the web view client, builds the shared bridge context and creates the
 * bridge with its handlers before loading the page URL. onDestroy tears down the bridge first and
 * then the web view.
 */
package com.kwad.components.core.page.webpage;

import android.annotation.SuppressLint;

import com.kwad.components.core.page.recycle.RecyclePageContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.components.core.webview.jshandler.JsPlayHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.mvp.Presenter;
import com.mv.bl.StringDecoder;

public final class AdWebPresenter extends Presenter {
    private AdTemplate mAdTemplate;
    private KsAdWebView mAdWebView;
    private JsBridge jsBridge;
    private JsBridgeContext webViewContext;
    /**
     * Receives events from the page-load handler and ignores all of them.
     */
    private JsPageLoadHandler.JsHandlerListener jsListener = new JsPageLoadHandler.JsHandlerListener() {
        @Override
        public final void onEvent(JsPageLoadHandler.JsHandlerEvent jsHandlerEvent) {
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        // Destroys any bridge left from an earlier bind so that two bridges never serve the same
        // web view.
        releaseJsBridge();
        JsBridge jsBridge = new JsBridge(this.mAdWebView);
        this.jsBridge = jsBridge;
        // Handlers are registered before the bridge is exposed to page scripts.
        registerJsHandlers(jsBridge);
        this.mAdWebView.addJavascriptInterface(this.jsBridge, StringDecoder.decodeString(new byte[]{}, 60));
    }

    private void initWebViewContext() {
        JsBridgeContext bridgeContext = new JsBridgeContext();
        this.webViewContext = bridgeContext;
        bridgeContext.setAdTemplate(this.mAdTemplate);
        JsBridgeContext currentContext = this.webViewContext;
        currentContext.mScreenOrientation = 0;
        currentContext.webView = this.mAdWebView;
    }

    /**
     * Every handler except the page-load one shares webViewContext, so initWebViewContext must run
     * before this. The page-load handler gets the same H5 URL that onBind loads, and the last two
     * handlers go through registerExtraHandler instead of registerHandler.
     */
    private void registerJsHandlers(JsBridge jsBridge) {
        jsBridge.registerHandler(new JsDeviceInfoHandler(this.webViewContext));
        jsBridge.registerHandler(new JsAppInfoHandler(this.webViewContext));
        jsBridge.registerHandler(new JsPageLoadHandler(this.jsListener, AdInfoHelper.getH5PageUrl(AdTemplateHelper.getAdInfo(this.mAdTemplate))));
        jsBridge.registerHandler(new JsPageStatusHandler(this.webViewContext));
        jsBridge.registerExtraHandler(new JsPlayHandler(this.webViewContext));
        jsBridge.registerExtraHandler(new JsCloseHandler(this.webViewContext));
    }

    /**
     * Nulling the field after destroy makes repeat calls a no-op, so both initJsBridge and
     * onDestroy can call this.
     */
    private void releaseJsBridge() {
        JsBridge jsBridge = this.jsBridge;
        if (jsBridge != null) {
            jsBridge.destroy();
            this.jsBridge = null;
        }
    }

    @Override // com.kwad.sdk.mvp.Presenter
    public final void onBind() {
        super.onBind();
        // The caller context must be a RecyclePageContext, or this cast throws ClassCastException.
        this.mAdTemplate = ((RecyclePageContext) getCallerContext()).adTemplate;
        KsAdWebView ksAdWebView = (KsAdWebView) getRootView().findViewById(R.id.ksad_video_webView);
        this.mAdWebView = ksAdWebView;
        // Keep-alive and the ad template are set on the client config before any URL is loaded.
        AdWebViewClient.ClientConfig clientConfig = ksAdWebView.getClientConfig().setKeepAlive(true).setAdTemplate(this.mAdTemplate);
        ksAdWebView.setClientConfig(clientConfig);
        // The order matters: the context is built first, the bridge second and the page is loaded
        // last.
        initWebViewContext();
        initJsBridge();
        this.mAdWebView.loadUrl(AdInfoHelper.getH5PageUrl(AdTemplateHelper.getAdInfo(this.mAdTemplate)));
        this.mAdWebView.onActivityCreate();
    }

    @Override // com.kwad.sdk.mvp.Presenter
    public final void onDestroy() {
        super.onDestroy();
        releaseJsBridge();
        KsAdWebView ksAdWebView = this.mAdWebView;
        if (ksAdWebView != null) {
            ksAdWebView.onActivityDestroy();
            this.mAdWebView = null;
        }
    }
}
