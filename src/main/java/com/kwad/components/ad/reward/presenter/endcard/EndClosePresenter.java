/*
 * Reveals a close button on the end card after a configurable delay and decides what a tap closes.
 * onBind caches whether the ad's app is installed. onPlayEndShow runs the reveal task at once or
 * posts it to the UI thread after mEndCloseDelayMs. The task fades the button in unless hiding is
 * requested and the app is installed. A tap closes the playable for pendant and action-bar sources
 * and otherwise completes play through the helper. onUnbind hides the button and cancels a pending
 * reveal.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringCipher;

import app.codec.strings.runtime.decoder.StringDecoder;

public final class EndClosePresenter extends BasePresenter
        implements View.OnClickListener, EndCardCallbacks {

    private View mCloseButton;
    /**
     * Set in onBind and read when the reveal task runs, so it holds the install state from bind
     * time.
     */
    private boolean mIsAppInstalled;

    /**
     * Because it can be posted with a delay, it may fire while the activity is finishing; the
     * check drops it then instead of touching views.
     */
    private final Runnable closeDelayTask = new Runnable() {
        @Override
        public final void run() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            showCloseButton();
        }
    };

    private void showCloseButton() {
        String closeDelayDesc =
                StringDecoder.decode(new byte[]{}, 237)
                        + mCallerContext.mHideEndCloseButton
                        + StringDecoder.decode(new byte[]{}, 49)
                        + mIsAppInstalled;
        Log2.debug(StringCipher.decode(new byte[]{}, 252), closeDelayDesc);
        // Both conditions must hold to keep the button hidden; for example, with the hide flag
        // true but the app not installed, the button still appears.
        if (mCallerContext.mHideEndCloseButton && mIsAppInstalled) {
            return;
        }
        mCloseButton.setVisibility(View.VISIBLE);
        // Starting at alpha 0 makes the 500 ms animation fade in from fully transparent.
        mCloseButton.setAlpha(0f);
        mCloseButton.animate()
                .alpha(1f)
                .setDuration(500L)
                .start();
    }

    @Override
    public final void onBind() {
        super.onBind();
        mIsAppInstalled = AdMatrixHelper.isAppInstalled(AdInfoHelper2.getAdInfo(mCallerContext.mAdTemplate));
    }

    @Override
    public final void onPlayEndShow() {
        if (mCallerContext.mPlayEndHandled) {
            return;
        }
        long closeDelayShowTime = mCallerContext.mEndCloseDelayMs;
        // A delay of 0 runs the task synchronously on the calling thread instead of posting it.
        if (closeDelayShowTime == 0L) {
            closeDelayTask.run();
        } else {
            ExceptionUtils.runOnUiThreadDelay(closeDelayTask, closeDelayShowTime);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view != mCloseButton) {
            return;
        }
        PlayableSource playableSource = mCallerContext.getPlayableSource();
        // A null source falls to the else branch. The four pendant and action-bar sources close
        // the playable through the manager, and every other source treats the tap as play
        // completion.
        if (playableSource != null
                && (playableSource.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)
                || playableSource.equals(PlayableSource.PENDANT_CLICK_AUTO)
                || playableSource.equals(PlayableSource.PENDANT_AUTO)
                || playableSource.equals(PlayableSource.ACTIONBAR_CLICK))) {
            RewardManager.getInstance().closePlayable();
        } else {
            RewardPresenterHelper.onPlayCompleted(mCallerContext);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        mCloseButton = findViewById(R.id.ksad_end_close_btn);
        mCloseButton.setOnClickListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        mCloseButton.setVisibility(View.GONE);
        // Removing the runnable stops a pending delayed reveal from making the button visible
        // again after unbind.
        ExceptionUtils.removeUiThreadRunnable(closeDelayTask);
    }
}
