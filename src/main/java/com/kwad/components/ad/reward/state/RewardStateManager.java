/*
 * Process-wide holder of the current reward play status that forwards status changes to web status
 * handlers and to the app's reward listener. Callers change status through setStatus, which edits
 * the current state object and feeds it to updateState; updateState stores it, fires the one-time
 * verification callback and report, then pushes the state to every live handler. The state, both
 * flags and the caller context persist until reset clears them, and setCallerContext must be
 * called again afterwards for the granted check and page type lookup to see a context.
 */
package com.kwad.components.ad.reward.state;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.guard.text.TextDecoder;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.RewardStatusHandler;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ToastUtils;

import app.codec.strings.runtime.decoder.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardStateManager {
    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that skip
     * the synchronized block.
     */
    private static volatile RewardStateManager instance;
    private RewardPresenterContext callerContext;
    /**
     * Handlers are held weakly so registering does not keep them alive; cleared entries are pruned
     * in updateState, and the copy-on-write list lets that pruning remove entries while the
     * iterator walks its snapshot.
     */
    private List<WeakReference<RewardStatusHandler>> listeners = new CopyOnWriteArrayList();
    @Nullable
    private RewardPlayInfo state;
    /**
     * Latches after the first verified status so the listener callback and the report happen once
     * until reset.
     */
    private volatile boolean rewarded = false;
    private volatile boolean toastShown = false;

    private RewardStateManager() {
    }

    public static RewardStateManager getInstance() {
        if (instance == null) {
            synchronized (RewardStateManager.class) {
                if (instance == null) {
                    instance = new RewardStateManager();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isRewardVerified() {
        return this.state != null && this.state.status == RewardPlayInfo.STATUS_VERIFIED;
    }

    /**
     * Without a caller context, for example right after reset, this reports false.
     */
    private boolean isNeoScan() {
        final AdGlobalConfigInfo adGlobalConfigInfo = this.callerContext == null ? null : this.callerContext.mAdResultData.adGlobalConfigInfo;
        return adGlobalConfigInfo != null && adGlobalConfigInfo.neoPageType == 1;
    }

    public final synchronized void updateState(final AdTemplate adTemplate, final RewardPlayInfo rewardPlayInfo) {
        // A null template is ignored and the given state is not stored.
        if (adTemplate == null) {
            return;
        }
        com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 49), TextDecoder.decode(new byte[]{}, 179) + rewardPlayInfo.toJson().toString());
        state = rewardPlayInfo;
        // For example, two successive verified updates call the listener and report only on the
        // first; the second still reaches the handlers.
        if (rewardPlayInfo.status == RewardPlayInfo.STATUS_VERIFIED && !rewarded) {
            rewarded = true;
            RewardListenerHelper.notifyExtraRewardVerify(this.state, RewardListenerHolder.getListener(adTemplate.getUniqueId()));
            AdLog.reportRewardVerify(adTemplate, isNeoScan());
        }
        final Iterator<WeakReference<RewardStatusHandler>> it = listeners.iterator();
        while (it.hasNext()) {
            final WeakReference<RewardStatusHandler> next = it.next();
            if (next.get() == null) {
                listeners.remove(next);
            } else {
                // Since state was just assigned, this returns that same object unless it was null,
                // in which case a new default is created.
                final JsonModel state = getState();
                com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 96), TextDecoder.decode(new byte[]{}, 31) + state.toJson().toString());
                next.get().onStatusChanged(state);
            }
        }
    }

    public final synchronized void setStatus(final AdTemplate adTemplate, final int n) {
        com.kwad.sdk.core.log.Log2.debug(TextDecoder.decode(new byte[]{}, 246), TextDecoder.decode(new byte[]{}, 214) + n);
        // Once the reward is granted, a request to go back to the none status is dropped so the
        // granted state cannot be undone.
        if (callerContext != null && callerContext.isRewardGranted() && n == RewardPlayInfo.STATUS_NONE) {
            com.kwad.sdk.core.log.Log2.debug(TextDecoder.decode(new byte[]{}, 50), TextDecoder.decode(new byte[]{}, 6));
            return;
        }
        // The current state is edited in place and then passed back through updateState so
        // handlers and the verification check see the change.
        final RewardPlayInfo state = getInstance().getState();
        state.updateStatus(n);
        getInstance().updateState(adTemplate, state);
    }

    @NonNull
    public final synchronized RewardPlayInfo getState() {
        // Lazily creates a default state with status 0, so callers never receive null.
        if (state == null) {
            state = RewardListenerHelper.createRewardStatus();
            state.status = 0;
        }
        com.kwad.sdk.core.log.Log2.debug(TextDecoder.decode(new byte[]{}, 116), StringDecoder.decodeString(new byte[]{}, 35) + state.status);
        return state;
    }

    public final synchronized void reset() {
        state = null;
        toastShown = false;
        rewarded = false;
        callerContext = null;
    }

    public final void showRewardToast(final Context context) {
        final boolean verified = isRewardVerified();
        com.kwad.sdk.core.log.Log2.debug(TextDecoder.decode(new byte[]{}, 217), TextDecoder.decode(new byte[]{}, 215) + verified + TextDecoder.decode(new byte[]{}, 95) + this.toastShown);
        // The toast appears at most once per reset, and only when the stored status is verified.
        if (!this.toastShown && verified) {
            this.toastShown = true;
            ToastUtils.showToast(context, StringDecoder.decodeString(new byte[]{}, 172));
        }
    }

    public final void setCallerContext(final RewardPresenterContext callerContext) {
        this.callerContext = callerContext;
    }

    public final void addListener(final RewardStatusHandler handler) {
        com.kwad.sdk.core.log.Log2.debug(StringDecoder.decodeString(new byte[]{}, 102), TextDecoder.decode(new byte[]{}, 193) + handler);
        // Null handlers are ignored; the same handler added twice gets two entries and is notified
        // twice.
        if (handler != null) {
            listeners.add(new WeakReference<>(handler));
        }
    }
}
