/*
 * Runs the shake interaction on a splash ad page. It inflates the shake layout, fills its sub text
 * and style from a text helper, and turns clicks, gestures and detected shakes into conversion
 * calls on the shared splash controller. The controller drives the presenter back through
 * SplashPresenterListener: it shows the combo, starts animations, and creates, resumes, pauses or
 * stops the shake sensor. initView must run before bindData, because bindData uses the shakeView
 * that initView looks up.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.SplashPageController;
import com.kwad.components.ad.splashscreen.SplashPresenterListener;
import com.kwad.components.ad.splashscreen.SplashShakeTextHelper;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.downloadtips.ConfirmDialog;
import com.kwad.components.core.webview.tachikoma.stats.ElementShowRecorder;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.shake.ShakeDetector;
import com.kwad.sdk.core.shake.ShakeListener;
import com.kwad.sdk.mvp.MvpPresenter;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;
import com.mv.bl.StringCipher;

import runtime.support.text.codec.impl.StringDecoder;

public final class SplashShakePresenter extends SplashBasePresenter implements View.OnClickListener,
        SplashPresenterListener, ShakeListener, ViewGestureListener {

    /**
     * Root of the shake layout, taken from the inflated stub or found by its own id;
     * showShakeCombo makes it visible.
     */
    private ViewGroup shakeRoot;
    private TextView subText;
    private KsShakeView shakeView;

    /**
     * Built in bindData; supplies the first sub text and the style applied to shakeView.
     */
    private SplashShakeTextHelper textProvider;
    /**
     * Created lazily in initShakeSensor, so pause, resume and stop do nothing before that call.
     */
    private ShakeDetector shakeSensor;
    /**
     * Read from the ad template in bindData; onSecondaryAction converts only when it is true.
     */
    private boolean clickEnabled;
    private Vibrator vibrator;
    /**
     * Start stamp from initView; the posted task subtracts it to get viewLoadTime.
     */
    private long mStartTime;

    @Override
    public void reportAdExposure() {
        AdLog.reportShow(((MvpPresenter) splashController).mAdTemplate);
    }

    @Override
    public void startAnimations() {
        // Posting queues the start on the view's UI thread, after work already waiting there.
        shakeView.post(new Task() {
            @Override
            public void doTask() {
                shakeView.startShakeAnimation();
            }
        });
    }

    @Override
    public void updateSubText(int type, String text) {
        if (subText != null) {
            // Type 2 shows the given text as is; any other type gets a fixed decoded prefix in
            // front.
            if (type == 2) {
                subText.setText(text);
            } else {
                subText.setText(new StringBuilder(StringCipher.decode(new byte[]{}, 174)).append(text).toString());
            }
        }
    }

    @Override
    public void initView() {
        mStartTime = SystemClock.elapsedRealtime();
        // The task runs after work already queued on the root view, so viewLoadTime covers
        // initView up to that moment.
        getRootView().post(new Task() {
            @Override
            public void doTask() {
                splashController.viewLoadTime = SystemClock.elapsedRealtime() - mStartTime;
            }
        });

        Context context = getContext();
        if (context != null) {
            // Stays null when there is no context, and is passed to ExceptionUtils.vibrate as
            // null.
            vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, 71));
        }
        final ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_shake_layout);
        // A ViewStub inflates only once and then leaves the tree, so a later lookup finds no stub
        // and falls back to the root's own id.
        if (viewStub != null) {
            shakeRoot = (ViewGroup) viewStub.inflate();
        } else {
            shakeRoot = (ViewGroup) findViewById(R.id.ksad_shake_root);
        }
        // Children are searched inside shakeRoot, which must be non-null by now.
        subText = (TextView) shakeRoot.findViewById(R.id.ksad_shake_action);
        shakeView = (KsShakeView) shakeRoot.findViewById(R.id.ksad_shake_view);
        shakeView.setOnClickListener(this);
    }

    @Override
    public void pauseShakeSensor() {
        if (shakeSensor != null) {
            shakeSensor.unregister(getContext());
        }
    }

    @Override
    public void bindData() {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(((MvpPresenter) splashController).mAdTemplate);
        textProvider = SplashShakeTextHelper
                .create(splashController.mAdTemplate, adInfo, splashController.mApkDownloadHelper, 2);
        clickEnabled = com.kwad.sdk.core.response.helper.AdInteractionHelper.isSecondaryActionEnabled(((MvpPresenter) splashController).mAdTemplate);
        // Sends gestures on shakeView to onPrimaryAction and onSecondaryAction of this presenter.
        new ViewGestureHelper(shakeView.getContext(), shakeView, this);
        // Lets the controller call this presenter's listener methods; onUnbind removes it.
        splashController.addPresenterListener(this);
        if (subText != null) {
            subText.setText(textProvider.getSubText());
        }
        if (shakeView != null) {
            shakeView.applyStyle(textProvider.getStyle());
        }
    }

    @Override
    public void showShakeCombo() {
        if (shakeRoot != null && splashController != null) {
            shakeRoot.setVisibility(View.VISIBLE);
            // Reports the element show with value 185 and records the same value.
            AdLog.reportElementShow(((MvpPresenter) splashController).mAdTemplate, 185, null);
            ElementShowRecorder.getInstance().record(185);
        }
    }

    @Override
    public void initShakeSensor() {
        final float maxAcceleratedValue
                = AdMatrixHelper.getShakeAcceleration(((MvpPresenter) splashController).mAdTemplate);
        // A repeat call only updates the threshold, so there is never a second detector or a
        // second listener.
        if (shakeSensor == null) {
            shakeSensor = new ShakeDetector(maxAcceleratedValue);
            shakeSensor.setShakeListener(this);
        } else {
            shakeSensor.setThreshold(maxAcceleratedValue);
        }
    }

    @Override
    public void resumeShakeSensor() {
        if (shakeSensor != null) {
            shakeSensor.register(getContext());
        }
    }

    @Override
    public void stopShakeSensor() {
        if (shakeSensor != null) {
            shakeSensor.unregister(getContext());
        }
    }

    @Override
    public void onClick(View v) {
        Log2.debug(StringCipher.decode(new byte[]{}, 142),
                new StringBuilder(StringCipher.decode(new byte[]{}, 35)).append(v).toString());
        // Only clicks on shakeView count; other views are ignored.
        if (v.equals(shakeView)) {
            if (splashController != null) {
                AdTemplate adTemplate = splashController.mAdTemplate;
                // No conversion when the template is missing or the ad info turns shake clicks
                // off.
                if (adTemplate == null || !AdMatrixHelper.isShakeClickEnabled(AdInfoHelper2
                        .getAdInfo(adTemplate))) {
                    return;
                }
                splashController.convert(1, getContext(), 158, 1);
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        Log2.debug(StringDecoder.decode(new byte[]{}, 95),
                StringDecoder.decode(new byte[]{}, 153));
        if (null != splashController) {
            // After this the controller no longer calls back into the presenter.
            splashController.removePresenterListener(this);
        }
        if (null != shakeView) {
            shakeView.stopShakeAnimation();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {

    }

    @Override
    public void onShakeDetected(final double shakeScale) {
        boolean isShowing = ConfirmDialog.isDialogShowing();
        // A shake is ignored while the page is hidden or a confirm dialog is open.
        if (splashController.pageVisibility.isVisible() && !isShowing) {
            // The conversion waits until the shake animation ends; the idle animation then
            // restarts.
            shakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (splashController != null) {
                        splashController.convertWithLog(1, getContext(), 157, 2,
                                new SplashPageController.AdLogCallback() {
                                    @Override
                                    public void fillLog(@NonNull AdLogInfoBuilder builder) {
                                        // The shake strength captured from the detector goes into
                                        // the conversion log.
                                        builder.setShakeValue(shakeScale);
                                    }
                                });
                    }
                    shakeView.startShakeAnimation();
                }
            });
            ExceptionUtils.vibrate(getContext(), vibrator);
            // The sensor is unregistered after one accepted shake, so later shakes are lost until
            // resumeShakeSensor registers it again.
            stopShakeSensor();
        }
    }

    @Override
    public void onSecondaryAction(View v) {
        Log2.debug(StringDecoder.decode(new byte[]{}, 221),
                new StringBuilder(StringCipher.decode(new byte[]{}, 42)).append(clickEnabled).toString());
        if (!clickEnabled) {
            return;
        }
        if (splashController != null) {
            splashController.convert(1, v.getContext(), 153, 1);
        }
    }

    @Override
    public void onPrimaryAction(View v) {
        Log2.debug(StringCipher.decode(new byte[]{}, 246),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 53)).append(v).toString());
        // Uses the same shake-click gate and the same conversion values (158, 1) as onClick.
        if (!AdMatrixHelper.isShakeClickEnabled(AdInfoHelper2.getAdInfo(
                ((MvpPresenter) splashController).mAdTemplate))) {
            return;
        }
        if (splashController != null) {
            splashController.convert(1, getContext(), 158, 1);
        }
    }

}
