package com.kwad.components.core.page.webpage2;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.playcard.PlayerStateManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.utils.UiThreadHelper;

import app.codec.strings.text.impl.StringCodec;

public final class RewardTaskPresenter extends BasePageHandler {
    private int remainingCount;
    private View rewardTaskLayout;
    private TextView rewardTaskText;

    /**
     * Does nothing if either view was not found, so no countdown starts. The first tick is
     * scheduled one second after the text appears.
     */
    private void showTask() {
        if (this.rewardTaskLayout != null && this.rewardTaskText != null) {
            this.rewardTaskText.setText(String.format(StringCodec.decodeString(new byte[]{}, 68), Integer.valueOf(this.remainingCount)));
            this.rewardTaskLayout.setVisibility(0);
            UiThreadHelper.runOnUiThreadDelay(this.countdownTask, 1000L);
        }
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public final void run() {
            // While paused, the tick rechecks every 500 ms and leaves the count unchanged.
            if (PlayerStateManager.getInstance().isCountdownPaused()) {
                UiThreadHelper.runOnUiThreadDelay(this, 500L);
            } else if (RewardTaskPresenter.this.remainingCount > 0) {
                // The text shows the value from before the decrement, but PlayerStateManager gets
                // the value after it. With a threshold of 3, the text shows 3, 3, 2, 1 at
                // one-second steps while the manager receives 3, 2, 1, 0, and the next tick
                // completes the task.
                RewardTaskPresenter.this.rewardTaskText.setText(String.format(StringCodec.decodeString(new byte[]{}, 81), Integer.valueOf(RewardTaskPresenter.this.remainingCount)));
                RewardTaskPresenter.this.remainingCount--;
                PlayerStateManager.getInstance().updateRemainingTime(RewardTaskPresenter.this.remainingCount);
                UiThreadHelper.runOnUiThreadDelay(this, 1000L);
            } else {
                // The end branch does not reschedule the tick, so the loop stops here. The layout
                // is hidden 500 ms later (8 is View.GONE).
                RewardTaskPresenter.this.rewardTaskText.setText(StringCodec.decodeString(new byte[]{}, 50));
                UiThreadHelper.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public final void run() {
                        RewardTaskPresenter.this.rewardTaskLayout.setVisibility(8);
                    }
                }, 500L);
                PlayerStateManager.getInstance().setTaskCompleted(true);
            }
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        // A threshold of zero or below makes the first tick go straight to the completion branch.
        this.remainingCount = AdInfoHelper.getRewardVideoTaskThresholdTime(AdTemplateHelper.getAdInfo(this.pageContext.mAdTemplate));
        PlayerStateManager.getInstance().updateRemainingTime(this.remainingCount);
        showTask();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.rewardTaskLayout = findViewById(R.id.ksad_web_reward_task_layout);
        this.rewardTaskText = (TextView) findViewById(R.id.ksad_web_reward_task_text);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removes only the pending countdown tick.
        UiThreadHelper.removeRunnable(this.countdownTask);
    }
}
