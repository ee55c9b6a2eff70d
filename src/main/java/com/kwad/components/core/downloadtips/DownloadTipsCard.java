/*
 * Shows a web page inside a tips dialog and connects its JavaScript to native download, install
 * and layout handlers. onCreate finds the web view, then onBind copies the dialog, config, ad
 * template and download helper from tipsCardData, builds the shared WebCardContext and calls
 * showCard. showCard installs a fresh JsBridge, loads the configured url and starts a 1.5-second
 * timeout that hides the card. Page events then drive the card: load status 1 cancels the timeout,
 * and any other status or a page callback hides the card. A download or install response sets
 * actionDone, which a later hide uses to report a close and pass to the dialog's dismissal.
 */
package com.kwad.components.core.downloadtips;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.playcard.PlayerStateManager;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.jshandler.JsAppInfoHandler;
import com.kwad.components.core.webview.jshandler.JsApkDownloadHandler;
import com.kwad.components.core.webview.jshandler.JsApkInstallHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.JsInstallHandler;
import com.kwad.components.core.webview.jshandler.JsPageCallbackHandler;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.JsPageStatusHandler;
import com.kwad.components.core.webview.jshandler.JsPlayHandler;
import com.kwad.components.core.webview.jshandler.JsTranslationHandler;
import com.kwad.components.core.webview.jshandler.JsWebCardHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.download.deeplink.DownloadInstallListener;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.api.listener.CardResponseListener;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.kwad.sdk.utils.ToastUtil;
import com.mv.bl.StringDecoder;

import stringcodec.runtime.cipher.core.impl.StringCipher;

public final class DownloadTipsCard extends BaseTipsCard implements View.OnClickListener {

    /**
     * Dialog that hosts the card, taken from tipsCardData in onBind; it may be null, so hideCard
     * and onClick check it before dismissing.
     */
    @Nullable
    public ConfirmDialog tipsDialog;
    /**
     * Supplies the url that showCard loads and that JsPageLoadHandler is given.
     */
    public ConfirmDialog.Config tipsInfo;

    private AdTemplate mAdTemplate;
    private ApkDownloadHelper mApkDownloadHelper;
    private KsAdWebView webView;
    private WebCardContext webCardContext;
    private JsBridge jsBridge;
    private JsHandlerCallback cardStateHandler;
    /**
     * Only closeCallback sets this, always to true; hideCard reads it to decide whether to report
     * a close and what to pass to requestDismiss.
     */
    private boolean actionDone = false;
    /**
     * Kept in a field so the exact instance posted in showCard can later be removed by
     * cancelHideTask.
     */
    private Runnable hideRunnable;

    /**
     * The early return on a non-visible web view makes repeated triggers (timeout, page callback,
     * failed status) run the hide sequence once while the card stays hidden.
     */
    private void hideCard() {
        Log2.debug(StringCipher.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 156) + actionDone);
        if (webView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (cardStateHandler != null) {
            // beforeHide and afterHide bracket the visibility change so the handler registered on
            // the bridge can notify the page around it.
            cardStateHandler.beforeHide();
        }
        webView.setVisibility(View.INVISIBLE);
        if (cardStateHandler != null) {
            cardStateHandler.afterHide();
        }
        // A close is reported here only after a download or install action; otherwise the card
        // just disappears.
        if (actionDone) {
            AdLog.reportClose(mAdTemplate);
        }
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.requestDismiss(actionDone);
        }
    }

    /**
     * Must run before initWebView, because registerJsHandlers passes this context into most
     * handlers; onBind keeps that order. The root container serves as both root and container.
     */
    private void initWebCardContext() {
        webCardContext = new WebCardContext();
        webCardContext.setAdTemplate(tipsCardData.mAdTemplate);
        webCardContext.rootContainer = tipsCardData.mRootContainer;
        webCardContext.containerView = tipsCardData.mRootContainer;
        webCardContext.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initWebView() {
        Log2.debug(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 0));
        // Destroys any earlier bridge first so a repeated bind does not leave an old bridge and
        // its handlers alive.
        releaseJsBridge();
        jsBridge = new JsBridge(webView);
        registerJsHandlers(jsBridge);
        // The bridge is exposed to JavaScript only after all handlers are registered, so the page
        // never sees a partly set-up bridge.
        webView.addJavascriptInterface(jsBridge, StringCipher.decode(new byte[]{}, 164));
    }

    private void releaseJsBridge() {
        if (jsBridge != null) {
            jsBridge.destroy();
            jsBridge = null;
        }
    }

    private void showCard() {
        // The bridge is installed before loadUrl so the page can reach it as soon as it runs.
        initWebView();
        webView.loadUrl(tipsInfo.url);
        // Starts the load timeout; if no status 1 arrives within 1500 ms, the runnable hides the
        // card and shows a toast.
        webView.postDelayed(getHideRunnable(), 1500L);
        // A zero color and zero background alpha make the web view transparent, so only the page
        // content shows over the dialog.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setVisibility(View.VISIBLE);
    }

    // Hides the card and shows a toast if the page has not reported loading in time
    private Runnable getHideRunnable() {
        // Created lazily and reused, so every post and removal refers to the same object.
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public final void run() {
                    hideCard();
                    if (getContext() != null) {
                        ToastUtil.showToast(getContext(),
                                ResourceUtils.getString(getContext()));
                    }
                }
            };
        }
        return hideRunnable;
    }

    private void cancelHideTask() {
        // Does nothing if showCard never created the runnable.
        if (hideRunnable != null) {
            webView.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Shared by the download and install handlers; any response from either marks the action as
     * done.
     */
    private CardResponseListener closeCallback = new CardResponseListener() {
        @Override
        public final void onCardResponse(final CardResponse rawData) {
            Log2.debug(StringCipher.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 190) + actionDone);
            actionDone = true;
        }
    };

    private JsTranslationHandler.TranslationListener translationCallback = new JsTranslationHandler.TranslationListener() {
        @Override
        public final void onTranslation(JsTranslationHandler.TranslationEvent event) {
            Log2.debug(StringDecoder.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 48) + event);
            // Offsets the card vertically by the page-reported size, e.g. height 200 and
            // bottomMargin 16 give a translationY of 216 pixels.
            webView.setTranslationY(event.height + event.bottomMargin);
        }
    };

    private JsPageCallbackHandler.PageCallbackListener pageCallback = new JsPageCallbackHandler.PageCallbackListener() {
        @Override
        public final void onPageCallback(JsPageCallbackHandler.PageCallbackEvent event) {
            Log2.debug(StringDecoder.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 205));
            hideCard();
        }
    };

    private JsPageLoadHandler.JsHandlerListener statusCallback = new JsPageLoadHandler.JsHandlerListener() {
        @Override
        public final void onPageStatus(JsPageLoadHandler.JsHandlerEvent event) {
            Log2.info(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 184) + event);
            // Status 1 stops the timeout; any other value hides at once and shows the same toast
            // as the timeout.
            if (event.status == 1) {
                cancelHideTask();
            } else {
                hideCard();
                if (getContext() != null) {
                    ToastUtil.showToast(getContext(),
                            ResourceUtils.getString(getContext()));
                }
            }
        }
    };


    private void registerJsHandlers(final JsBridge jsBridge) {
        jsBridge.registerHandler(new JsApkDownloadHandler(webCardContext, mApkDownloadHelper, closeCallback));
        jsBridge.registerHandler(new JsApkInstallHandler(webCardContext, mApkDownloadHelper, closeCallback, 1));
        jsBridge.registerHandler(new JsDeviceInfoHandler(webCardContext));
        jsBridge.registerHandler(new JsAppInfoHandler(webCardContext));
        jsBridge.registerHandler(new JsWebCardHandler(webCardContext));
        jsBridge.registerHandler(new JsTranslationHandler(webCardContext, translationCallback));
        jsBridge.registerHandler(new JsPageLoadHandler(statusCallback, tipsInfo.url));
        // Stored in a field, unlike the other handlers, because hideCard calls it directly.
        cardStateHandler = new JsHandlerCallback();
        jsBridge.registerHandler(cardStateHandler);
        // Acts only for a deeplink ad with app opening enabled whose package is already installed;
        // it then dismisses the dialog if PlayerStateManager is enabled and the ad's installed
        // action is 1.
        jsBridge.registerHandler(new JsInstallHandler(webCardContext, mApkDownloadHelper, new DownloadInstallListener() {
            @Override
            public final void onInstalled() {
                super.onInstalled();
                AdInfo adInfo = AdInfoHelper2.getAdInfo(mAdTemplate);
                String appPackageName = AdInfoHelper.getAppPackageName(adInfo);
                boolean isDeeplinkAd = AdInfoHelper.isDeeplinkAd(adInfo);
                boolean canOpenApp = isDeeplinkAd && AdInfoHelper.isOpenAppEnabled(adInfo);
                if (!(canOpenApp &&
                        PackageUtils.isAppInstalled(getContext(), appPackageName))) {
                    return;
                }
                if (PlayerStateManager.getInstance().isEnabled() && AdInfoHelper.getInstalledAction(adInfo) == 1) {
                    tipsDialog.dismiss();
                }
            }
        }));
        jsBridge.registerHandler(new JsPageCallbackHandler(pageCallback));
        jsBridge.registerHandler(new JsPageStatusHandler(webCardContext));
        // The play and close handlers go through the bridge's secondary registration rather than
        // the main one.
        jsBridge.registerSecondaryHandler(new JsPlayHandler(webCardContext));
        jsBridge.registerSecondaryHandler(new JsCloseHandler(webCardContext));
    }

    /**
     * Hides the view, releases it, then destroys the bridge that references it.
     */
    private void release() {
        webView.setVisibility(View.GONE);
        webView.release();
        releaseJsBridge();
    }

    @Override
    public final void onBind() {
        super.onBind();
        tipsDialog = tipsCardData.dialog;
        tipsInfo = tipsCardData.config;
        mAdTemplate = tipsCardData.mAdTemplate;
        // Tapping the root container outside the page goes to onClick, which closes the dialog.
        tipsCardData.mRootContainer.setOnClickListener(this);
        mApkDownloadHelper = tipsCardData.mApkDownloadHelper;
        initWebCardContext();
        showCard();
    }

    @Override
    public final void onClick(View v) {
        // Unlike hideCard, this reports the close every time, whether or not an action was done.
        AdLog.reportClose(mAdTemplate);
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Every other method dereferences webView, so onCreate must run before onBind.
        webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Only the pending timeout is cancelled here; the web view and bridge stay until onDestroy
        // calls release.
        cancelHideTask();
    }

}
