/*
 * Runs a combined shake-and-slide interaction on a splash ad. onBind reads the slide settings from
 * the ad info, inflates a slide path view, and converts a slide at least as long as the configured
 * distance in dp. It also converts a tap that lands on the shake button, or any tap when full-area
 * clicks are on. initView finds the combo views and, after layout, stores the button's screen
 * rectangle. The tap hit test compares the tap, moved into screen coordinates, with that
 * rectangle. The shake sensor lifecycle and shake conversion are driven by the controller through
 * SplashPresenterListener, and getSafeContext provides a context for every call that needs one.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.components.ad.splashscreen.SplashPresenterListener;
import com.kwad.components.ad.splashscreen.SplashShakeTextHelper;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.downloadtips.ConfirmDialog;
import com.kwad.components.core.webview.tachikoma.stats.ElementShowRecorder;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.shake.ShakeDetector;
import com.kwad.sdk.core.shake.ShakeListener;
import com.kwad.sdk.mvp.MvpPresenter;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.view.layout.ViewUtils;
import com.mv.bl.StringCipher;

import runtime.support.text.codec.impl.StringDecoder;

public final class SplashShakeSlidePresenter extends SplashBasePresenter implements View.OnClickListener,
        SplashPresenterListener, ShakeListener {

    /**
     * Set true only once initView's posted task has stored the button rectangle; onTap ignores the
     * rectangle until then.
     */
    private boolean shakeButtonPositioned = false;
    private float shakeButtonX;
    private float shakeButtonY;
    private float shakeButtonWidth;
    private float shakeButtonHeight;

    private long mStartTime;

    /**
     * Set true once the posted task in onBind has stored the slide view's screen origin.
     */
    private boolean slidePathPositioned = false;
    private float slideX;
    private float slideY;
    /**
     * Shortest slide, in dp, that triggers a conversion; copied from slideInfo.
     */
    private double slideConvertDistance;
    private SplashShakeTextHelper textProvider;
    private ShakeDetector shakeSensor;
    private TextView mainText;
    private TextView subText;
    private View shakeComboRoot;
    private AdInfo mAdInfo;
    private KsSplashSlidePathView slidePathView;
    private ImageView buttonBackgroundView;
    private KsShakeView shakeView;
    private KsSlidePopUpView slidePopUpView;
    private KsButtonBorderSpreadView buttonBorderSpreadView;
    private KsSlideArrowView slideArrowTop;
    private KsSlideArrowView slideArrowBottom;
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    private Vibrator vibrator;

    @Override
    public final void onBind() {
        // Taken before super.onBind, so viewLoadTime also covers the work done in the base bind.
        mStartTime = SystemClock.elapsedRealtime();
        super.onBind();
        if (splashController == null) {
            return;
        }

        View dv = getRootView();
        if (dv == null) {
            return;
        }

        dv.post(new Task() {
            @Override
            public void doTask() {
                if (splashController != null) {
                    splashController.viewLoadTime = SystemClock.elapsedRealtime() - mStartTime;
                }
            }
        });

        splashController.addPresenterListener(this);
        this.mAdInfo = AdInfoHelper2.getAdInfo(((MvpPresenter) splashController).mAdTemplate);
        try {
            // If any link in this chain is null, the exception is caught below, and the slide view
            // and its listener are never set up.
            slideInfo = this.mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            slideConvertDistance = slideInfo.convertDistance;

            final ViewStub slideTouchViewStub = (ViewStub) findViewById(R.id.ksad_splash_slideTouchView);
            if (slideTouchViewStub != null) {
                slidePathView = (KsSplashSlidePathView) slideTouchViewStub.inflate();
            } else {
                slidePathView = (KsSplashSlidePathView) findViewById(R.id.ksad_splash_slideview_root);
            }
            if (slidePathView != null) {
                slidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
                    @Override
                    public void onTap(MotionEvent event) {
                        // A tap that lands on the shake button counts as a conversion
                        if (shakeButtonPositioned && slidePathPositioned && (event.getX() + slideX
                                >= shakeButtonX && event.getX() + slideX <= (shakeButtonX + shakeButtonWidth)
                                && event.getY() + slideY >= shakeButtonY && event.getY() + slideY
                                <= (shakeButtonY + shakeButtonHeight))) {
                            // Tap coordinates are relative to the slide view, so adding
                            // slideX/slideY moves them to screen space. Example: view origin
                            // (0,200) and tap (100,50) give (100,250), which is inside a button
                            // spanning x 80..280 and y 240..300.
                            reportShakeCombo();
                        } else if (SplashPageController.isFullAreaClickEnabled(mAdInfo)) {
                            // A tap outside the button, or before both positions are known, still
                            // converts when full-area clicks are enabled for the ad.
                            reportShakeCombo();
                        }
                    }

                    @Override
                    public void onSlide(float startX, float startY, float stopX, float stopY) {
                        // Straight-line length in pixels, then converted to dp. For dx 300 and dy
                        // 400 the length is 500 px, and only the converted dp value is compared
                        // with slideConvertDistance.
                        double distance = Math.sqrt(Math.pow(stopX - startX, 2) + Math.pow(stopY - startY, 2));
                        final float distancePx = ViewUtils.px2dip(getSafeContext(), (float) distance);
                        if (distancePx >= slideConvertDistance) {
                            if (splashController != null) {
                                splashController.convertWithLog(1, SplashShakeSlidePresenter.this.getSafeContext(), 153, 2,
                                        new SplashPageController.AdLogCallback() {
                                            @Override
                                            public void fillLog(@NonNull AdLogInfoBuilder builder) {
                                                builder.setSlideStyle(slideInfo.style);
                                                // The log gets the slide style and the dp distance
                                                // cut to an int.
                                                builder.setSlideDistance((int) distancePx);
                                            }
                                        });
                            }
                        }
                    }
                });
                // After layout, this stores the view's absolute screen origin that onTap needs.
                slidePathView.post(new Task() {
                    @Override
                    public void doTask() {
                        int[] location = new int[2];
                        slidePathView.getLocationOnScreen(location);
                        slideX = location[0];
                        slideY = location[1];
                        slidePathPositioned = true;
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while setting up the slide is only logged; shake and click handling
            // still work.
            Log2.printStackTrace(e);
        }

    }

    @Override
    public void reportAdExposure() {
        AdLog.reportShow(((MvpPresenter) splashController).mAdTemplate);
    }

    @Override
    public void startAnimations() {
        // All five views come from initView and must be non-null here.
        shakeView.post(new Task() {
            @Override
            public void doTask() {
                shakeView.startShakeAnimation();
            }
        });

        slidePopUpView.post(new Task() {
            @Override
            public void doTask() {
                slidePopUpView.startPopUpAnimation();
            }
        });

        // The animations start in stages: shake and popup at once, border spread after 300 ms,
        // bottom arrow after 800 ms, top arrow after 1000 ms.
        buttonBorderSpreadView.postDelayed(new Task() {
            @Override
            public void doTask() {
                buttonBorderSpreadView.startSpreadAnimation();
            }
        }, 300);

        slideArrowTop.postDelayed(new Task() {
            @Override
            public void doTask() {
                slideArrowTop.startArrowAnimation();
            }
        }, 1000);

        slideArrowBottom.postDelayed(new Task() {
            @Override
            public void doTask() {
                slideArrowBottom.startArrowAnimation();
            }
        }, 800);
    }

    @Override
    public final void initView() {
        Context context = getSafeContext();
        if (context != null) {
            vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, 14));
        }
        // Same one-time stub inflation with a root-id fallback as in the shake-only layout.
        final ViewStub shakeComboContainer = (ViewStub) findViewById(R.id.ksad_shake_combo_layout);
        if (shakeComboContainer != null) {
            shakeComboRoot = shakeComboContainer.inflate();
        } else {
            shakeComboRoot = findViewById(R.id.ksad_shake_combo_root);
        }
        slidePopUpView = (KsSlidePopUpView) findViewById(R.id.ksad_shake_combo_slide_popup_view);
        mainText = (TextView) findViewById(R.id.ksad_shake_combo_shake_main_text);
        subText = (TextView) findViewById(R.id.ksad_shake_combo_sub_text);
        shakeView = (KsShakeView) findViewById(R.id.ksad_shake_combo_shake_icon);
        slideArrowTop = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        slideArrowBottom = (KsSlideArrowView) findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);
        buttonBorderSpreadView = (KsButtonBorderSpreadView) findViewById(R.id.ksad_shake_combo_button_spread);
        buttonBackgroundView = (ImageView) findViewById(R.id.ksad_shake_combo_button_background);
        // Runs after layout so the button has its real screen position and size in pixels for the
        // tap hit test.
        buttonBackgroundView.post(new Task() {
            public void doTask() {
                int[] location = new int[2];
                buttonBackgroundView.getLocationOnScreen(location);
                shakeButtonX = location[0];
                shakeButtonY = location[1];
                shakeButtonWidth = buttonBackgroundView.getWidth();
                shakeButtonHeight = buttonBackgroundView.getHeight();
                shakeButtonPositioned = true;
            }
        });
        // An extra 500 ms delay is set inside each arrow's own animation, on top of the post
        // delays in startAnimations.
        slideArrowTop.setAnimationDelayTime(500);
        slideArrowBottom.setAnimationDelayTime(500);
    }

    @Override
    public void pauseShakeSensor() {
        if (shakeSensor != null) {
            shakeSensor.unregister(getSafeContext());
        }
    }

    @Override
    public final void bindData() {
        AdTemplate adTemplate = ((MvpPresenter) splashController).mAdTemplate;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);

        // Value 9 selects this helper's mode for the combo layout.
        textProvider = SplashShakeTextHelper
                .create(adTemplate, adInfo, splashController.mApkDownloadHelper, 9);
        if (mainText != null) {
            // The main text is the shake title from the ad info; the sub text comes from the
            // helper.
            mainText.setText(AdMatrixHelper.getShakeTitle(adInfo));
        }
        if (subText != null) {
            subText.setText(textProvider.getSubText());
        }
    }

    @Override
    public void showShakeCombo() {
        if (shakeComboRoot != null && splashController != null) {
            shakeComboRoot.setVisibility(View.VISIBLE);
            // Reports and records the element show with value 199.
            AdLog.reportElementShow(((MvpPresenter) splashController).mAdTemplate, 199, null);
            ElementShowRecorder.getInstance().record(199);
        }
    }

    @Override
    public void initShakeSensor() {
        final float maxAcceleratedValue
                = AdMatrixHelper.getShakeAcceleration(((MvpPresenter) splashController).mAdTemplate);
        if (shakeSensor == null) {
            shakeSensor = new ShakeDetector(maxAcceleratedValue);
            shakeSensor.setShakeListener(this);
        } else {
            shakeSensor.setThreshold(maxAcceleratedValue);
        }
        // The click listener is attached here, so clicks on shakeView convert only after
        // initShakeSensor has run.
        if (shakeView != null) {
            shakeView.setOnClickListener(this);
        }
    }

    @Override
    public final void resumeShakeSensor() {
        if (shakeSensor != null) {
            shakeSensor.register(getSafeContext());
        }
    }

    @Override
    public final void stopShakeSensor() {
        if (shakeSensor != null) {
            shakeSensor.unregister(getSafeContext());
        }
    }


    @Nullable
    public final Context getSafeContext() {
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable throwable) {
            Log2.printStackTrace(throwable);
        }
        if (context == null && shakeComboRoot != null) {
            context = shakeComboRoot.getContext();
        }
        return context;
    }

    @Override
    public void onShakeDetected(final double shakeScale) {
        boolean isShowing = ConfirmDialog.isDialogShowing();
        // A shake is ignored while the page is hidden or a confirm dialog is showing.
        if (splashController.pageVisibility.isVisible() && !isShowing) {
            // The conversion is logged with the shake strength after the animation ends, and the
            // idle animation restarts.
            shakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (splashController != null) {
                        splashController.convertWithLog(1, getSafeContext(), 157, 2,
                                new SplashPageController.AdLogCallback() {
                                    @Override
                                    public void fillLog(@NonNull AdLogInfoBuilder builder) {
                                        builder.setShakeValue(shakeScale);
                                    }
                                });
                    }
                    shakeView.startShakeAnimation();
                }
            });
            ExceptionUtils.vibrate(getSafeContext(), vibrator);
            // Only one shake is accepted until the sensor is registered again.
            stopShakeSensor();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {

    }

    @Override
    public final void updateSubText(int type, String text) {
        if (subText == null) {
            return;
        }
        // Type 2 keeps the text as is; other types get a decoded prefix in front.
        if (type != 2) {
            text = new StringBuilder(StringCipher.decode(new byte[]{}, 221)).append(text).toString();
        }
        subText.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Every shakeView click converts with values 158 and 1, with no extra gate.
        if (splashController != null) {
            splashController.convert(1, getSafeContext(), 158, 1);
        }
    }

    /**
     * Called only from onTap, for button hits and full-area taps; converts with values 53 and 2.
     */
    private void reportShakeCombo() {
        if (splashController != null) {
            splashController.convert(1, getSafeContext(), 53, 2);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        Log2.debug(StringCipher.decode(new byte[]{}, 253),
                StringCipher.decode(new byte[]{}, 111));
        if (null != splashController) {
            // Stops controller callbacks once the presenter is unbound.
            splashController.removePresenterListener(this);
        }
        if (null != shakeView) {
            shakeView.stopShakeAnimation();
        }
    }
}
