/*
 * Drives an ad landing-page WebView inside a page presenter. onCreate finds the view; onBind
 * copies the page arguments and ad template from the caller context, builds a WebCardManager,
 * configures hybrid loading and a custom WebViewClient, loads the page URL and registers for
 * activity lifecycle callbacks; onUnbind releases the manager and unregisters. A WebCardListener
 * receives page events: a finished load sets canShow and reports stage five once, an error clears
 * canShow, and the JS bridge gets visibility, close, landing-page and component handlers. Activity
 * resume and pause call show and hide. When the ad info enables H5 jump interception, URL loads go
 * to a UrlReplacer raced against a main-thread timeout, and whichever path runs drives the
 * download handling.
 */
package com.kwad.components.core.page.webpage2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.components.core.webview.WebCardManager;
import com.kwad.components.core.webview.jshandler.CloseListener;
import com.kwad.components.core.webview.jshandler.CloseListenerHandler;
import com.kwad.components.core.webview.jshandler.JsHandlerCallback;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.PageVisibilityHandler;
import com.kwad.components.core.webview.tachikoma.callback.ComponentHandler;
import com.kwad.components.core.webview.tachikoma.callback.LandingPageHandler;
import com.kwad.components.core.webview.tachikoma.model.ClientParams;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.commercial.report2.CommercialReporter;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.lifecycle.ActivityCallbackListener;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.WebViewReporter;
import com.kwad.sdk.core.webview.client.AdWebViewClient;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.NetUtils;
import app.codec.strings.decoder.StringDecoder;

/**
 * 安卓广告落地页 Web 视图控制器
 * 负责管理 WebView 页面的加载、显示、隐藏以及与 JavaScript 交互
 * 实现了页面加载流程、生命周期管理和 URL 替换处理
 */
public final class AdWebViewPresenter extends BasePageHandler implements com.kwad.components.core.webview.jshandler.callback.PageCloseCallback {

    /** 主线程 Handler，用于在主线程执行延迟任务 */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 页面参数 */
    public AdWebViewActivityProxy.LaunchParams pageArgs;
    /** 当前广告模板 */
    public AdTemplate mAdTemplate;

    /**
     * Found in onCreate, so onCreate must run before onBind. onActivityDestroyed sets it to null
     * through clearAdWebView, which is why the delayed hybrid-load task checks it for null.
     */
    private KsAdWebView mAdWebView;

    /** 页面是否完全加载完成 */
    private boolean pageFinished = false;
    /** 是否可以显示页面 */
    private boolean canShow = false;

    /** JavaScript 处理器 */
    private CloseListenerHandler jsHandler;
    /** Web 视图管理器 */
    private WebCardManager webViewManager;
    /** 替换后的 URL */
    private String replacedUrl;
    /** 页面状态监听器 */
    private JsHandlerCallback pageStateListener;
    /** 超时任务 */
    private Runnable timeoutTask;

    /**
     * 设置 JavaScript 处理器
     * @param handler JavaScript 处理器
     * @return JavaScript 处理器
     */
    public static CloseListenerHandler setJsHandler(AdWebViewPresenter adWebViewPresenter, CloseListenerHandler handler) {
        // Like the other static setters, it returns its argument so the caller can use the
        // assignment inline. Here the anonymous inner classes use it to reach private state.
        adWebViewPresenter.jsHandler = handler;
        return handler;
    }

    /**
     * 获取替换后的 URL
     * @return 替换后的 URL
     */
    public static String getReplacedUrl(AdWebViewPresenter adWebViewPresenter) {
        // Read by both the timeout runnable and onSuccess. Either one sees the last value written,
        // by shouldOverrideUrlLoading or by onSuccess.
        return adWebViewPresenter.replacedUrl;
    }

    /**
     * 获取超时任务
     * @return 超时任务
     */
    public static Runnable getTimeoutTask(AdWebViewPresenter adWebViewPresenter) {
        // Holds only the most recent timeout runnable. Each intercepted URL load overwrites it, so
        // onSuccess removes whichever task was stored last.
        return adWebViewPresenter.timeoutTask;
    }

    /**
     * 获取 JavaScript 处理器
     * @return JavaScript 处理器
     */
    public static CloseListenerHandler getJsHandler(AdWebViewPresenter adWebViewPresenter) {
        return adWebViewPresenter.jsHandler;
    }

    /** 关闭处理器，处理 WebView 关闭逻辑 */
    private CloseListener closeHandler = new CloseListener() {
        @Override
        public final void onClose() {
            // The handler exists only after onRegisterJsHandlers has run. A close request that
            // arrives earlier does nothing.
            if (AdWebViewPresenter.getJsHandler(AdWebViewPresenter.this) != null) {
                AdWebViewPresenter.getJsHandler(AdWebViewPresenter.this).notifyClose();
            }
        }
    };

    /**
     * 获取关闭处理器
     * @return 关闭处理器
     */
    public static CloseListener getCloseHandler(AdWebViewPresenter adWebViewPresenter) {
        return adWebViewPresenter.closeHandler;
    }

    /**
     * 初始化 Web 视图
     */
    private void initWebView() {
        // 创建 WebView 管理器
        webViewManager = new WebCardManager();
        // The builder ties the manager to this presenter's WebView, the caller's container and
        // callbacks, and this object as the PageCloseCallback, whose closePage finishes the
        // activity. webViewListener is a field initializer, so it is already non-null when this
        // runs.
        WebCardManager.Builder builder =
                new WebCardManager.Builder()
                        // 设置广告模板
                        .setAdTemplate(mCallerContext.mAdTemplate)
                        // 设置页面 URL
                        .setPageUrl(mCallerContext.mPageUrl)
                        // 设置 Web 视图
                        .setWebView(mAdWebView)
                        .setContainer(mCallerContext.mContainer)
                        // 设置 Web 视图监听器
                        .setListener(webViewListener)
                        .setWebCardCallback(mCallerContext.mWebCardCallback)
                        .setCloseCallback(this);
        // 初始化 WebView 管理器
        webViewManager.init(builder);

        // 配置 WebView
        configWebView();
        // Stage four is reported before the page starts loading. Stage five follows from
        // onPageFinished on the first finished load.
        CommercialReporter.reportStageFour(mAdTemplate, pageArgs.getPageType(), pageArgs.getPageSource());
        AdWebViewClient webViewClient =
                new AdWebViewClient() {
                    @Override
                    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        // Every load records an event against mUniqueId and stores the URL as
                        // replacedUrl. If no replacement arrives, the timeout path therefore falls
                        // back to the original URL.
                        Log2.warn(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 105) + url);
                        WebViewReporter.recordEvent(mUniqueId,
                                com.mv.bl.StringDecoder.decode(new byte[]{}, 145));
                        AdInfo adInfo = AdInfoHelper2.getAdInfo(AdWebViewPresenter.this.mAdTemplate);
                        replacedUrl = url;
                        // Interception needs all three conditions: the ad info enables it, the
                        // network is connected, and the URL is valid. Otherwise the default client
                        // behaviour handles the URL.
                        if (AdInfoHelper.isInterceptH5JumpAppMarket(adInfo) && NetUtils.isNetworkConnected(mCallerContext.mContext) && NetUtils.isValidUrl(url)) {
                            final AdWebViewClient.ClientConfig clientConfig = getAdWebView(AdWebViewPresenter.this).getClientConfig();
                            final com.kwad.components.core.urlReplace.UrlReplacer c = new com.kwad.components.core.urlReplace.UrlReplacer();
                            // A per-load lock shared by the timeout runnable and onSuccess. It
                            // keeps the two paths from running their download handling at the same
                            // time.
                            final Object lock = new Object();

                            // Timeout path. It cancels the replacer, then passes replacedUrl to
                            // handleDownload; that is still the original URL unless onSuccess
                            // stored a new one. A result of 1 is reported as success and anything
                            // else as failure, with the flag false here and true in onSuccess.
                            setTimeoutTask(AdWebViewPresenter.this, new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (lock) {
                                        if (c != null) {
                                            c.cancel();
                                        }
                                        // Download handling runs only when the client config is
                                        // present, ready and allows downloads. Otherwise only a
                                        // log line is written.
                                        if (clientConfig != null && clientConfig.isReady() && clientConfig.isDownloadAllowed()) {
                                            int i = AdWebViewClient.handleDownload(clientConfig, getReplacedUrl(AdWebViewPresenter.this));
                                            if (i == 1) {
                                                AdLog.reportHandleSuccess(AdWebViewPresenter.this.mAdTemplate, false);
                                            } else {
                                                AdLog.reportHandleFailure(AdWebViewPresenter.this.mAdTemplate, false);
                                            }
                                        } else {
                                            Log2.info(StringDecoder.decode(new byte[]{}, 253), com.mv.bl.StringDecoder.decode(new byte[]{},
                                                    206));
                                        }
                                    }
                                }
                            });
                            // The delay comes from the ad info, and Handler delays are in
                            // milliseconds. For example, a value of 500 gives the replacer half a
                            // second before the timeout path runs.
                            getMainHandler().postDelayed(getTimeoutTask(AdWebViewPresenter.this), AdInfoHelper.getInterceptH5JumpTimeOut(adInfo));
                            // The replacer starts only after the timeout is posted. A fast success
                            // can therefore always find and remove the pending task.
                            c.replace(url, new com.kwad.components.core.urlReplace.UrlReplaceListener() {
                                @Override
                                public final void onSuccess(String newUrl) {
                                    synchronized (lock) {
                                        // The new URL is stored before the timeout is removed and
                                        // before handleDownload reads it back, so the download
                                        // uses the replaced address.
                                        setReplacedUrl(AdWebViewPresenter.this, newUrl);
                                        if (getTimeoutTask(AdWebViewPresenter.this) != null) {
                                            // 移除超时任务
                                            getMainHandler().removeCallbacks(getTimeoutTask(AdWebViewPresenter.this));
                                        }
                                        if (clientConfig != null && clientConfig.isReady() && clientConfig.isDownloadAllowed()) {
                                            int i = AdWebViewClient.handleDownload(clientConfig, getReplacedUrl(AdWebViewPresenter.this));
                                            if (i == 1) {
                                                AdLog.reportHandleSuccess(AdWebViewPresenter.this.mAdTemplate, true);
                                            } else {
                                                AdLog.reportHandleFailure(AdWebViewPresenter.this.mAdTemplate, true);
                                            }
                                        } else {
                                            Log2.info(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 66));
                                        }
                                    }
                                }
                            });
                            // Returning true stops the WebView from navigating to the URL itself.
                            // The timeout or success path takes over.
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                };
        // The client shares the ClientConfig that configWebView prepared, so configWebView must
        // run first. The client is set before loadUrl so the first navigation already goes through
        // shouldOverrideUrlLoading.
        webViewClient.setClientConfig(mAdWebView.getClientConfig());
        // 设置 WebView 客户端
        mAdWebView.setWebViewClient(webViewClient);
        // 加载页面 URL
        mAdWebView.loadUrl(mCallerContext.mPageUrl);
        // 通知 WebView 创建完成
        mAdWebView.onActivityCreate();
    }

    /** 页面加载完成标志 */
    public static boolean isPageFinished(AdWebViewPresenter adWebViewPresenter) {
        return adWebViewPresenter.pageFinished;
    }

    /** 配置 WebView */
    @SuppressLint("ClickableViewAccessibility")
    private void configWebView() {
        // 配置 WebView 客户端
        AdWebViewClient.ClientConfig config =
                mAdWebView
                        .getClientConfig()
                        // 保持活跃状态
                        .setKeepAlive(true)
                        // 设置广告模板
                        .setAdTemplate(mCallerContext.mAdTemplate)
                        // 禁用混合加载
                        .setHybridLoadEnabled(false);
        // Hybrid loading starts disabled. It is enabled by a delayed task when the delay is
        // positive, at once when the delay is 0, or on the first touch-down. With a negative
        // delay, neither branch runs and only a touch enables it.
        mAdWebView.setClientConfig(config);
        // 延迟启用混合加载
        if (AdInfoHelper.getHybridLoadDelay(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate)) > 0) {
            // The delay is read from the ad info again and passed as the post delay. For example,
            // a value of 2000 schedules enabling after that delay, if the view still exists then.
            ExceptionUtils.runOnUiThreadDelay(
                    new Runnable() {
                        @SuppressLint("")
                        @Override
                        public final void run() {
                            // Covers the case where onActivityDestroyed cleared the view before
                            // the delayed task ran.
                            if (getAdWebView(AdWebViewPresenter.this) != null) {
                                getAdWebView(AdWebViewPresenter.this).getClientConfig().setHybridLoadEnabled(true);
                            }
                        }
                    },
                    AdInfoHelper.getHybridLoadDelay(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate)));
        } else if (AdInfoHelper.getHybridLoadDelay(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate)) == 0) {
            if (mAdWebView != null) {
                mAdWebView.getClientConfig().setHybridLoadEnabled(true);
            }
        }
        // 设置触摸监听
        mAdWebView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        // Action 0 is MotionEvent.ACTION_DOWN, so the first finger contact enables
                        // hybrid loading. Returning false leaves the touch to the WebView's normal
                        // handling.
                        if (motionEvent.getAction() == 0) {
                            getAdWebView(AdWebViewPresenter.this).getClientConfig().setHybridLoadEnabled(true);
                        }
                        return false;
                    }
                });
    }

    /** 获取主线程 Handler */
    public static Handler getMainHandler() {
        // A single static Handler on the main looper is shared by all instances. The timeout task
        // is both posted and removed through it, so removeCallbacks finds the same queue.
        return mainHandler;
    }

    @Override
    public final void onBind() {
        // The page arguments and template are copied before initWebView, which reads mAdTemplate
        // and pageArgs for its stage reports.
        super.onBind();
        // 获取页面参数
        this.pageArgs = mCallerContext.mPageArgs;
        // 获取广告模板
        this.mAdTemplate = mCallerContext.mAdTemplate;
        // 初始化 Web 视图
        initWebView();
        // 注册页面生命周期监听器
        ActivityCallbackHub.getInstance();
        // Registers the lifecycle listener so that resume and pause drive show and hide. onUnbind
        // unregisters it, after which lifecycle events no longer reach this presenter.
        ActivityCallbackHub.register(this.activityLifecycleListener);
    }

    /** 隐藏 WebView 页面 */
    public final void hide() {
        // Unlike show, hiding does not check canShow. It acts on the caller context's WebView
        // rather than the mAdWebView field, and brackets the change with onHideStart and onHideEnd
        // when a listener is set.
        if (this.pageStateListener != null) {
            this.pageStateListener.onHideStart();
        }

        WebView webView = mCallerContext.mAdWebView;
        if (webView != null) {
            webView.setVisibility(android.view.View.GONE);
        }
        if (this.pageStateListener != null) {
            this.pageStateListener.onHideEnd();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // initWebView dereferences this view, so it must be found here before onBind runs.
        mAdWebView = (KsAdWebView) findViewById(R.id.ksad_video_webview);
    }

    /** 页面解绑时的处理逻辑 */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        // webViewManager is created only in initWebView, so onUnbind expects onBind to have run
        // first.
        webViewManager.release();
        ActivityCallbackHub.getInstance();
        ActivityCallbackHub.unregister(activityLifecycleListener);
    }

    /** 关闭页面 */
    @Override
    public final void closePage() {
        // Finishes the hosting activity when there is one. Without an activity the call does
        // nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** 显示 WebView 页面 */
    public final void show() {
        // canShow stays false until the first onPageFinished and becomes false again after
        // onPageError. A resume that happens before a successful load therefore leaves the page
        // hidden.
        if (!this.canShow) {
            return;
        }
        if (this.pageStateListener != null) {
            this.pageStateListener.onShowStart();
        }

        // An exception from the visibility change is reported instead of propagated, so onShowEnd
        // still runs afterwards.
        try {
            WebView webView = mCallerContext.mAdWebView;
            if (webView != null) {
                webView.setVisibility(android.view.View.VISIBLE);
            }
        } catch (Exception e) {
            com.kwad.components.core.exception.ExceptionReporter.reportSdkCaughtException(e);
        }

        if (this.pageStateListener != null) {
            this.pageStateListener.onShowEnd();
        }
    }

    /** Web 视图监听器 */
    private com.kwad.components.core.webview.WebCardListener webViewListener =
            new com.kwad.components.core.webview.WebCardListener() {
                @Override
                public final void onRegisterJsHandlers(JsBridge jsBridge, JsBridgeContext jsInterfaceContext) {
                    // Forwards visibility changes from the page's JavaScript to the caller's page
                    // state listener. The change is dropped when either the listener or the
                    // visibility info is null.
                    jsBridge.registerHandler(
                            new PageVisibilityHandler(
                                    new PageVisibilityHandler.Listener() {
                                        @Override
                                        public final void onVisibilityChanged(PageVisibilityHandler.VisibilityInfo adWebViewFragment) {
                                            TitleBarPresenter.PageStateListener listener = mCallerContext.mPageStateListener;
                                            if (listener != null && adWebViewFragment != null) {
                                                listener.onStateChanged(adWebViewFragment.visibility);
                                            }
                                        }
                                    }));
                    // The close handler is stored first and registered next. Its registration
                    // callback installs closeHandler on the caller context, so later closes reach
                    // this handler's notifyClose.
                    setJsHandler(AdWebViewPresenter.this, new CloseListenerHandler(new CloseListenerHandler.OnRegisterListener() {
                        @Override
                        public final void onRegister() {
                            mCallerContext.setCloseListener(getCloseHandler(AdWebViewPresenter.this));
                        }
                    }));
                    jsBridge.registerHandler(getJsHandler(AdWebViewPresenter.this));
                    jsBridge.registerHandler(
                            new LandingPageHandler(jsInterfaceContext,
                                    mCallerContext.mAdTemplate));
                    ClientParams clientParams = new ClientParams();
                    // For example, an auto-shown page passes pageIndex 1 to the component handler,
                    // and any other page passes 0.
                    clientParams.pageIndex = mCallerContext.mAutoShow ? 1 : 0;
                    jsBridge.registerHandler(new ComponentHandler(clientParams));
                }

                @Override
                public final boolean needDefaultHandlers() {
                    return true;
                }

                @Override
                public final boolean needCloseHandler() {
                    return true;
                }

                @Override
                public final void onPageError(int errorCode, String errorMsg) {
                    // An error blocks later show calls until another onPageFinished sets canShow
                    // again.
                    AdWebViewPresenter.setCanShow(AdWebViewPresenter.this, false);
                    CommercialReporter.reportErrorWithCode(mAdTemplate, pageArgs.getPageType(), pageArgs.getPageSource(),
                            errorCode, errorMsg);
                }

                @Override
                public final void onPageFinished() {
                    // canShow is set on every finish, but stage five is reported only the first
                    // time, because pageFinished is never reset to false.
                    AdWebViewPresenter.setCanShow(AdWebViewPresenter.this, true);
                    // 标记页面加载完成
                    if (!isPageFinished(AdWebViewPresenter.this)) {
                        markPageFinished(AdWebViewPresenter.this, true);
                        CommercialReporter.reportStageFive(mAdTemplate, pageArgs.getPageType(), pageArgs.getPageSource());
                    }
                    // Shows the page immediately only when the caller context asks for it.
                    // Otherwise the page waits for the next activity resume.
                    if (mCallerContext.shouldShowOnPageFinished()) {
                        show();
                    }
                }

                @Override
                public final void onPageStateListenerReady(JsHandlerCallback pageStateListener) {
                    // show and hide call the start and end callbacks only once this listener has
                    // arrived. Before that, they change visibility silently.
                    setPageStateListener(AdWebViewPresenter.this, pageStateListener);
                }

                @Override
                public final void onPageLoadResult(JsPageLoadHandler.JsHandlerEvent jsHandlerEvent) {
                    // Each result overwrites the flag, so the caller context keeps only the most
                    // recent load outcome.
                    mCallerContext.mPageLoadSuccess = jsHandlerEvent.isSuccess();
                }

                @Override
                public final void onWebClose(WebCloseStatus cardCloseType) {
                    // The close status is forwarded only when the caller context has a close
                    // listener.
                    if (mCallerContext.mWebCardCloseListener != null) {
                        mCallerContext.mWebCardCloseListener.onWebCardClose(cardCloseType);
                    }
                }
            };

    /** 设置是否可以显示页面 */
    public static boolean setCanShow(AdWebViewPresenter adWebViewPresenter, boolean canShow) {
        adWebViewPresenter.canShow = canShow;
        return canShow;
    }

    /** 设置页面状态监听器 */
    public static JsHandlerCallback setPageStateListener(AdWebViewPresenter adWebViewPresenter, JsHandlerCallback pageStateListener) {
        adWebViewPresenter.pageStateListener = pageStateListener;
        return pageStateListener;
    }

    /** 标记页面加载完成 */
    public static boolean markPageFinished(AdWebViewPresenter adWebViewPresenter, boolean pageFinished) {
        adWebViewPresenter.pageFinished = true;
        return true;
    }

    /** 获取 Web 视图 */
    public static KsAdWebView getAdWebView(AdWebViewPresenter adWebViewPresenter) {
        return adWebViewPresenter.mAdWebView;
    }

    /** 清空 Web 视图 */
    public static KsAdWebView clearAdWebView(AdWebViewPresenter adWebViewPresenter, KsAdWebView mAdWebView) {
        adWebViewPresenter.mAdWebView = null;
        return null;
    }

    /** 设置超时任务 */
    public static Runnable setTimeoutTask(AdWebViewPresenter adWebViewPresenter, Runnable timeoutTask) {
        adWebViewPresenter.timeoutTask = timeoutTask;
        return timeoutTask;
    }

    /** 设置替换后的 URL */
    public static String setReplacedUrl(AdWebViewPresenter adWebViewPresenter, String replacedUrl) {
        adWebViewPresenter.replacedUrl = replacedUrl;
        return replacedUrl;
    }

    /**
     * Resume and pause drive show and hide. Destroy tears down the WebView only when the destroyed
     * activity is this presenter's own.
     */
    private final com.kwad.sdk.core.lifecycle.ActivityLifecycleCallback activityLifecycleListener =
            new ActivityCallbackListener() {
                @Override
                public final void onActivityResumed(Activity activity) {
                    super.onActivityResumed(activity);
                    show();
                }

                @Override
                public final void onActivityPaused(Activity activity) {
                    super.onActivityPaused(activity);
                    hide();
                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    super.onActivityDestroyed(activity);
                    // The equality check stops another activity's destruction from releasing this
                    // view.
                    if (getAdWebView(AdWebViewPresenter.this) != null
                            && getActivity() != null
                            && getActivity().equals(activity)) {
                        getAdWebView(AdWebViewPresenter.this).onActivityDestroy();
                        clearAdWebView(AdWebViewPresenter.this, null);
                    }
                }

                // The Object-typed variants cast their argument and delegate to the Activity
                // methods. An argument that is not an Activity throws ClassCastException.
                public final void onPaused(Object activity) {
                    onActivityPaused((Activity) activity);
                }

                public final void onDestroyed(Object activity) {
                    onActivityDestroyed((Activity) activity);
                }

                public final void onResumed(Object activity) {
                    onActivityResumed((Activity) activity);
                }
            };
}
