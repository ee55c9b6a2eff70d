/*
 * Manages the reward icon and deep-task countdown on the end card. onBind registers a
 * reward-verify listener with the shared manager and shows the icon layout, plus the deep-task
 * view when the ad has a deep task. When the reward is verified, the countdown text is replaced.
 * At play end, ads with a play or action deep task get a countdown text picked by completion state
 * while unverified, and other ads get a clickable reward icon if already verified. A confirmed
 * icon tap reports a click and notifies the host, and onUnbind unregisters the listener and hides
 * the views.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardManager2;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.position.RewardReporter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.click.confirm.SecondConfirmHelper;
import com.kwad.components.core.click.confirm.SecondConfirmHelper.SecondConfirmCallback;
import com.kwad.components.core.click.confirm.SecondConfirmHelper.SecondConfirmData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;

public final class EndRewardPresenter extends BasePresenter implements View.OnClickListener, EndCardCallbacks {

    private ViewGroup rewardIconLayout;
    private ImageView rewardIcon;
    private ViewGroup deepTaskView;
    private TextView deepTaskCountDown;

    /**
     * Read at indices 0, 1 and 2: 0 while the deep task is unfinished, 1 once it is finished but
     * unverified, and 2 after reward verification.
     */
    private final static String[] countDownTexts = {};

    /**
     * Kept in a field so the same instance can be removed in onUnbind; it changes the text only
     * when the ad has a deep task.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (RewardPresenterContext.hasDeepTask(mCallerContext.mAdTemplate)) {
                showCountDownText();
            }
        }
    };

    private void bindRewardVerify() {
        RewardManager2.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        rewardIconLayout.setVisibility(View.VISIBLE);
        // The icon layout is shown at bind time regardless of the ad, while the deep-task view
        // depends on the template.
        deepTaskView.setVisibility(RewardPresenterContext.hasDeepTask(mCallerContext.mAdTemplate) ? View.VISIBLE : View.GONE);
    }

    /**
     * findViewById may have returned null for either view, hence the checks. Both views get this
     * presenter as listener, so onClick's identity check matches either one.
     */
    private void bindRewardIconClick() {
        if (rewardIcon != null) {
            rewardIcon.setVisibility(View.VISIBLE);
            rewardIcon.setOnClickListener(this);
        }
        if (rewardIconLayout != null) {
            rewardIconLayout.setOnClickListener(this);
            rewardIconLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showCountDownText() {
        deepTaskCountDown.setText(countDownTexts[2]);
    }

    private void notifyAdClick() {
        // Uses source type 41 and, unlike the call presenter, passes null for both string
        // arguments.
        AdLogInfoBuilder builder = new AdLogInfoBuilder()
                .setValueType(mCallerContext.mRootContainer.getTouchCoords())
                .setSourceType(41);
        RewardReporter.reportAdClick(
                mCallerContext.mAdTemplate,
                null,
                null,
                builder,
                mCallerContext.mReportExtData);
        // The host is notified only after the click report is sent.
        mCallerContext.mAdInteractionListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
        bindRewardVerify();
    }

    @Override
    public final void onPlayEndShow() {
        if (mCallerContext.mPlayEndHandled) {
            // When the end was already handled, the deep-task view is hidden only for landing-page
            // ads; otherwise its visibility from bind remains.
            if (AdInfoHelper.shouldShowLandingPage(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate))) {
                deepTaskView.setVisibility(View.GONE);
            }
            return;
        }
        // For deep-task ads the text is set only while unverified; for example, a completed deep
        // task gives index 1. After verification, the listener's text is left in place.
        if (RewardPresenterContext.hasPlayDeepTask(mCallerContext.mAdTemplate)
                || RewardPresenterContext.hasActionDeepTask(mCallerContext.mAdTemplate)) {
            if (!mCallerContext.isRewardVerified()) {
                deepTaskCountDown.setText(mCallerContext.mDeepTaskCompleted ? countDownTexts[1] : countDownTexts[0]);
            }
        } else if (mCallerContext.isRewardVerified()) {
            // Ads without a deep task get the clickable icon only if the reward is verified at
            // this moment; a later verification does not add it.
            bindRewardIconClick();
        }
    }

    @Override
    public final void onClick(View view) {
        // Either view opens the confirm dialog with auto-click off and click type 2; the click is
        // reported only from its callback.
        if (view == rewardIcon || view == rewardIconLayout) {
            SecondConfirmHelper.show(new SecondConfirmData(view.getContext())
                    .setAdTemplate(mCallerContext.mAdTemplate)
                    .setApkDownloadHelper(mCallerContext.mApkDownloadHelper)
                    .setAutoClick(false)
                    .setClickType(2)
                    .setCallback(new SecondConfirmCallback() {
                        @Override
                        public final void onAdClicked() {
                            notifyAdClick();
                        }
                    }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        deepTaskCountDown = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        // Unregistering keeps the shared manager from calling into this presenter after unbind.
        RewardManager2.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        rewardIconLayout.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.GONE);
        deepTaskView.setVisibility(View.GONE);
    }
}
