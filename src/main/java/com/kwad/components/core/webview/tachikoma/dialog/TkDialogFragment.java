/*
 * Shows an ad template inside a full-screen, transparent dialog and drives its content through a
 * presenter tree. A Builder collects the ad data, template id, style, callback, optional custom
 * bridge and the auto-play and back-block flags, and fromBuilder copies them into a new fragment.
 * When the view is created, bindPresenter copies the fragment's fields into a shared
 * TkDialogContext and binds a Presenter whose child is either the bridge presenter or the default
 * one. onActivityCreated styles the window and installs back-key handling. Dismissal fans out to
 * the lifecycle listener, the registered dismiss listeners and the dialog callback, and onDestroy
 * tears down the presenter before releasing the context.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.components.core.webview.tachikoma.TkCustomBridge;
import com.kwad.components.core.webview.tachikoma.listener.DialogLifecycleListener;
import com.kwad.components.core.webview.tachikoma.listener.ViewLifecycleListener;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.R;
import com.kwad.sdk.components.TkDialogCallback;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.KSFrameLayout;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TkDialogFragment extends ProxyDialogFragment {

    /**
     * Told when the content view is ready and when it is destroyed; set through
     * setViewLifecycleListener.
     */
    @Nullable
    private ViewLifecycleListener mViewLifecycleListener;

    /**
     * Only copied into the context by syncTkContext; the dialog's key listener does not consult
     * it.
     */
    @Nullable
    public OnBackPressListener mBackPressListener;
    public AdResultData mAdResultData;
    /**
     * Root layout inflated by onCreateView and kept across calls until onDestroyView detaches it
     * from its parent and clears it.
     */
    private KSFrameLayout mContainer;
    public String mTemplateId;
    public TkDialogCallback mTkDialogCallback;
    private Presenter mPresenter;
    /**
     * Shared state handed to the presenters; created lazily in bindPresenter and released and
     * cleared in onDestroy.
     */
    public TkDialogContext mTkContext;

    @Nullable
    public TkCustomBridge mCustomBridge;
    public StyleTemplate mStyleTemplate;

    @Nullable
    public DialogLifecycleListener mDialogLifecycleListener;
    /**
     * Exists only once createPresenter has chosen the custom-bridge path, so until then the back
     * key falls through to default handling.
     */
    private TkPresenterBridge mTkPresenterBridge;

    /**
     * A copy-on-write list, so onDismiss iterates a snapshot and a listener may remove itself
     * while being notified.
     */
    @NonNull
    public List<DialogInterface.OnDismissListener> mDismissListeners = new CopyOnWriteArrayList<>();
    public boolean mAutoPlay = false;
    /**
     * When true, every back-key press is consumed and the dialog stays open.
     */
    public boolean mBackBlocked = false;

    /**
     * The context is created once but re-synced on every call, so it always reflects the current
     * fields. The presenter is built and given the root view only the first time; later calls just
     * bind it again, so a recreated view reuses the presenter without create being run on the new
     * root.
     */
    private void bindPresenter(View rootView) {
        if (mTkContext == null) {
            mTkContext = createTkContext();
        }
        syncTkContext();
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.create(rootView);
        }
        mPresenter.bind(mTkContext);
    }

    /**
     * Static accessor for the private bridge field, used by the anonymous key listener.
     */
    public static TkPresenterBridge getPresenterBridge(TkDialogFragment dialogFragment) {
        return dialogFragment.mTkPresenterBridge;
    }

    /**
     * Reads mTkContext.mCustomBridge, so it depends on bindPresenter having created and synced the
     * context first; with a null bridge the default presenter is added instead.
     */
    private Presenter createPresenter() {
        Presenter presenter = new Presenter();
        mPresenter = presenter;
        // A custom bridge routes through the bridge presenter, otherwise the default one is used
        if (mTkContext.mCustomBridge != null) {
            presenter.addPresenter(getOrCreatePresenterBridge());
        } else {
            presenter.addPresenter(createDefaultPresenter());
        }
        return mPresenter;
    }

    /**
     * Only the template id also goes into the arguments bundle; the other builder values live only
     * in fields, so they are not restored if the framework recreates the fragment from its
     * arguments.
     */
    public static TkDialogFragment fromBuilder(@NonNull Builder dialogBuilder) {
        TkDialogFragment tkDialogFragment = new TkDialogFragment();
        tkDialogFragment.mAdResultData = dialogBuilder.getAdResultData();
        tkDialogFragment.mTemplateId = dialogBuilder.getTemplateId();
        tkDialogFragment.mAutoPlay = Builder.playableOf(dialogBuilder);
        tkDialogFragment.mBackBlocked = Builder.backBlockedOf(dialogBuilder);
        tkDialogFragment.mStyleTemplate = Builder.styleTemplateOf(dialogBuilder);
        tkDialogFragment.mTkDialogCallback = Builder.dialogCallbackOf(dialogBuilder);
        tkDialogFragment.mCustomBridge = Builder.bridgeOf(dialogBuilder);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, 115), dialogBuilder.getTemplateId());
        tkDialogFragment.setArguments(bundle);
        return tkDialogFragment;
    }

    @NonNull
    private TkPresenterBridge getOrCreatePresenterBridge() {
        if (mTkPresenterBridge == null) {
            mTkPresenterBridge = new TkPresenterBridge();
        }
        return mTkPresenterBridge;
    }

    /**
     * Null listeners are ignored; adding the same listener twice means it is notified twice.
     */
    public final void addDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if (dismissListener != null) {
            mDismissListeners.add(dismissListener);
        }
    }

    /**
     * Removes a single occurrence; removing a listener that was never added does nothing.
     */
    public final void removeDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mDismissListeners.remove(dismissListener);
    }

    /**
     * Overridable factory, called at most once per context lifetime by bindPresenter.
     */
    public TkDialogContext createTkContext() {
        return new TkDialogContext();
    }

    /**
     * Overridable factory for the child presenter used when no custom bridge is set.
     */
    public TkDefaultPresenter createDefaultPresenter() {
        return new TkDefaultPresenter();
    }

    /**
     * Overwrites every context field on each call. mActivity is null if the fragment is detached,
     * and mContainer is null if no view has been created yet.
     */
    public void syncTkContext() {
        this.mTkContext.setAdResultData(this.mAdResultData);
        this.mTkContext.mActivity = getActivity();
        this.mTkContext.fragment = this;
        this.mTkContext.mContainer = mContainer;
        this.mTkContext.mTemplateId = this.mTemplateId;
        this.mTkContext.mStyleTemplate = this.mStyleTemplate;
        this.mTkContext.mAutoPlay = this.mAutoPlay;
        this.mTkContext.mTkDialogCallback = this.mTkDialogCallback;
        this.mTkContext.mCustomBridge = this.mCustomBridge;
        this.mTkContext.mBackPressListener = this.mBackPressListener;
        this.mTkContext.mDialogLifecycleListener = this.mDialogLifecycleListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            // Exceptions from the superclass are swallowed so the window setup below still runs.
            super.onActivityCreated(savedInstanceState);
        } catch (Throwable ignore) {
        }
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Zero dim keeps the area behind the dialog undimmed; -1 is MATCH_PARENT, so the window
        // fills the screen.
        attributes.dimAmount = 0f;
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        getDialog().setCanceledOnTouchOutside(false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(-1, -1);
        // A color of 0 is fully transparent, leaving only the template's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Mirrors the owner activity's full-screen flag so the dialog does not bring the status
        // bar back.
        if (isFullScreen(getDialog().getOwnerActivity())) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        try {
            if (mTkDialogCallback.isHideNavigationBar()) {
                int navigationBarHeight = 0;
                if (getContext() != null) {
                    Resources resources = getContext().getResources();
                    if (resources != null) {
                        // The identifier lookup returns 0 when the resource is missing, which
                        // leaves the height at 0 and skips hiding.
                        int navigationBarId = resources.getIdentifier(
                                StringDecoder.decode(new byte[]{}, 147),
                                TextDecoder.decodeString(new byte[]{}, 175),
                                StringDecoder.decode(new byte[]{}, 136));
                        if (navigationBarId > 0) {
                            navigationBarHeight =
                                    getContext().getResources().getDimensionPixelSize(navigationBarId);
                        }
                    }
                }
                // Only hide the navigation bar when the device actually shows one
                if (navigationBarHeight > 0) {
                    int uiOptions;
                    // From KitKat the sticky immersive flag keeps the bar hidden after a swipe;
                    // older versions fall back to low-profile mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                    }
                    getDialog().getWindow()
                            .getDecorView()
                            .setSystemUiVisibility(uiOptions);
                }
            }
        } catch (Throwable tr) {
            // Failures here are only logged, so the dialog still gets its key listener.
            Log2.printStackTraceOnly(tr);
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode,
                                       KeyEvent event) {
                // Only the ACTION_DOWN of the back key is handled, so ACTION_UP and other keys
                // return false and reach default dialog handling. Without a bridge, false lets the
                // dialog cancel normally; with one, the bridge's result decides.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mBackBlocked) {
                        return true;
                    }
                    if (TkDialogFragment.getPresenterBridge(TkDialogFragment.this) != null) {
                        return TkDialogFragment.getPresenterBridge(TkDialogFragment.this).onBackPressed();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any value copied by fromBuilder with the template id stored in the arguments.
        mTemplateId = getArguments().getString(TextDecoder.decodeString(new byte[]{}, 214));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed before the context it was bound to is released; both
        // references are cleared so a later bind starts fresh.
        Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.destroy();
            mPresenter = null;
        }
        if (mTkContext != null) {
            mTkContext.release();
            mTkContext = null;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Throwable th) {
            Log2.e(TextDecoder.decodeString(new byte[]{}, 233), TextDecoder.decodeString(new byte[]{}, 229) + th);
        }
        // Detaching and clearing the container makes the next onCreateView inflate a new layout; a
        // container without a ViewGroup parent is kept and reused.
        if (mContainer != null && mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            mContainer = null;
        }
        if (mViewLifecycleListener != null) {
            mViewLifecycleListener.onViewDestroyed();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogLifecycleListener != null) {
            mDialogLifecycleListener.onDialogDismiss();
        }
        for (DialogInterface.OnDismissListener dismissListener : mDismissListeners) {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        }
        if (this.mTkDialogCallback != null) {
            this.mTkDialogCallback.callbackDialogDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Presenters are bound before the show and ready callbacks fire, so listeners see a
        // populated context.
        super.onViewCreated(view, savedInstanceState);
        bindPresenter(view);
        if (mDialogLifecycleListener != null) {
            mDialogLifecycleListener.onDialogShow();
        }
        if (mViewLifecycleListener != null) {
            mViewLifecycleListener.onViewReady();
        }
    }

    /**
     * True only when the full-screen bit is set in the activity's window flags; a null owner
     * activity counts as not full screen.
     */
    private static boolean isFullScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public final void setViewLifecycleListener(@Nullable ViewLifecycleListener lifecycleListener) {
        mViewLifecycleListener = lifecycleListener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (mContainer == null) {
            mContainer = (KSFrameLayout) inflater.inflate(R.layout.ksad_video_tk_dialog_layout,
                    container, false);
        }
        return mContainer;
    }

    /**
     * Returns true when the back press was consumed.
     */
    public interface OnBackPressListener {
        boolean onBackPressed();
    }

    /**
     * Plain value holder that fromBuilder reads through the static accessors and getters; none of
     * the setters validate their input.
     */
    public static final class Builder {
        private AdResultData mAdResultData;

        @Nullable
        private TkDialogCallback mTkDialogCallback;

        @Nullable
        private TkCustomBridge mCustomBridge;
        private boolean mAutoPlay;
        private boolean mBackBlocked;

        @Nullable
        private StyleTemplate mStyleTemplate;
        private String mTemplateId;

        /**
         * Returns the same auto-play value as isPlayable.
         */
        public static boolean playableOf(Builder builder) {
            return builder.mAutoPlay;
        }

        public static boolean backBlockedOf(Builder builder) {
            return builder.mBackBlocked;
        }

        @Nullable
        public static StyleTemplate styleTemplateOf(Builder builder) {
            return builder.mStyleTemplate;
        }

        @Nullable
        public static TkDialogCallback dialogCallbackOf(Builder builder) {
            return builder.mTkDialogCallback;
        }

        @Nullable
        public static TkCustomBridge bridgeOf(Builder builder) {
            return builder.mCustomBridge;
        }

        public final void setAdResultData(AdResultData adResultData) {
            mAdResultData = adResultData;
        }

        public final void setTemplateId(String templateId) {
            mTemplateId = templateId;
        }

        public final void disableAutoPlay(boolean disable) {
            mAutoPlay = false;
        }

        public final void enableBackBlock(boolean enable) {
            mBackBlocked = true;
        }

        public final String getTemplateId() {
            return mTemplateId;
        }

        public final AdResultData getAdResultData() {
            return mAdResultData;
        }

        public final boolean isPlayable() {
            return mAutoPlay;
        }

        public final boolean isBackBlocked() {
            return mBackBlocked;
        }

        /**
         * Left null when not set, which fromBuilder passes through unchanged.
         */
        public final void setStyleTemplate(@NonNull StyleTemplate styleTemplate) {
            mStyleTemplate = styleTemplate;
        }

        /**
         * Stored callback is later told about dismissals and asked whether to hide the navigation
         * bar.
         */
        public final void setDialogCallback(@NonNull TkDialogCallback callback) {
            mTkDialogCallback = callback;
        }

        /**
         * A non-null bridge makes createPresenter use the bridge presenter path.
         */
        public final void setBridge(@NonNull TkCustomBridge bridge) {
            mCustomBridge = bridge;
        }
    }
}
