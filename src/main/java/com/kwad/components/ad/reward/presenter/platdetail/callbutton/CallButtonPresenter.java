/*
 * Shows a call-to-action button partway through reward video playback. onCreate finds the button,
 * onBind reads a show threshold from the ad template and registers a play-progress listener, and
 * onUnbind removes that listener and hides the button. Each progress callback compares a time
 * against the threshold. Once it is reached, the button gets its text, becomes visible, routes
 * clicks back here and posts an event.
 */
package com.kwad.components.ad.reward.presenter.platdetail.callbutton;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.components.core.video.VideoPlayStateListener;
import com.kwad.sdk.R;
import com.kwad.sdk.utils.Task;
import com.mv.bl.TextDecoder;
import app.codec.strings.decode.StringDecoder;

public final class CallButtonPresenter extends BasePresenter implements View.OnClickListener {

    private TextView callButton;
    private long showThreshold;
    private ApkDownloadHelper mApkDownloadHelper;

    /**
     * Forwards totalPlayTime, not currentPlayTime, so the threshold check is made against that
     * value on every progress tick.
     */
    private VideoPlayStateListener playProgressListener = new VideoPlayStateListener() {
        @Override
        public final void onMediaPlayProgress(final long currentPlayTime, final long totalPlayTime) {
            checkShowButton(totalPlayTime);
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        TextView ksad_detail_call_btn = (TextView) findViewById(R.id.ksad_detail_call_btn);
        callButton = ksad_detail_call_btn;
        ksad_detail_call_btn.setContentDescription(TextDecoder.decodeString(new byte[]{}, 162));
    }

    @Override
    public final void onBind() {
        super.onBind();
        initData();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removing the listener stops callbacks after unbind, and hiding the button lets the
        // visibility guard in showCallButton show it again on the next bind.
        mRewardContext.playModule.removePlayListener(playProgressListener);
        callButton.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(final View v) {
        if (v == callButton) {
            // Reports the click together with the playback duration at the moment of the tap.
            mRewardContext.handleClick(1, v.getContext(), 40, 1, mRewardContext.playModule.getPlayDuration());
        }
    }

    private void initData() {
        mApkDownloadHelper = mRewardContext.mApkDownloadHelper;
        showThreshold = com.kwad.sdk.core.response.helper.AdInfoHelper.getCallButtonShowTime(mAdTemplate);
        mRewardContext.playModule.addPlayListener(playProgressListener);
    }

    private void showCallButton() {
        // Progress callbacks keep arriving, so this guard keeps the text, listener and event to
        // one pass per showing.
        if (callButton.getVisibility() == View.VISIBLE) {
            return;
        }

        String str = com.kwad.sdk.core.response.helper.AdInfoHelper.getCallButtonText(mAdTemplate);
        callButton.setText(str);
        callButton.setVisibility(View.VISIBLE);
        callButton.setOnClickListener(this);
        // Posting queues the event behind the visibility change on the view's message queue
        // instead of sending it inline.
        callButton.post(new Task() {
            @Override
            public final void doTask() {
                sendCallEvent();
            }
        });
    }

    private void sendCallEvent() {
        mRewardContext.sendEvent(StringDecoder.decodeString(new byte[]{}, 36));
    }

    // Shows the call button once playback reaches the configured threshold
    private void checkShowButton(final long duration) {
        // With a threshold of 5000, a value of 4999 leaves the button hidden, while 5000 or more
        // shows it.
        if (duration >= showThreshold) {
            showCallButton();
        }
    }
}
