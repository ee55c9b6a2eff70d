/*
 * Runs splash ads from the SplashAD SDK on two paths that share this singleton's layout,
 * container, countdown view and flags. On the direct path, requestAd inflates a splash layout into
 * a layer from AdLayerManager, and requestSplashAd then fetches and shows an ad in one step. Each
 * event goes either to the stored AdItem callback or to AdItem.reportEvent. On the prefetch path,
 * prefetchAd loads an ad per slot into adCache without showing it and settles bidding on the
 * caller's AdItem. Later, showAdInHost takes the cached ad, shows it in a host activity through
 * showSplashAd, reports the win and removes the cache entry. Teardown goes through finishSplash or
 * dismissAd, which both detach the layout through releaseAdView; releaseAdView also cancels the
 * timeout that showSplashAd arms.
 */
package ad.banner.view2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.config3.NoticeConfig;
import app.util3.LogHelper;
import ad.view.AdViewUtils;

/**
 * Extends AdBidNotifier, whose reportLoss and reportWin receive adCache and an AdItem to settle
 * bidding outcomes.
 */
public class SplashAdManager extends AdBidNotifier {
    /**
     * Holds the most recently constructed manager, because the constructor overwrites it each
     * time.
     */
    private static SplashAdManager sInstance;

    /**
     * Callback of the ad shown through showSplashAd. While it is null, the direct-request listener
     * reports events itself through AdItem.reportEvent.
     */
    private AdItem callback = null;

    /**
     * Slot id of the last direct request that passed validation, used as the tag in reportEvent
     * calls.
     */
    private String posId = "";
    /**
     * True from requestAd or showSplashAd until releaseAdView runs. It gates the timeout task and
     * the FINISH report.
     */
    public boolean adActive = false;

    /**
     * Set when the direct-path ad reports onADPresent. finishSplash sends FINISH only when this
     * flag and adActive are both true.
     */
    private boolean pendingShow = false;
    /**
     * Prefetched ads keyed by AdItem slot id. prefetchAd stores an entry before loading, and
     * showAdInHost removes it after showing. A second prefetch for the same slot replaces the
     * earlier ad.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();

    private ViewGroup splashContainer;
    private TextView countdownView;

    /**
     * Set by the prefetch listener's onADPresent and cleared in its onADDismissed after onPresent
     * has been forwarded.
     */
    private boolean adPresented = false;
    /**
     * Posted for 6000 ms once showSplashAd hands the ad to its container, and forces finishSplash
     * if the ad is still active by then. releaseAdView removes it, so a finished ad gets no late
     * teardown.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // 超时处理
            if (adActive) {
                finishSplash();
            }
        }
    };


    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * this manager.
     */
    private final Handler handler = new Handler();
    private RelativeLayout adLayout;

    public SplashAdManager() {
        sInstance = this;
    }

    /**
     * Creates the instance lazily on first use; later calls return whatever the last constructor
     * stored.
     */
    public static SplashAdManager getInstance() {
        if (sInstance== null) {
            sInstance = new SplashAdManager();
        }
        return sInstance;
    }

    /**
     * 请求开屏广告的核心方法
     * 创建开屏广告对象，设置广告事件监听器，并处理广告生命周期事件
     *
     * @param activity 当前Activity，用于广告展示
     * @param container 广告容器ViewGroup，用于承载广告内容
     * @param adPosId 广告位ID，用于标识具体的广告位
     */
    private void requestSplashAd(Activity activity, ViewGroup container, String adPosId) {
        // Each event goes to callback when one is set; otherwise it is reported through
        // AdItem.reportEvent with posId.
        SplashADListener listener = new SplashADListener() {
            // 广告点击回调
            @Override
            public void onADClicked() {
                LogHelper.info(
                        StringDecoder.decodeString(new byte[]{}, 226),
                        StringDecoder.decodeString(new byte[]{}, 131));
                if (callback != null) {
                    callback.onClick(); // 触发自定义点击回调
                } else {
                    // 上报点击事件统计
                    AdItem.reportEvent(
                            app.codec.strings.StringDecoder.decodeString(new byte[]{}, 31),
                            AdItem.AdEvent.CLICK,
                            posId);
                }}
            // 资源加载完成回调
            @Override
            public void onADLoaded(long expireTimestamp) {
                String msg = StringDecoder.decodeString(new byte[]{}, 176) + expireTimestamp;
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 21), msg);


                // 触发加载成功回调
                if (callback != null) {
                    // With a callback only onLoaded fires. Without one, both EXPOSE and LOADED are
                    // reported here, so on this path exposure is counted at load time.
                    callback.onLoaded(); // 触发自定义加载成功回调
                } else {
                    // 上报曝光和加载成功事件统计
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 109), AdItem.AdEvent.EXPOSE, posId);
                    AdItem.reportEvent(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 138), AdItem.AdEvent.LOADED, posId);
                }
            }

            // 广告展示成功回调，证明广告当前正在展示
            @Override
            public void onADPresent() {
                LogHelper.info(
                        StringDecoder.decodeString(new byte[]{}, 50),
                        app.codec.strings.StringDecoder.decodeString(new byte[]{}, 198));
                if (callback != null) {
                    callback.onPresent(); // 触发自定义展示回调
                } else {
                    // 上报展示事件统计
                    AdItem.reportEvent(
                            app.codec.strings.StringDecoder.decodeString(new byte[]{}, 68),
                            AdItem.AdEvent.PRESENT,
                            posId);
                }
                // Arms the FINISH report in finishSplash, after the present callback or report has
                // already gone out.
                pendingShow = true; // 标记广告已展示
            }
            // 倒计时回调，返回剩余时间
            @Override
            public void onADTick(long millisUntilFinished) {
                String msg = StringDecoder.decodeString(new byte[]{}, 166) + millisUntilFinished + StringDecoder.decodeString(new byte[]{}, 144);
                LogHelper.info(StringDecoder.decodeString(new byte[]{}, 32), msg);
                // Rounds the remaining milliseconds to whole seconds: 4600 ms gives 4.6, which
                // rounds to 5, and 400 ms gives 0.
                countdownView.setText(String.format(StringDecoder.decodeString(new byte[]{}, 174), Math.round(millisUntilFinished / 1000f)));
                // 倒计时显示 0 且剩余不足半秒时结束开屏
                if (countdownView.getText().toString().contains(String.valueOf(0)) && millisUntilFinished % 1000 < 500) {
                    LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 190), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 20));
                    finishSplash(); // 广告结束后处理逻辑
                }
            }

            // 广告关闭回调
            @Override
            public void onADDismissed() {
                LogHelper.info(StringDecoder.decodeString(new byte[]{}, 121), StringDecoder.decodeString(new byte[]{}, 240));
                // Dismissal tears down at once through finishSplash, which releases the callback
                // and detaches the layout.
                finishSplash(); // 处理广告关闭后的逻辑
            }
            // 广告曝光回调
            @Override
            public void onADExposure() {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 245), StringDecoder.decodeString(new byte[]{}, 1));
            }
            // 无广告回调
            @Override
            public void onNoAD(AdError error) {
                String msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 226)
                        + error.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 110)
                        + error.getErrorMsg();
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 220), msg);
                // Teardown runs first, so callback.onError arrives after finishSplash has already
                // called release on the same callback.
                finishSplash(); // 处理无广告情况

                if (callback != null) {
                    callback.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 116), AdItem.AdEvent.NO_AD, posId);
                }
            }
        };
        // Unlike prefetchAd, which only fetches, this ad is fetched and shown into the container
        // in a single call.
        SplashAD splashAD = new SplashAD(activity, adPosId, listener, 0);
        splashAD.fetchAndShowIn(container);
    }


    /**
     * Displays nothing itself; it only passes adCache and cb to reportLoss from AdBidNotifier.
     */
    public void showAd(AdItem cb) {
        reportLoss(adCache,cb);
    }

    /**
     * Builds the ad against the application context rather than an activity, caches it under cb's
     * slot id and starts a fetch without showing it. All outcomes flow back into cb, and display
     * is triggered through cb.show() once the bid is won or when cb is not bidding.
     */
    public void prefetchAd(AdItem cb) {
        SplashAD splashAD = new SplashAD(AdLayerManager.getInstance().getApplication(), cb.getPosId(), new SplashADListener() {
            @Override
            public void onADLoaded(long l) {
                LogHelper.info(StringDecoder.decodeString(new byte[]{}, 223), StringDecoder.decodeString(new byte[]{}, 78) + l);
                // Reads the ad back from the cache, so the result is null if showAdInHost has
                // already removed this slot's entry.
                SplashAD ad = adCache.get(cb.getSlotId());
                if (ad != null) {
                    String currentApkUrl = ad.getApkInfoUrl();
                    LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 165),
                            app.codec.strings.StringDecoder.decodeString(new byte[]{}, 59)
                                    + currentApkUrl);
                    // A single extra-info value is copied into cb through setExtra, and only when
                    // the map exists and that value is a non-empty string.
                    if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty(
                            (String) ad.getExtraInfo().get(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 238)))) {
                        cb.setExtra(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 56),
                                (String) ad.getExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 63)));
                    }
                    // Bidding slots record the ad's own eCPM and other slots their floor eCPM,
                    // passed as a string; a floor of 500 becomes "500".
                    int price = cb.isBidding() ? ad.getECPM() : cb.getFloorEcpm();
                    EventReporter.recordEvent(cb,currentApkUrl,price + "");
                }

                // onLoaded goes out before any bid handling, even when no cached ad was found.
                cb.onLoaded();

                // For bidding slots the bid callback decides the outcome: a win shows the ad, a
                // loss goes to reportLoss. A missing ad, or an eCPM of -1, ends in onError instead
                // of setEcpm.
                if (cb.isBidding()) {
                    if (ad == null) {
                        cb.onError("", StringDecoder.decodeString(new byte[]{}, 95));
                    } else {
                        AdItem.AdCallback adCallback = new AdItem.AdCallback() {
                            @Override
                            public void onFail() {
                                LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 246),
                                        StringDecoder.decodeString(new byte[]{}, 141));
                                reportLoss(adCache, cb);
                            }

                            @Override
                            public void onWin() {
                                LogHelper.debugWithTrace(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 196),
                                        app.codec.strings.StringDecoder.decodeString(new byte[]{}, 187));
                                cb.show();
                            }
                        };
                        cb.setBidCallback(adCallback);
                        // -1 counts as no usable price; any other value is handed to cb for the
                        // auction.
                        if (ad.getECPM() != -1) {
                            cb.setEcpm(ad.getECPM());
                        } else {
                            cb.onError("", app.codec.strings.StringDecoder.decodeString(new byte[]{}, 35));
                        }
                    }
                } else {
                    // Non-bidding slots go straight to display.
                    cb.show();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 43), StringDecoder.decodeString(new byte[]{}, 133)
                        + error.getErrorCode() + StringDecoder.decodeString(new byte[]{}, 157)
                        + error.getErrorMsg());
                // These four codes take the onFail path and also tear down any splash on screen
                // through the shared instance. Every other code only reports onError.
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004 || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {
                    SplashAdManager.getInstance().finishSplash();
                    cb.onFail(String.valueOf(error.getErrorCode()), error.getErrorMsg()); // 预加载阶段
                } else {
                    cb.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADDismissed() {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 172), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 216));
                // Forwards onPresent to the manager's callback field, not to cb, and only if
                // onADPresent ran first. The flag is then cleared for the next ad.
                if (adPresented) {
                    callback.onPresent();
                    adPresented = false;
                }
                SplashAdManager.getInstance().finishSplash();
            }

            @Override
            public void onADPresent() {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 240), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 65));
                adPresented = true;
            }

            @Override
            public void onADClicked() {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 231), StringDecoder.decodeString(new byte[]{}, 250));
                cb.onClick();
            }

            @Override
            public void onADTick(long l) {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 246), StringDecoder.decodeString(new byte[]{}, 236) + l + StringDecoder.decodeString(new byte[]{}, 143));
            }

            @Override
            public void onADExposure() {
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 186), StringDecoder.decodeString(new byte[]{}, 49));
                // Exposure flushes the records EventReporter.recordEvent stored for this cb at
                // load time.
                cb.onExposure();
                EventReporter.flushRecords(cb);
            }
        });
        // Cached before fetchAdOnly, so onADLoaded can find the ad by slot id.
        adCache.put(cb.getSlotId(), splashAD);
        splashAD.fetchAdOnly();
    }

    // 应用显示广告的具体实现
    public void showAdInHost(AdItem cb, ActivityHook host) {
        // A missing host or activity fails at once and leaves the cached ad in place.
        if (host == null || host.getActivity() == null) {
            // 宿主不可用时直接回调失败
            LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 83), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 36));
            cb.onFail("", app.codec.strings.StringDecoder.decodeString(new byte[]{}, 135));
            return;
        }
        // 正常显示流程
        SplashAD ad = adCache.get(cb.getSlotId());
        // Shows the ad, then reports the win, then removes the entry, so a second call for the
        // same slot ends in onFail.
        if (ad != null) {
            showSplashAd(host, ad, cb);
            reportWin(adCache,cb);
            adCache.remove(cb.getSlotId());
        } else {
            cb.onFail("", StringDecoder.decodeString(new byte[]{}, 202));
        }
    }


    /**
     * Direct one-step splash: initialises the SDK with channelCode and marks the manager active
     * before validating. A null or empty channel or slot id fails and releases the current
     * callback, then tears down. Otherwise the layout goes into the layer, an optional notice view
     * is added, and requestSplashAd fetches and shows the ad.
     */
    @SuppressLint("AllowAllHostnameVerifier")
    public void requestAd(String adPosId, String channelCode, String promotionId) {
        LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 76),
                app.codec.strings.StringDecoder.decodeString(new byte[]{}, 2));

        AdSdkInitializer.initAdSdk(channelCode);

        // Set before validation, so the early-exit finishSplash passes through releaseAdView and
        // clears the flag again.
        adActive = true;
        if (channelCode == null || channelCode.length() == 0 || adPosId == null || adPosId.length() == 0) {
            if (callback != null) {
                callback.onFail("", app.codec.strings.StringDecoder.decodeString(new byte[]{},165));
                callback.release();
            }
            finishSplash();
            return;
        }

        posId = adPosId;
        adLayout = (RelativeLayout) AdLayerManager.getInstance().getActivity().getLayoutInflater().inflate(R.layout.splash_ad, null);
        // Both -1 values are MATCH_PARENT, so the layout fills the layer.
        AdLayerManager.getInstance().findLayer(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 109)).addView(adLayout, new ViewGroup.LayoutParams(-1, -1));

        // 开屏请求
        splashContainer = adLayout.findViewById(R.id.yin);
        View noticeView = NoticeConfig.getInstance().createView(AdLayerManager.getInstance().getActivity(),false);
        if (noticeView != null) splashContainer.addView(noticeView);
        countdownView = adLayout.findViewById(R.id.j3p);
        // The countdown starts hidden; onADTick writes its text regardless of visibility.
        countdownView.setVisibility(View.INVISIBLE);
        requestSplashAd(AdLayerManager.getInstance().getActivity(), splashContainer, adPosId);
    }

    /**
     * Releases the current callback and reports FINISH only if a direct-path ad was presented
     * while still active, then detaches the layout.
     */
    public void finishSplash() {
        if (callback != null) {
            callback.release();
        }
        // Must be checked before releaseAdView, because that call clears adActive.
        if (pendingShow && adActive) {
            AdItem.reportEvent(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 65), AdItem.AdEvent.FINISH, posId);
        }
        releaseAdView();
    }




    /**
     * Releases cb rather than the stored callback and sends no FINISH report; only the layout is
     * detached.
     */
    public void dismissAd(AdItem cb) {
        cb.release();
        SplashAdManager.getInstance().releaseAdView();
    }

    /**
     * Leaves callback and pendingShow unchanged; only the view, the timeout and the active flag
     * are reset.
     */
    public void releaseAdView() {
        AdViewUtils.detachView(adLayout);
        adLayout = null;
        // 定时回调-finish
        handler.removeCallbacks(timeoutTask);
        // 状态
        adActive = false;
    }

    /**
     * Replaces any layout still attached from an earlier ad and adopts the new callback. It then
     * inflates a fresh layout, hands it to the host through onViewEvent and waits for the first
     * global layout before showing.
     */
    public void showSplashAd(ActivityHook host, SplashAD splashAd, AdItem callback) {
        adActive = true;
        LogHelper.info(StringDecoder.decodeString(new byte[]{}, 101),
                app.codec.strings.StringDecoder.decodeString(new byte[]{}, 220));

        // The previous callback is released only while a layout still exists. Once releaseAdView
        // has nulled adLayout, the old callback is simply overwritten.
        if (adLayout != null) {
            ViewGroup p = (ViewGroup) adLayout.getParent();
            if (p != null) {
                p.removeView(adLayout);
            }
            if (this.callback != null) {
                this.callback.release();
            }
        }
        this.callback = callback;

        adLayout = (RelativeLayout) host.getActivity().getLayoutInflater().inflate(R.layout.splash_ad, null);
        host.onViewEvent(adLayout,StringDecoder.decodeString(new byte[]{}, 186));
        splashContainer = adLayout.findViewById(R.id.yin);
        countdownView = adLayout.findViewById(R.id.j3p);
        countdownView.setVisibility(View.INVISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        ViewTreeObserver viewTreeObserver = splashContainer.getViewTreeObserver();
        // Waits for layout so the container has a measured height, which is logged, before showAd
        // runs. The timeout therefore starts from here and not from the call. The listener removes
        // itself, so the ad is shown and the timeout posted only once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                String msg = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 221)
                        + splashContainer.getHeight();
                LogHelper.info(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 202), msg);
                splashAd.showAd(splashContainer);
                handler.postDelayed(timeoutTask, 6000);
                splashContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


}
