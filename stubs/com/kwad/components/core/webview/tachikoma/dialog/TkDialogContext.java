// Stand-in for the Kuaishou ad SDK (not part of this source): the state a TK dialog hands its presenters.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TkCustomBridge;
import com.kwad.components.core.webview.tachikoma.listener.DialogLifecycleListener;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.components.TkDialogCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.KSFrameLayout;

public class TkDialogContext {
    public AdResultData mAdResultData;
    public Activity mActivity;
    public TkDialogFragment fragment;
    public KSFrameLayout mContainer;
    public String mTemplateId;
    public StyleTemplate mStyleTemplate;
    public boolean mAutoPlay;
    public TkDialogCallback mTkDialogCallback;
    @Nullable
    public TkCustomBridge mCustomBridge;
    @Nullable
    public TkDialogFragment.OnBackPressListener mBackPressListener;
    @Nullable
    public DialogLifecycleListener mDialogLifecycleListener;
    public long durationMs;

    public void setAdResultData(AdResultData adResultData) {
        mAdResultData = adResultData;
    }

    public void release() {
        mActivity = null;
        fragment = null;
        mContainer = null;
        mBackPressListener = null;
        mDialogLifecycleListener = null;
    }
}
