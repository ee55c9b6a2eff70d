/*
 * Shows a call button on the end card when playback ends and turns a confirmed tap into a click
 * report and a host callback. onCreate looks up both buttons. onPlayEndShow shows one of them,
 * chosen by screen orientation, unless the shared context marks the end as already handled.
 * onClick sends taps through a second-confirm dialog, and only its callback reports the click and
 * notifies the listener. onUnbind hides both buttons, so each bind starts hidden.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.position.RewardReporter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.click.confirm.SecondConfirmHelper;
import com.kwad.components.core.click.confirm.SecondConfirmHelper.SecondConfirmCallback;
import com.kwad.components.core.click.confirm.SecondConfirmHelper.SecondConfirmData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.response.helper.AdTextHelper;

import app.codec.strings.runtime.decoder.StringDecoder;

public final class EndCallPresenter extends BasePresenter implements View.OnClickListener, EndCardCallbacks {

    private TextView mCallLeftButton;
    private TextView mCallRightButton;

    /**
     * Sends the end-card show event with type 17 and the shared report extras; it runs each time
     * bindCallButtons runs.
     */
    private void reportEndCardShow() {
        AdLog.reportAdEvent(mCallerContext.mAdTemplate,
                17,
                mCallerContext.mReportExtData);
    }

    /**
     * Afterwards exactly one button is visible and clickable: an orientation value of 1 uses the
     * left button, any other value uses the right, and the show event is reported in both cases.
     */
    private void bindCallButtons() {
        String callBtnText = AdTextHelper.getCallButtonText(mCallerContext.mAdTemplate);
        if (mCallerContext.mScreenOrientation == 1) {
            mCallRightButton.setVisibility(View.GONE);
            mCallLeftButton.setText(callBtnText);
            mCallLeftButton.setVisibility(View.VISIBLE);
            mCallLeftButton.setOnClickListener(this);
        } else {
            mCallLeftButton.setVisibility(View.GONE);
            mCallRightButton.setText(callBtnText);
            mCallRightButton.setVisibility(View.VISIBLE);
            mCallRightButton.setOnClickListener(this);
        }
        reportEndCardShow();
    }

    /**
     * Builds the click log from the root container's touch coordinates and source type 39. It runs
     * only from the confirm callback, so a dismissed dialog reports nothing.
     */
    private void reportCallButtonClick() {
        AdLogInfoBuilder builder = new AdLogInfoBuilder()
                .setValueType(mCallerContext.mRootContainer.getTouchCoords())
                .setSourceType(39);
        RewardReporter.reportAdClick(
                mCallerContext.mAdTemplate,
                StringDecoder.decode(new byte[]{}, 166),
                StringDecoder.decode(new byte[]{}, 25),
                builder,
                mCallerContext.mReportExtData);
    }

    /**
     * Called after the report, so logging happens before the host reacts.
     */
    private void notifyAdClick() {
        mCallerContext.mAdInteractionListener.onAdClicked();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onPlayEndShow() {
        // When the end was already handled, nothing is bound and both buttons stay hidden.
        if (mCallerContext.mPlayEndHandled) {
            return;
        }
        bindCallButtons();
    }

    @Override
    public final void onClick(View view) {
        // Only the two call buttons are handled; the confirm data is marked with auto-click off
        // and click type 1.
        if (view == mCallLeftButton || view == mCallRightButton) {
            SecondConfirmHelper.show(new SecondConfirmData(view.getContext())
                    .setAdTemplate(mCallerContext.mAdTemplate)
                    .setApkDownloadHelper(mCallerContext.mApkDownloadHelper)
                    .setAutoClick(false)
                    .setClickType(1)
                    .setCallback(new SecondConfirmCallback() {
                        @Override
                        public final void onAdClicked() {
                            reportCallButtonClick();
                            notifyAdClick();
                        }
                    }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both lookups happen before any bind, and onPlayEndShow and onUnbind dereference the two
        // views without checks.
        mCallLeftButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        mCallRightButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        // Hiding both prevents a stale button on rebind; the click listener set on either button
        // stays attached.
        mCallLeftButton.setVisibility(View.GONE);
        mCallRightButton.setVisibility(View.GONE);
    }
}
