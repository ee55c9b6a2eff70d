/*
 * Drives an ad page's WebView through a per-page ClientConfig that each callback reads. The config
 * is built with chained setters, attached with setClientConfig, and emptied by destroy; after
 * that, callbacks find a null config and skip listener work. Navigation goes through
 * shouldOverrideUrlLoading. Inside the time window it asks the page listener first, then
 * handleUrlScheme, which may start an intent, try a deep link through handleDownload, or leave the
 * URL to the base client. Page start, page finish and load errors are also recorded through
 * WebViewReporter under mUniqueId.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.WebViewReporter;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.StringDecoder;

public class AdWebViewClient extends BaseWebViewClient {

    /**
     * Null until setClientConfig is called and again after destroy; each callback that uses it
     * checks for null first.
     */
    private ClientConfig clientConfig;

    /**
     * Holds the listeners, ad and flags one page needs. The setters return this so a config can be
     * built in one chained expression.
     */
    public static final class ClientConfig {
        private Context mContext;
        private AdTemplate mAdTemplate;
        private int pageType;
        private boolean landscapeMode;
        private KsAdWebView.OverrideUrlListener pageListener;
        private KsAdWebView.DeepLinkListener errorListener;
        private boolean overrideEnabled = true;
        private boolean hybridLoadEnabled = true;
        private boolean needHybridLoad = true;
        private boolean keepAlive;
        private boolean timeLimited = false;
        /**
         * It is compared with a difference of System.currentTimeMillis values, so it is in
         * milliseconds: 600 allows 0.6 seconds after startTime.
         */
        private long timeWindow = 600;
        /**
         * Zero means no start has been recorded. While time limiting is on, isWithinTimeWindow
         * stays false until setStartTime stores a positive value.
         */
        private long startTime = 0;
        private KsAdWebView.JsListener jsListener;
        private KsAdWebView.PageStatusListener statusListener;

        /**
         * 获取时间限制开关状态
         *
         * @return -开关状态
         */
        private boolean isTimeLimited() {
            return timeLimited;
        }

        public ClientConfig(Context context) {
            mContext = context;
        }

        public final KsAdWebView.OverrideUrlListener getPageListener() {
            return pageListener;
        }

        public final boolean isHybridLoadEnabled() {
            return hybridLoadEnabled;
        }

        public final boolean isNeedHybridLoad() {
            return needHybridLoad;
        }

        public final boolean isOverrideEnabled() {
            return overrideEnabled;
        }

        public final boolean isKeepAlive() {
            return keepAlive;
        }

        // Ready once it knows its page and ad; a download may start while overriding is on and in time.
        public final boolean isReady() {
            return mContext != null && mAdTemplate != null;
        }

        public final boolean isDownloadAllowed() {
            return isOverrideEnabled() && isWithinTimeWindow();
        }

        /**
         * With limiting on, startTime 1000 and now 1500, the elapsed 500 ms is at most 600, so it
         * returns true. At now 1700, the elapsed 700 ms gives false. A startTime of 0 gives false
         * at any time. With limiting off, it is always true.
         */
        public final boolean isWithinTimeWindow() {
            if (isTimeLimited()) {
                final long currentTimeMillis = System.currentTimeMillis();
                final long start = this.startTime;
                return start > 0 && currentTimeMillis - start <= this.timeWindow;
            }
            return true;
        }

        public final boolean isPlayableAd() {
            if (mAdTemplate == null) {
                return false;
            }
            // Returns false when no template is set, including after release; otherwise
            // AdInfoHelper decides from the template's ad info.
            return AdInfoHelper.isPlayableAvailable(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final boolean isInteractiveAd() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isRewardVideoInteractEnabled(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        /**
         * 重载listener
         *
         * @param listener 重载的具体逻辑
         * @return -
         */

        public final ClientConfig setPageListener(KsAdWebView.OverrideUrlListener listener) {
            pageListener = listener;
            return this;
        }

        /**
         * Unlike the other setters it returns void, so it cannot be chained.
         */
        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        /**
         * 设置状态监听
         *
         * @param listener 监听
         * @return -
         */

        public final ClientConfig setStatusListener(KsAdWebView.PageStatusListener listener) {
            statusListener = listener;
            return this;
        }

        public final ClientConfig setHybridLoadEnabled(boolean hybridLoadEnabled) {
            this.hybridLoadEnabled = hybridLoadEnabled;
            return this;
        }

        /**
         * 设置是否需要拦截
         *
         * @param overrideEnabled 拦截开关
         * @return -
         */

        public final ClientConfig setOverrideEnabled(boolean overrideEnabled) {
            this.overrideEnabled = overrideEnabled;
            return this;
        }

        public final ClientConfig setKeepAlive(boolean keepAlive) {
            this.keepAlive = true;
            return this;
        }

        /**
         * 打开时间限制
         *
         * @return -
         */

        public final ClientConfig setTimeLimited(boolean enableTimeLimit) {
            this.timeLimited = true;
            return this;
        }

        public final ClientConfig setLandscapeMode(boolean isLandscapeMode) {
            this.landscapeMode = true;
            return this;
        }

        public final ClientConfig setJsListener(KsAdWebView.JsListener jsListener) {
            this.jsListener = jsListener;
            return this;
        }

        public final ClientConfig setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return mAdTemplate;
        }

        public final Context getContext() {
            return mContext;
        }

        /**
         * 获取状态监听
         *
         * @return 状态监听
         */
        public final KsAdWebView.PageStatusListener getStatusListener() {
            return statusListener;
        }

        public final KsAdWebView.DeepLinkListener getErrorListener() {
            return errorListener;
        }

        public final AdLogInfo createReportConfig() {
            // Builds a new log info on each call, encoding landscape mode as 1 or 0.
            return AdLogInfo.create().setPageType(pageType)
                    .setLandscapeMode(landscapeMode ? 1 : 0);
        }

        public final KsAdWebView.JsListener getJsListener() {
            return jsListener;
        }

        /**
         * Clears every listener, the context and the ad so the config no longer references the
         * page. The boolean flags and the timing fields keep their values.
         */
        public final void release() {
            errorListener = null;
            pageListener = null;
            jsListener = null;
            statusListener = null;
            mContext = null;
            mAdTemplate = null;
        }

        public final ClientConfig setErrorListener(KsAdWebView.DeepLinkListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }
    }

    /**
     * mUniqueId is inherited from the base client and keys every WebViewReporter event this client
     * records.
     */
    public final void setUniqueId(String str) {
        this.mUniqueId = str;
    }

    public final void destroy() {
        ClientConfig adWebViewClient = this.clientConfig;
        if (adWebViewClient != null) {
            // The config is released before the field is cleared, so later callbacks see null and
            // skip their listeners.
            adWebViewClient.release();
            this.clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The event is recorded whether or not a config or status listener is present.
        WebViewReporter.recordEvent(this.mUniqueId, ByteStringDecoder.decodeString(new byte[]{}, 76));
        ClientConfig adWebViewClient = this.clientConfig;
        if (adWebViewClient == null || adWebViewClient.getStatusListener() == null) {
            return;
        }
        this.clientConfig.getStatusListener().onPageFinished();
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        WebViewReporter.recordEvent(this.mUniqueId, ByteStringDecoder.decodeString(new byte[]{}, 5));
        ClientConfig adWebViewClient = this.clientConfig;
        if (adWebViewClient == null || adWebViewClient.getStatusListener() == null) {
            return;
        }
        this.clientConfig.getStatusListener().onPageStart();
    }

    /**
     * Tries to open the URL through DeepLinkLauncher. A result of 1 fires onSuccess and logs a
     * deep-link success. Any other result fires onFailed, but only -1 also logs a failure, so
     * other codes leave no log entry. The raw code is returned, and handleUrlScheme ignores it.
     */
    public static int handleDownload(@NonNull ClientConfig adWebViewClient, String str) {
        int openUri = DeepLinkLauncher.openUri(adWebViewClient.getContext(), str);
        if (openUri == 1) {
            if (adWebViewClient.getErrorListener() != null) {
                adWebViewClient.getErrorListener().onSuccess();
            }
            AdLog.reportDeepLinkSuccess(adWebViewClient.getAdTemplate(), "", 2, null);
        } else {
            if (adWebViewClient.getErrorListener() != null) {
                adWebViewClient.getErrorListener().onFailed();
            }
            if (openUri == -1) {
                AdLog.reportDeepLinkFailed(adWebViewClient.getAdTemplate(), "", 2, null);
            }
        }
        return openUri;
    }

    /**
     * Returns true when this client has handled the URL and false to let the base client load it.
     * Any exception, such as from a null str, is logged and also yields false.
     */
    private boolean handleUrlScheme(String str) {
        try {
            if (str.startsWith(StringDecoder.decodeString(new byte[]{}, 131))) {
                return false;
            }
            if (str.startsWith(ByteStringDecoder.decodeString(new byte[]{}, 213))) {
                return false;
            }
            // This branch is for URLs that match none of the four prefixes tested so far. With
            // hybrid loading on, such a URL is always handed to handleDownload. With it off, it is
            // only consumed when isDownloadScheme matches.
            if (!str.startsWith(ByteStringDecoder.decodeString(new byte[]{}, 230)) && !str.startsWith(StringDecoder.decodeString(new byte[]{}, 199))) {
                ClientConfig adWebViewClient = this.clientConfig;
                if (adWebViewClient != null) {
                    if (adWebViewClient.isHybridLoadEnabled()) {
                        handleDownload(this.clientConfig, str);
                        return true;
                    } else if (isDownloadScheme(str)) {
                        return true;
                    }
                }
                // Reached when there is no config or no case matched, so the base client handles
                // the URL.
                return false;
            }
            // URLs that start with either of the two prefixes tested just above are launched as an
            // Intent built from the parsed URI.
            Intent intent = new Intent(ByteStringDecoder.decodeString(new byte[]{}, 20), Uri.parse(str));
            ClientConfig adWebViewClient2 = this.clientConfig;
            if (adWebViewClient2 != null) {
                adWebViewClient2.getContext().startActivity(intent);
            }
            // Returns true even when no config is set, so the URL is dropped rather than loaded.
            return true;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return false;
        }
    }

    /**
     * Null or empty strings are never download schemes; otherwise it returns true when str starts
     * with any of four prefixes.
     */
    private static boolean isDownloadScheme(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(ByteStringDecoder.decodeString(new byte[]{}, 38)) || str.startsWith(StringDecoder.decodeString(new byte[]{}, 51)) || str.startsWith(StringDecoder.decodeString(new byte[]{}, 187))) {
            return true;
        }
        return str.startsWith(StringDecoder.decodeString(new byte[]{}, 254));
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The log line includes the numeric error code.
        Logger.d(StringDecoder.decodeString(new byte[]{}, 206), ByteStringDecoder.decodeString(new byte[]{}, 227) + errorCode);
        ClientConfig adWebViewClient = this.clientConfig;
        if (adWebViewClient != null && adWebViewClient.getStatusListener() != null) {
            this.clientConfig.getStatusListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        // The load failure is reported whether or not a status listener is present.
        WebViewReporter.reportLoadFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean crashed = false;
        // didCrash exists only from API 26. Returning true tells the framework the app handled the
        // lost renderer, so it does not kill the app process; otherwise the base class decides.
        if (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) {
            crashed = true;
        }
        return crashed || super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * A null argument throws NullPointerException here because its needHybridLoad flag is copied
     * straight into the base client.
     */
    public final void setClientConfig(ClientConfig adWebViewClient) {
        this.clientConfig = adWebViewClient;
        setNeedHybridLoad(adWebViewClient.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Every request is logged and recorded before any decision is made.
        Logger.w(StringDecoder.decodeString(new byte[]{}, 71), ByteStringDecoder.decodeString(new byte[]{}, 124) + str);
        WebViewReporter.recordEvent(this.mUniqueId, StringDecoder.decodeString(new byte[]{}, 211));
        ClientConfig adWebViewClient = this.clientConfig;
        if (adWebViewClient != null && adWebViewClient.isWithinTimeWindow()) {
            // The page listener gets the first say; if it returns true, the URL is consumed and
            // handleUrlScheme never runs.
            if (!(this.clientConfig.getPageListener() != null && this.clientConfig.getPageListener().shouldOverrideUrlLoading(webView, str))) {
                if (!handleUrlScheme(str)) {
                    // The base client decides only when neither the page listener nor
                    // handleUrlScheme consumed the URL.
                    return super.shouldOverrideUrlLoading(webView, str);
                }
            }
            return true;
        }
        // With no config, or outside the time window, every URL is blocked by returning true.
        return true;
    }
}
