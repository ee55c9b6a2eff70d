package com.kwad.components.core.page.webpage2;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardVerifyListener;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackHub;
import com.kwad.sdk.core.lifecycle.ActivityCallbackListener;
import com.kwad.sdk.utils.UiThreadHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.impl.StringCodec;

public final class RewardTipPresenter extends BasePageHandler {
    private LinearLayout rewardTipLayout;
    private TextView openDescView;
    private TextView minuteView;
    private TextView colonView;
    private TextView secondView;
    private int remainingSeconds;
    private boolean isPaused = false;

    /**
     * Flips isPaused from activity pause and resume callbacks delivered through
     * ActivityCallbackHub.
     */
    final class PauseStateListener extends ActivityCallbackListener {
        PauseStateListener() {
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            RewardTipPresenter.this.isPaused = true;
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            RewardTipPresenter.this.isPaused = false;
        }
    }

    /**
     * Values below 10 get a fixed prefix and larger ones are shown as they are. For 125 seconds,
     * the minutes are 2 and get the prefix, while for 600 seconds the minutes are 10 and do not.
     */
    private String formatMinutes() {
        int i = this.remainingSeconds / 60;
        if (i >= 10) {
            return i + "";
        }
        return StringCodec.decodeString(new byte[]{}, 211) + i;
    }

    /**
     * Takes the remainder below 60 with the same prefix rule. For 125 seconds this gives 5 with
     * the prefix, and for 600 it gives 0 with the prefix.
     */
    private String formatSeconds() {
        int i = this.remainingSeconds % 60;
        if (i >= 10) {
            return i + "";
        }
        return StringDecoder.decodeString(new byte[]{}, 86) + i;
    }

    private void showTip() {
        this.rewardTipLayout.setVisibility(0);
        // When the reward is already verified, the time views are hidden (8 is View.GONE) and no
        // tick is scheduled.
        if (this.pageContext.mAdTemplate.mRewardVerifyCalled) {
            this.openDescView.setText(StringCodec.decodeString(new byte[]{}, 179));
            this.minuteView.setVisibility(8);
            this.colonView.setVisibility(8);
            this.secondView.setVisibility(8);
            return;
        }
        updateTimeViews();
        UiThreadHelper.runOnUiThreadDelay(this.countdownTask, 1000L);
    }

    private void updateTimeViews() {
        this.minuteView.setText(formatMinutes());
        this.secondView.setText(formatSeconds());
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public final void run() {
            // The countdown is held while the host activity is paused.
            if (RewardTipPresenter.this.isPaused) {
                UiThreadHelper.runOnUiThreadDelay(this, 500L);
                return;
            }
            // The tick shows the current value and decrements afterwards, so the starting value
            // stays on screen for two seconds. With 2 seconds it shows 2, then 2, then 1, and the
            // third tick takes this end branch, which does not reschedule.
            if (RewardTipPresenter.this.remainingSeconds <= 0) {
                RewardTipPresenter.this.openDescView.setText(StringDecoder.decodeString(new byte[]{}, 135));
                RewardTipPresenter.this.minuteView.setVisibility(8);
                RewardTipPresenter.this.colonView.setVisibility(8);
                RewardTipPresenter.this.secondView.setVisibility(8);
                RewardVerifyListener rewardVerifyListener = ComponentsManager.get(RewardVerifyListener.class);
                // Notification goes out only when a listener is registered with ComponentsManager
                // and rewardNotified is false.
                if (rewardVerifyListener != null && !RewardTipPresenter.this.rewardNotified) {
                    rewardVerifyListener.notifyRewardVerify();
                }
            } else {
                RewardTipPresenter.this.updateTimeViews();
                UiThreadHelper.runOnUiThreadDelay(this, 1000L);
            }
            RewardTipPresenter.this.remainingSeconds--;
        }
    };
    private boolean rewardNotified = false;
    /**
     * Created once per presenter, so onUnbind unregisters the same object that onBind registered.
     */
    private final ActivityCallback activityListener = new PauseStateListener();

    @Override
    public final void onBind() {
        super.onBind();
        ActivityCallbackHub.getInstance().register(this.activityListener);
        // The countdown restarts from the configured value on every bind.
        this.remainingSeconds = SdkConfigHelper.getRewardLandPageSeconds();
        showTip();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardTipLayout = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        this.openDescView = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        this.minuteView = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        this.colonView = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        this.secondView = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        ActivityCallbackHub.getInstance().unregister(this.activityListener);
        UiThreadHelper.removeRunnable(this.countdownTask);
    }
}
