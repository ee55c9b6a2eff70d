/*
 * Shows one reward dialog fragment at a time on a host activity, using a static weak reference
 * that is set after each successful show and cleared in onDestroy. There are two entry points:
 * showDialog displays a fragment that the caller built with newInstance, and showAdDialog builds
 * one from the presenter context's result data and template id. Both return null and show nothing
 * if the activity is null or finishing, or if a dialog is still live. A display duration is stored
 * on the fragment and copied into the dialog context both when it is set and again in
 * syncTkContext, so it reaches the context whichever of the two happens first.
 */
package com.kwad.components.ad.reward.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.tachikoma.dialog.TkDefaultPresenter;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogContext;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment;
import com.kwad.components.core.webview.tachikoma.listener.TkLifecycleListener;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.mv.bl.StringCipher;

import app.codec.strings.util.decode.StringDecoder;

import java.lang.ref.WeakReference;

public final class RewardDialogFragment extends TkDialogFragment {

    // Only one reward dialog may be shown at a time
    @Nullable
    private static WeakReference<RewardDialogFragment> currentInstance;

    /**
     * Presenter context handed to the dialog model in createTkContext; it is set to null in
     * onDestroy.
     */
    private RewardPresenterContext adInfo;

    /**
     * Kept here because setDuration may run before the dialog context exists; syncTkContext copies
     * it in later.
     */
    private long durationMs;

    public static RewardDialogFragment newInstance(RewardPresenterContext adInfo,
                                                   Builder builder) {
        RewardDialogFragment fragment = new RewardDialogFragment();
        fragment.adInfo = adInfo;
        // The builder's values go straight into base-class fields, so the fragment is configured
        // before it is shown.
        fragment.mAdResultData = builder.getAdResultData();
        fragment.mTemplateId = builder.getTemplateId();
        fragment.mAutoPlay = builder.isPlayable();
        fragment.mBackBlocked = builder.isBackBlocked();

        Bundle bundle = new Bundle();
        // The template id is also put in the arguments bundle, which Android keeps when it
        // recreates the fragment; the plain field assignments above are not kept that way.
        bundle.putString(StringDecoder.decode(new byte[]{}, 192), builder.getTemplateId());
        fragment.setArguments(bundle);
        return fragment;
    }

    private static boolean isShowing() {
        // A reference whose fragment has been collected counts as not showing, so a stale entry
        // never blocks a new dialog.
        return currentInstance != null && currentInstance.get() != null;
    }

    private void setDuration(long durationMs) {
        this.durationMs = durationMs;
        // If the context has not been created yet, only the field is updated and syncTkContext
        // applies it later.
        if (this.mTkContext != null) {
            this.mTkContext.durationMs = durationMs;
        }
    }

    @Override
    public final TkDialogContext createTkContext() {
        return new RewardDialogModel(adInfo);
    }

    @Override
    public final TkDefaultPresenter createDefaultPresenter() {
        return new RewardDialogPresenter();
    }

    @Override
    public final void syncTkContext() {
        super.syncTkContext();
        // This runs after the base sync, so the stored duration is the value left in the context.
        mTkContext.durationMs = this.durationMs;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adInfo = null;
        // Clears the single-instance slot so the next showDialog or showAdDialog call can go
        // ahead.
        currentInstance = null;
    }

    @Nullable
    public static RewardDialogFragment showDialog(RewardDialogFragment fragment,
                                                  Activity host,
                                                  long durationMs,
                                                  TkLifecycleListener lifecycleListener,
                                                  OnBackPressListener backPressListener) {
        if (host == null || host.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        // Listeners are attached before show so they are in place when the dialog's lifecycle
        // starts.
        fragment.mDialogLifecycleListener = lifecycleListener;
        fragment.mBackPressListener = backPressListener;
        fragment.show(host.getFragmentManager(), StringCipher.decode(new byte[]{}, 89));
        // Only a positive duration is applied; zero or a negative value leaves the fragment's
        // current duration, which is 0 unless set earlier.
        if (durationMs > 0) {
            fragment.setDuration(durationMs);
        }
        // Recorded only after show has been called, so the early-return paths never claim the
        // slot.
        currentInstance = new WeakReference<>(fragment);
        return fragment;
    }

    @Nullable
    public static RewardDialogFragment showAdDialog(RewardPresenterContext presenterContext,
                                                    Activity host,
                                                    long durationMs,
                                                    DialogInterface.OnDismissListener listener,
                                                    TkLifecycleListener lifecycleListener) {
        if (host == null || host.isFinishing()) {
            return null;
        }
        if (isShowing()) {
            return null;
        }
        Builder builder = new Builder();
        builder.setAdResultData(presenterContext.mAdResultData);
        // The template id comes from the presenter context's ad template, so callers of this path
        // need no builder of their own.
        builder.setTemplateId(AdMatrixHelper.getTemplateId(presenterContext.mAdTemplate));
        RewardDialogFragment fragment = newInstance(presenterContext, builder);
        fragment.mDialogLifecycleListener = lifecycleListener;
        fragment.addDismissListener(listener);
        // Unlike showDialog, the duration is applied without a positive check, so zero or a
        // negative value is passed through.
        fragment.setDuration(durationMs);
        fragment.show(host.getFragmentManager(), StringDecoder.decode(new byte[]{}, 53));
        currentInstance = new WeakReference<>(fragment);
        return fragment;
    }
}
