/*
 * Shows splash ads through two paths that share one container, skip label, listener and timeout.
 * showAd inflates the splash layout into a layer and loadSplashAd fetches and shows an ad at once,
 * reporting events to the listener or to AdItem.report. getPendingAds only fetches, keeping the ad
 * in pendingAds by request id and reporting load, price and win or loss. showAdWithRequest later
 * takes that ad and hands it to attachSplashView, which shows it after layout and arms a 6-second
 * timeout. dismiss and clearSplash tear the splash down and reset the shared state both paths use.
 */
package ad.splash;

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
import com.lur.obf.hBslf;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.util3.LogHelper;
import ad.bridge.AdItem;
import ad.bridge.ActivityHook;
import ad.bridge.AdLayerManager;
import app.config3.NoticeConfig;
import ad.view.AdViewUtils;
import ad.bridge.AdItem.AdEvent;
import ad.banner.view2.AdBidNotifier;
import ad.banner.view2.AdSdkInitializer;
import ad.banner.view2.EventReporter;

public class SplashAdManager extends AdBidNotifier {

    /**
     * Built on the constructing thread's looper; it only runs timeoutRunnable, which clearSplash
     * cancels.
     */
    private final Handler handler;
    /**
     * Set only by the immediate-show path's onADPresent and never reset here, so a later dismiss
     * can report DISMISS for a splash that was never presented.
     */
    private boolean presented = false;
    private ViewGroup adContainer;

    /**
     * True from showAd or attachSplashView until clearSplash; dismiss and the timeout both check
     * it.
     */
    public boolean splashActive = false;
    /**
     * Set only by showAd after its id check passes; used as the slot in static reports when no
     * listener is attached.
     */
    private String posId = "";
    private static SplashAdManager instance;
    private RelativeLayout splashContainer;
    private TextView skipView;
    /**
     * Replaced by each attachSplashView call; when null, the immediate-show callbacks fall back to
     * AdItem.report.
     */
    private AdItem adListener = null;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * The constructor also stores itself as the instance, so the most recently built manager is
     * the one getInstance returns to the prefetch callbacks.
     */
    public SplashAdManager() {
        instance = this;
        handler = new Handler();
    }

    /**
     * Creates an SDK splash with timeout argument 0 and loads and shows it directly in the
     * container; each callback below forwards to adListener when set, else reports by posId.
     */
    private void loadSplashAd(Activity activity, ViewGroup container, String posId) {
        SplashAD splashAD = new SplashAD(activity, posId, new SplashADListener() {
            public void onADDismissed() {
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 38), hBslf.ooooo0(new byte[]{}, 113));
                SplashAdManager.this.dismiss();
            }

            // dismiss runs first and already calls adListener.onDismiss, so a listener hears the
            // dismissal before onNoAd.
            public void onNoAD(final AdError error) {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 216), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 32) + error.getErrorCode() + oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 238) + error.getErrorMsg());
                SplashAdManager.this.dismiss();
                if (adListener != null) {
                    adListener.onNoAd(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdItem.report(hBslf.ooooo0(new byte[]{}, 36), AdEvent.FAIL, SplashAdManager.this.posId);
                }

            }

            public void onADPresent() {
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 50), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 68));
                if (adListener != null) {
                    adListener.onPresent();
                } else {
                    AdItem.report(hBslf.ooooo0(new byte[]{}, 114), AdEvent.PRESENT, SplashAdManager.this.posId);
                }

                // Set after the present event so a dismiss can report DISMISS.
                SplashAdManager.this.presented = true;
            }

            public void onADClicked() {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 68), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 1));
                if (adListener != null) {
                    adListener.onClick();
                } else {
                    AdItem.report(hBslf.ooooo0(new byte[]{}, 195), AdEvent.CLICK, SplashAdManager.this.posId);
                }

            }

            public void onADExposure() {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 80), hBslf.ooooo0(new byte[]{}, 221));
            }

            public void onADTick(long millisUntilFinished) {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 18), oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.oo00oo0(new byte[]{}, 1, new StringBuilder().append(hBslf.ooooo0(new byte[]{}, 141)).append(millisUntilFinished)));
                // Rounds to whole seconds; 2400 ms gives 2, 1600 ms gives 2 and 400 ms gives 0.
                skipView.setText(String.format(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 26), Math.round(millisUntilFinished / 1000f)));
                // Close early once the countdown shows zero
                if (skipView.getText().toString().contains(String.valueOf(0)) && millisUntilFinished % 1000 < 500) {
                    // With 400 ms left the rounded value is 0 and 400 % 1000 is under 500, so if
                    // the label text contains a 0 the splash closes without waiting for the SDK's
                    // dismissal.
                    LogHelper.info(hBslf.ooooo0(new byte[]{}, 30), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 129));
                    SplashAdManager.this.dismiss();
                }
            }

            public void onADLoaded(long arg0) {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 242), oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.o0oOoooo(new byte[]{}, 164, new StringBuilder(), arg0));
                if (adListener != null) {
                    adListener.onLoaded();
                } else {
                    // Without a listener, loading is reported as both a load and an exposure at
                    // once.
                    AdItem.report(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 190), AdEvent.LOAD, SplashAdManager.this.posId);
                    AdItem.report(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 74), AdEvent.EXPOSE, SplashAdManager.this.posId);
                }

            }
        }, 0);
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Prefetched ads by request id: getPendingAds adds them before fetching, and showAdWithRequest
     * removes one once it is shown.
     */
    private final SparseArray<SplashAD> pendingAds = new SparseArray();
    /**
     * Raised when a prefetched ad presents; the next dismissal consumes it and calls
     * adListener.onPresent once.
     */
    private boolean shouldNotifyDismiss = false;

    @SuppressLint("AllowAllHostnameVerifier")
    public void showAd(String slotId, String registerId, String skipView) {
        // The SDK is initialized with registerId before the ids are checked, so init runs even
        // when they are null or empty.
        LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 227), hBslf.ooooo0(new byte[]{}, 99));
        AdSdkInitializer.initAdSdk(registerId);
        splashActive = true;
        // A missing slot or register id ends the request: the listener gets an error and a
        // dismissal, then dismiss clears any splash.
        if (registerId == null || registerId.length() == 0 || slotId == null || slotId.length() == 0) {
            if (adListener != null) {
                adListener.onError("", hBslf.ooooo0(new byte[]{}, 245));
                adListener.onDismiss();
            }
            dismiss();
            return;
        }
        posId = slotId;
        // The layout is inflated with the layer's activity and added at -1 by -1, which is
        // MATCH_PARENT in both directions.
        splashContainer = (RelativeLayout) AdLayerManager.getInstance().getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        AdLayerManager.getInstance().findLayer(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 84)).addView(splashContainer, new ViewGroup.LayoutParams(-1, -1));
        adContainer = (ViewGroup) splashContainer.findViewById(R.id.ans);
        // The notice view is optional; it goes into the ad container only when NoticeConfig
        // returns one.
        View skipView1 = NoticeConfig.getInstance().createView(AdLayerManager.getInstance().getActivity(), false);
        if (skipView1 != null) {
            adContainer.addView(skipView1);
        }
        this.skipView = (TextView) splashContainer.findViewById(R.id.mit);
        // The label stays hidden, though onADTick still updates its text.
        this.skipView.setVisibility(View.INVISIBLE);
        loadSplashAd(AdLayerManager.getInstance().getActivity(), adContainer, slotId);
    }

    /**
     * Passes pendingAds and the callback to the inherited reportLoss; the bidding onFail handler
     * calls this.
     */
    public void fetchAd(AdItem adCallback) {
        reportLoss(pendingAds, adCallback);
    }

    public void showAdWithRequest(AdItem adCallback, ActivityHook presist) {
        // Needs a host activity; without one the callback gets an error and nothing is shown.
        if (presist == null || presist.getActivity() == null) {
            LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 200), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 83));
            adCallback.onError("", oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 79));
            return;
        }
        // Only an ad prefetched under the same request id can be shown; otherwise the callback
        // gets an error.
        SplashAD ad = pendingAds.get(adCallback.getRequestId());
        if (ad != null) {
            attachSplashView(presist, ad, adCallback);
            reportWin(pendingAds, adCallback);
            // Removed after showing so the same request id cannot show the ad twice.
            pendingAds.remove(adCallback.getRequestId());
        } else {
            adCallback.onError("", oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 113));
        }

    }

    /**
     * Swaps in a new splash for a prefetched ad: any previous container is detached and its
     * listener told onDismiss before adCallback replaces it.
     */
    public void attachSplashView(ActivityHook presist, final SplashAD ad, AdItem adCallback) {
        splashActive = true;
        LogHelper.info(hBslf.ooooo0(new byte[]{}, 226), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 60));
        if (splashContainer != null) {
            ViewGroup parent = (ViewGroup) splashContainer.getParent();
            if (parent != null) {
                parent.removeView(splashContainer);
            }
            if (adListener != null) {
                adListener.onDismiss();
            }
        }
        adListener = adCallback;
        splashContainer = (RelativeLayout) presist.getActivity().getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        // The new container is handed to the host through onViewEvent instead of the layer used by
        // showAd.
        presist.onViewEvent(splashContainer, oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 205));
        adContainer = (ViewGroup) splashContainer.findViewById(R.id.ans);
        skipView = (TextView) splashContainer.findViewById(R.id.mit);
        this.skipView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // Show the ad once the container has been laid out
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on the first layout pass, when the container has a height, then removes itself
            // so the ad is shown and the timeout posted only once.
            public void onGlobalLayout() {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 245), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 164) + adContainer.getHeight());
                ad.showAd(adContainer);
                // Starts the 6000 ms limit; clearSplash cancels it if the splash ends sooner.
                handler.postDelayed(timeoutRunnable, 6000L);
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // Closes the splash if it is still shown after the timeout
    private final Runnable timeoutRunnable = new Runnable() {
        public void run() {
            if (SplashAdManager.this.splashActive) {
                SplashAdManager.this.dismiss();
            }

        }
    };

    /**
     * Notifies the listener, reports DISMISS only if the ad presented and the splash is active,
     * then clears; the check must come before clearSplash, which sets splashActive to false.
     */
    public void dismiss() {
        if (adListener != null) {
            adListener.onDismiss();
        }

        if (presented && splashActive) {
            AdItem.report(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 27), AdEvent.DISMISS, posId);
        }

        clearSplash();
    }

    /**
     * Notifies the given callback rather than adListener and clears the splash of the instance
     * getInstance returns.
     */
    public void dismissCallback(AdItem adCallback) {
        adCallback.onDismiss();
        SplashAdManager.getInstance().clearSplash();
    }

    /**
     * Detaches and drops the container, cancels the timeout and marks the splash inactive;
     * adListener and presented are left as they are.
     */
    public void clearSplash() {
        AdViewUtils.removeView(splashContainer);
        splashContainer = null;
        handler.removeCallbacks(timeoutRunnable);
        splashActive = false;
    }

    /**
     * Fetches without showing, using the application context, for later display by
     * showAdWithRequest.
     */
    public void getPendingAds(final AdItem callback) {
        final SplashAD splashAD = new SplashAD(AdLayerManager.getInstance().getApplication(), callback.getPosId(), new SplashADListener() {
            public void onADDismissed() {
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 218), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 118));
                if (shouldNotifyDismiss) {
                    // adListener here is the listener attachSplashView set when this ad was shown.
                    adListener.onPresent();
                    shouldNotifyDismiss = false;
                }

                SplashAdManager.getInstance().dismiss();
            }

            public void onNoAD(final AdError error) {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 251), hBslf.ooooo0(new byte[]{}, 167) + error.getErrorCode() + oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 108) + error.getErrorMsg());
                int errorCode = error.getErrorCode();
                // These codes close the splash and are reported as errors
                if (errorCode == 5012 || errorCode == 4004 || errorCode == 4005 || errorCode == 4015) {
                    SplashAdManager.getInstance().dismiss();
                    callback.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    return;
                }
                callback.onNoAd(String.valueOf(error.getErrorCode()), error.getErrorMsg());
            }

            public void onADPresent() {
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 82), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 192));
                SplashAdManager.this.shouldNotifyDismiss = true;
            }

            public void onADClicked() {
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 217), hBslf.ooooo0(new byte[]{}, 131));
                callback.onClick();
            }

            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                // Builds the tick log text from the remaining milliseconds.
                oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.oO0o0O0(new byte[]{}, 165, builder, millisUntilFinished);
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 120), oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.oOooo(new byte[]{}, 73, builder));
            }

            public void onADExposure() {
                LogHelper.info(hBslf.ooooo0(new byte[]{}, 34), hBslf.ooooo0(new byte[]{}, 73));
                callback.onExposure();
                // Exposure is forwarded first, then EventReporter flushes its stored records for
                // this callback.
                EventReporter.flushRecords(callback);
            }

            public void onADLoaded(long arg0) {
                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 127), oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.o0oOoooo(new byte[]{}, 199, new StringBuilder(), arg0));
                // Finds this same ad again by request id; it is null if the entry was removed.
                SplashAD splashAD = pendingAds.get(callback.getRequestId());
                if (splashAD != null) {
                    String apkInfoUrl = splashAD.getApkInfoUrl();
                    LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 43), oo0Oo0oO.oOOoooOO.o00O0o00.ooooo0.ooooo0.O00O0(new byte[]{}, 103, new StringBuilder(), apkInfoUrl));
                    // The extra value is copied only when the extra-info map exists and holds a
                    // non-empty string.
                    if (splashAD.getExtraInfo() != null && !TextUtils.isEmpty((String) splashAD.getExtraInfo().get(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 190)))) {
                        callback.setExtra(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 134), ((String) splashAD.getExtraInfo().get(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 164))));
                    }

                    // The price is the ad's own ECPM when bidding and the callback's ECPM
                    // otherwise; appending "" turns, e.g., 150 into "150".
                    EventReporter.recordEvent(callback, apkInfoUrl, (callback.isBidding() ? new StringBuilder().append(splashAD.getECPM()) : new StringBuilder().append(callback.getEcpm())).append("").toString());
                }

                callback.onLoaded();
                // Bidding requests must await the auction result; others report a win at once.
                if (callback.isBidding()) {
                    if (splashAD == null) {
                        callback.onNoAd("", oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 18));
                    } else {
                        callback.setBiddingCallback(new AdItem.AdCallback() {
                            public void onWin() {
                                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 5), hBslf.ooooo0(new byte[]{}, 23));
                                callback.reportWin();
                            }

                            public void onFail() {
                                LogHelper.info(oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 221), oo0Oo0oO.oOOoooOO.oooO000o.ooooo0.ooooo0.ooooo0.ooooo0(new byte[]{}, 164));
                                // A lost auction goes through fetchAd, which reports the loss for
                                // this request.
                                fetchAd(callback);
                            }
                        });
                        // A value of -1 is treated as no price, so the request ends with onNoAd
                        // instead of reporting an ECPM.
                        if (splashAD.getECPM() != -1) {
                            callback.reportEcpm(splashAD.getECPM());
                            return;
                        }

                        callback.onNoAd("", hBslf.ooooo0(new byte[]{}, 1));
                        return;
                    }
                } else {
                    callback.reportWin();
                }

            }
        });
        // Stored before fetching so onADLoaded can find the ad by request id.
        this.pendingAds.put(callback.getRequestId(), splashAD);
        splashAD.fetchAdOnly();
    }
}
