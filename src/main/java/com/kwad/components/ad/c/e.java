/*
 * A feed-ad video view that starts and pauses playback according to how much of it is on screen.
 * Attaching to the window, or finishing a temporary detach, starts a polling loop on the ca
 * handler. Detaching, or starting a temporary detach, clears that loop and releases or pauses the
 * player. visibleFlag guards both directions so that repeated lifecycle callbacks start or stop
 * the loop only once. Each tick checks visibility and either calls s(), which decides whether
 * playback may begin, or calls sJ.
 */
package com.kwad.components.ad.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.a_2;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.an;
import com.kwad.sdk.utils.bz;
import com.kwad.sdk.utils.ca;
import com.mv.bl.StringDecoder;

import app.codec.strings.core.impl.EncodedStrings;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("ViewConstructor")
public final class e extends a_2 implements ca.a {
    /**
     * The caller's play config. Only a KSAdVideoPlayConfigImpl instance is inspected by
     * shouldAutoPlay, and any other type falls through to the ad info's flags.
     */
    private final KsAdVideoPlayConfig playConfig;
    /**
     * Sends messages back to a(Message) through the ca.a callback and serves as the polling timer.
     */
    private final ca handler;
    /**
     * true means polling is stopped. startPolling flips it to false and stopPolling flips it back,
     * and getAndSet lets only the first call of each kind act.
     */
    private final AtomicBoolean visibleFlag;
    /**
     * Set to true in the constructor and not changed in this class, so stopPolling takes the
     * release branch.
     */
    private boolean releaseOnDetach;
    /**
     * Not assigned in this class, so each visible tick calls s(), and s() itself does nothing
     * while the player is neither idle, paused nor in the Jn state.
     */
    private boolean playStarted;
    /**
     * The view whose visible share is measured; it starts as this view itself.
     */
    private View targetView;

    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        com.kwad.sdk.core.d.c.i(StringDecoder.decodeString(new byte[]{}, 52), StringDecoder.decodeString(new byte[]{}, 56));
        stopPolling();
    }

    public e(Context context, AdTemplate adTemplate, @NonNull com.kwad.sdk.core.video.videoview.c videoView, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
        super(context, adTemplate, videoView);
        this.handler = new ca(this);
        this.visibleFlag = new AtomicBoolean(true);
        this.releaseOnDetach = true;
        this.targetView = this;
        this.playConfig = ksAdVideoPlayConfig;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        com.kwad.sdk.core.d.c.i(StringDecoder.decodeString(new byte[]{}, 16), EncodedStrings.decodeString(new byte[]{}, 153));
        // The flag makes this a no-op if onStartTemporaryDetach already stopped polling.
        stopPolling();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        com.kwad.sdk.core.d.c.i(StringDecoder.decodeString(new byte[]{}, 227), EncodedStrings.decodeString(new byte[]{}, 181));
        startPolling();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        com.kwad.sdk.core.d.c.i(EncodedStrings.decodeString(new byte[]{}, 25), EncodedStrings.decodeString(new byte[]{}, 108));
        // Restarts polling after a temporary detach, and has no effect if polling is still
        // running.
        startPolling();
    }

    /**
     * From idle it notifies WL, then shows the offline state (sE) when there is no network.
     * Otherwise it calls sF and starts the player if Ww, the auto-play rule or Wu allows. If none
     * does, it hides ni, shrinks nh to a centred 60x60 layout and calls sG instead of playing.
     * From paused or the Jn state it restarts playback.
     */
    @Override
    public final void s() {
        if (this.aId.isIdle()) {
            if (this.WL != null) {
                this.WL.onStart();
            }
            if (!an.isNetworkConnected(this.mContext)) {
                this.sE();
            } else {
                sF();
                if (this.Ww) {
                    this.sI();
                    this.aId.start();
                } else if (this.shouldAutoPlay()) {
                    this.sI();
                    this.aId.start();
                } else if (this.Wu) {
                    this.sI();
                    this.aId.start();
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(60, 60);
                    // 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, so nh
                    // is centred in its parent.
                    layoutParams.addRule(13, -1);
                    // 8 is View.GONE, so ni takes no space in the layout.
                    this.ni.setVisibility(8);
                    this.nh.setLayoutParams(layoutParams);
                    this.sG();
                }
            }
        } else if (this.aId.isPaused() || this.aId.Jn()) {
            this.sI();
            this.aId.restart();
        }
    }

    private void startPolling() {
        // Only the call that turns the flag from true to false sends the first message, so
        // duplicate attach callbacks cannot run two loops at once.
        if (this.visibleFlag.getAndSet(false)) {
            com.kwad.sdk.core.d.c.i(StringDecoder.decodeString(new byte[]{}, 3), EncodedStrings.decodeString(new byte[]{}, 150));
            this.handler.sendEmptyMessage(1);
        }
    }

    private void stopPolling() {
        if (!this.visibleFlag.getAndSet(true)) {
            com.kwad.sdk.core.d.c.i(StringDecoder.decodeString(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 97));
            // Removing all pending messages ends the loop, because a(Message) only schedules the
            // next tick while it is handling the current one.
            this.handler.removeCallbacksAndMessages(null);
            if (this.releaseOnDetach) {
                this.release();
            } else {
                this.aId.pause();
            }
        }
    }

    /**
     * The config's auto-play type is checked first: 1 plays on any network, 2 only on Wi-Fi, and 3
     * never. For other types, a non-zero data-flow value chooses any network when
     * isDataFlowAutoStart is true and Wi-Fi only when it is false. Example: type 2 on mobile data
     * returns false.
     */
    private boolean shouldAutoPlay() {
        if ((this.playConfig instanceof KSAdVideoPlayConfigImpl)) {
            int videoAutoPlayType = ((KSAdVideoPlayConfigImpl) this.playConfig).getVideoAutoPlayType();
            if (videoAutoPlayType == 1) {
                return an.isNetworkConnected(this.mContext);
            }
            if (videoAutoPlayType == 2) {
                return an.isWifiConnected(this.mContext);
            }
            if (videoAutoPlayType == 3) {
                return false;
            }
            if (((KSAdVideoPlayConfigImpl) this.playConfig).getDataFlowAutoStartValue() != 0) {
                if (((KSAdVideoPlayConfigImpl) this.playConfig).isDataFlowAutoStart()) {
                    return an.isNetworkConnected(this.mContext);
                }
                return an.isWifiConnected(this.mContext);
            }
        }
        // Reached for configs of other types, and for Impl configs with another type and a
        // data-flow value of zero. With neither feed flag set, the result is false.
        if (com.kwad.sdk.core.response.helper.AdInfoHelper.isFeedAutoPlay(this.mAdInfo)) {
            return an.isNetworkConnected(this.mContext);
        }
        if (com.kwad.sdk.core.response.helper.AdInfoHelper.isFeedAutoPlayOnWifi(this.mAdInfo)) {
            return an.isWifiConnected(this.mContext);
        }
        return false;
    }

    // Polls every 500 ms: plays while at least 30% of the view is visible, pauses otherwise
    @Override
    public final void a(Message message) {
        // When Ww is set the message is dropped without scheduling another, so the loop ends until
        // stopPolling and then startPolling run again.
        if (!this.Ww) {
            if (message.what == 1) {
                if (bz.o(this.targetView, 30)) {
                    if (!this.playStarted) {
                        s();
                    }
                } else {
                    // sJ is called on every tick while the view is under 30% visible, not only
                    // once when it becomes hidden.
                    sJ();
                }
                // The next tick is scheduled after this one is handled, so the 500 ms counts from
                // the end of each tick.
                this.handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }
}
