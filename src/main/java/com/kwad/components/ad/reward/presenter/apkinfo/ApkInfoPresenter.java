/*
 * Presents install info for an app-download reward ad and grants the reward once the advertised
 * app is installed and the user has then stayed away from the activity for longer than the
 * configured countdown. onBind reads the ad info, registers for activity background and foreground
 * callbacks, reward-verify notices and app status events, creates the RewardTaskManager and shares
 * it through the presenter context, then builds a native info area with an H5 view and, on
 * tablets, an inflated info card with its own H5 view. Background and foreground transitions go to
 * checkReward, which records the time on leaving and, on return, compares the elapsed time with
 * the countdown before completing the timed task and notifying both the global manager and the
 * context listener. onUnbind undoes each registration and clears the shared task manager.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardManager2;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.task.TaskManagerFactory;
import com.kwad.components.ad.reward.task2.RewardTaskManager;
import com.kwad.components.ad.reward.tips.ApkInfoCard;
import com.kwad.components.ad.reward.tips.CardH5Presenter;
import com.kwad.components.ad.reward.tips.H5Presenter;
import com.kwad.components.ad.reward.tips.InstallStatusListener;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppStatusListener;
import com.kwad.sdk.app.AppStatusManager;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.lifecycle.ActivityCallbackListener;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.api.listener.WebViewEventListener;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.SafeRunnable;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;
import com.mv.bl.StringDecryptor;

import app.codec.strings.decoder.StringDecoder;

/**
 * Shows the install info views of an app-install reward ad and grants the reward
 * once the app has been installed and the user stayed away from the ad long enough.
 */
public final class ApkInfoPresenter extends BasePresenter implements ApkInfoCard.InstallClickListener, AppStatusListener, WebViewEventListener, ViewGestureListener {
    private static float ratio = 0.4548105f;
    /**
     * Threshold in seconds for time spent away; the default of 15 is replaced in onBind by
     * RewardConfig.getCountdownSeconds().
     */
    private int countdownSeconds = 15;
    /**
     * Start of the current absence in epoch milliseconds; -1 means no start has been recorded, so
     * isRewardTimeUp returns false.
     */
    private long backgroundTime = -1;
    /**
     * Set only after the rewarded toast, so the not-rewarded toast can appear on every return but
     * nothing is shown again once the reward toast has appeared.
     */
    private boolean toastShown = false;

    /**
     * Stays null when the layout has no native apk info area.
     */
    @Nullable
    private ApkInfoCard areaPresenter;
    /**
     * Stays null on non-tablet devices because initApkInfoCard returns before creating it.
     */
    private ApkInfoCard cardPresenter;
    @Nullable
    private H5Presenter h5Presenter;
    private CardH5Presenter cardH5Presenter;
    @Nullable
    private ViewGroup apkInfoGroup;
    private ViewGroup cardContainer;
    private AdInfo mAdInfo;
    private RewardTaskManager rewardLoader;

    /**
     * Runs whenever RewardManager2 announces a verified reward, including the one sent from
     * checkReward; the card is detached only for reward templates, while the area is always
     * detached.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public void onRewardVerify() {
            if (cardPresenter != null) {
                if (RewardPresenterContext.isRewardAdTemplate(rewardPresenterContext.mAdTemplate)) {
                    cardPresenter.onDetach();
                }
            }
            if (areaPresenter != null) {
                areaPresenter.onDetach();
            }
        }
    };

    /**
     * foreground is true on return to the app and false on leaving; the install state is
     * re-checked first so the task reflects the package status at this moment.
     */
    private void checkReward(boolean foreground) {
        RewardTaskManager.checkAppInstalled(rewardLoader, getContext(), rewardPresenterContext.mAdTemplate);
        if (rewardLoader.isInstallTaskCompleted()) {
            if (foreground) {
                boolean timeUp = isRewardTimeUp();
                // The isCompleted guard stops a second reward on later returns. Example: with 15
                // seconds, leaving at 0 ms and returning at 20000 ms passes, while returning at
                // 10000 ms does not.
                if (timeUp && rewardLoader != null && !rewardLoader.isCompleted()) {
                    rewardLoader.onTimedTaskDone();

                    RewardManager2.getInstance().notifyRewardVerify();

                    rewardPresenterContext.rewardListener.onRewardVerify();
                }

                showToast(timeUp);
            } else {
                // Every departure after the install restarts the timer, so only the most recent
                // absence counts.
                backgroundTime = System.currentTimeMillis();
            }
        } else if (foreground) {
            showToast(false);
        }
    }

    private void showToast(boolean rewarded) {
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 119), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 233)).append(toastShown).append(StringDecoder.decodeString(new byte[]{}, 137)).append(rewarded).toString());
        if (toastShown) {
            return;
        }
        // The message text is chosen by whether the reward was just granted.
        String str = rewarded
                ? StringDecryptor.decrypt(new byte[]{56, -71, 22, -2, 96, -62, 63, 40, -119, 1,
                -120, -86, 7, -57, 4, 123, 69, 99, 39, -30,
                -83, 94, 57, 92, -109, -85, 117, -30, -30, -48,
                -9, 82, -51, 21, -39, -45, -66, -33, -101, -91,
                32, 42, -67, 126, 7, -125}, 207)
                : StringDecryptor.decrypt(new byte[]{43, -72, 52, -36, 69, -5, 6, 17, -67, 52,
                -79, -122, 42, -40, 58, 74, 72, 105, 46, -5,
                -126, 124, 48, 77, -117, -81, 122, -18, -13, -9,
                -38, 73, -59, 16, -44, -28, -124, -59, -126, -67,
                37, 57, -83, 72, 33, -91}, 183);
        ToastUtil.showToast(getContext(), str, 0);
        if (rewarded) {
            toastShown = true;
        }
    }

    private void notifyRewardState(boolean clicked) {
        // Passes 1 as the third argument when clicked and 153 otherwise.
        rewardPresenterContext.reportRewardEvent(1, getContext(), clicked ? 1 : 153, 1);
    }

    @Override
    public void onBind() {
        super.onBind();
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 168), StringDecryptor.decrypt(new byte[]{}, 194));
        // An invalid template stops binding before any listener, task manager or view is set up.
        if (!RewardPresenterContext.isTemplateValid(rewardPresenterContext.mAdTemplate)) {
            return;
        }
        mAdInfo = AdInfoHelper2.getAdInfo(rewardPresenterContext.mAdTemplate);
        countdownSeconds = RewardConfig.getCountdownSeconds();
        ActivityCallbackHub.getInstance();
        ActivityCallbackHub.registerCallback(backgroundListener);
        RewardManager2.getInstance().addVerifyListener(mRewardVerifyListener);
        // The task manager is stored on the shared context so onPackageInstalled reads it from
        // there and onUnbind can clear it.
        rewardLoader = TaskManagerFactory.createTaskManager();
        rewardPresenterContext.rewardTaskManager = rewardLoader;
        // The initial check lets an app that is already installed count toward the install task.
        RewardTaskManager.checkAppInstalled(rewardLoader, getContext(), rewardPresenterContext.mAdTemplate);
        AdBaseFrameLayout rootContainer = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        apkInfoGroup = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
        ViewGroup viewGroup = apkInfoGroup;
        // The native area is optional; it starts hidden and its presenters are created only when
        // the view exists.
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
            areaPresenter = new ApkInfoCard(apkInfoGroup);
            areaPresenter.bindDownloadHelper(rewardPresenterContext.mApkDownloadHelper);
            areaPresenter.setInstallClickListener(this);
            areaPresenter.bindTemplate(rewardPresenterContext.mAdTemplate, false);
            ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
            KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
            h5Presenter = new H5Presenter(ksAdWebView, apkInfoGroup, rewardPresenterContext.mApkDownloadHelper, this);
            h5Presenter.bind(rewardPresenterContext.mAdTemplate, rootContainer);
        }
        // Registers for app status events so onPackageInstalled is called when a package is
        // installed.
        AppStatusManager.getInstance().addListener(this);
        initApkInfoCard(rootContainer);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 72), StringDecoder.decodeString(new byte[]{}, 111));
        ActivityCallbackHub.getInstance();
        ActivityCallbackHub.unregisterCallback(backgroundListener);
        RewardManager2.getInstance().removeVerifyListener(mRewardVerifyListener);
        AppStatusManager.getInstance().removeListener(this);
        // cardH5Presenter is null on non-tablets or after an earlier unbind, hence the check.
        if (cardH5Presenter != null) {
            cardH5Presenter.release();
            cardH5Presenter = null;
        }

        if (areaPresenter != null) {
            areaPresenter.onDetach();
        }
        // With the shared manager cleared, later install events are ignored by onPackageInstalled.
        rewardPresenterContext.rewardTaskManager = null;
    }

    /**
     * Routes activity background and foreground transitions into checkReward with false and true.
     */
    private ActivityCallback backgroundListener = new ActivityCallbackListener() {
        @Override
        public void onBackToBackground() {
            super.onBackToBackground();
            checkReward(false);
        }

        @Override
        public void onBackToForeground() {
            super.onBackToForeground();
            checkReward(true);
        }
    };

    private boolean isRewardTimeUp() {
        Log2.debug(StringDecryptor.decrypt(new byte[]{}, 26), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 170)).append(backgroundTime).toString());
        if (backgroundTime < 0) {
            return false;
        }
        // The comparison is strict: with 15 seconds the limit is 15000 ms, so exactly 15000 ms
        // away is not enough.
        return System.currentTimeMillis() - backgroundTime > countdownSeconds * 1000;
    }

    @Override
    public void onInstallClick(boolean clicked, int type) {
        rewardPresenterContext.reportRewardClick(1, getContext(), clicked ? 1 : 153, 1);
    }

    @Override
    public void onPrimaryAction(View view) {
        notifyRewardState(true);
    }

    @Override
    public void onSecondaryAction(View view) {
        // Secondary gestures are reported only for download-type ads.
        if (AdInfoHelper.isDownloadType(AdInfoHelper2.getAdInfo(rewardPresenterContext.mAdTemplate))) {
            notifyRewardState(false);
        }
    }

    private void initApkInfoCard(final AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        // The inflated card and its H5 view exist only on tablets; phones keep just the native
        // area set up in onBind.
        if (!DeviceUtils.isTabletDevice()) {
            Log2.debug(StringDecoder.decodeString(new byte[]{}, 183), StringDecoder.decodeString(new byte[]{}, 181));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        cardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        // Making the container clickable lets the gesture helper receive touches and forward them
        // to onPrimaryAction and onSecondaryAction.
        cardContainer.setClickable(true);
        new ViewGestureHelper(cardContainer, this);
        final KSFrameLayout cardRoot = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        cardRoot.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        final float dimension = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        cardRoot.post(new SafeRunnable() {
            @Override
            public void doTask() {
                cardRoot.getHeight();
            }
        });
        cardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        cardPresenter = new ApkInfoCard(cardContainer);
        cardPresenter.bindDownloadHelper(rewardPresenterContext.mApkDownloadHelper);
        cardPresenter.setInstallClickListener(this);
        cardPresenter.bindTemplate(rewardPresenterContext.mAdTemplate, false);
        KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        cardH5Presenter = new CardH5Presenter(ksAdWebView, cardContainer, rewardPresenterContext.mApkDownloadHelper, this);
        // Mirrors the install button text and state reported by the H5 card onto the native card's
        // button.
        cardH5Presenter.setStatusListener(new InstallStatusListener() {
            @Override
            public void onStatusChanged(String text, int state) {
                int status = AdInfoHelper2.getAdInfo(rewardPresenterContext.mAdTemplate).status;
                Log2.debug(StringDecryptor.decrypt(new byte[]{}, 111), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, 65)).append(status).toString());
                cardPresenter.setInstallButtonText(text, state);
            }
        });
        // Binding is done last, after the status listener is set, so the first status update from
        // the H5 card has somewhere to go.
        cardH5Presenter.bind(rewardPresenterContext.mAdTemplate, adBaseFrameLayout);
    }

    @Override
    public void onPackageInstalled(String packageName) {
        // Events for any other package are ignored.
        if (TextUtils.equals(AdInfoHelper.getAppPackageName(mAdInfo), packageName)) {
            RewardTaskManager rewardTaskManager = rewardPresenterContext.rewardTaskManager;
            // The shared manager is non-null only between onBind and onUnbind, so installs outside
            // that window are not recorded.
            if (rewardTaskManager != null && RewardPresenterContext.isTemplateValid(rewardPresenterContext.mAdTemplate)) {
                rewardPresenterContext.rewardTaskManager.onInstalled();
                ActivityCallbackHub.getInstance();
                // If the install finishes while the user is away, the earlier background callback
                // found the install incomplete and did not record a start time, so the timer
                // starts here.
                if (!ActivityCallbackHub.isAppOnForeground()) {
                    backgroundTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Card responses and H5 load results are not acted on; install progress is followed through
     * onPackageInstalled and the activity callbacks.
     */
    @Override
    public void onWebViewEvent(@Nullable CardResponse cardResponse) {
    }

    @Override
    public void onH5Loaded(String data) {
    }
}
