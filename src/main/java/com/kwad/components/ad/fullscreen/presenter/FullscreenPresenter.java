/*
 * Chooses how a fullscreen ad is rendered and adds the matching child presenters while the object
 * is being constructed. The choice is made in a fixed order: native live, then TK image style,
 * then TK card, then the default video presenters. The choice is stored as the render result in
 * the shared reward context. On the three TK paths a render listener is registered that can add
 * the default presenters later when certain trigger events arrive. While bound, the presenter
 * listens for play end, copies dialog show and dismiss state into the context, and passes back
 * presses to whichever child presenters exist.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.fullscreen.presenter.extra.ExtraShowPresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.FullscreenImageTkPresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.FullscreenLiveTkPresenter;
import com.kwad.components.ad.fullscreen.tk.TkCardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.RewardPlayEndListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardCommonPresenter;
import com.kwad.components.ad.reward.presenter.RewardEndCardPresenter;
import com.kwad.components.ad.reward.presenter.RewardLayoutPresenter;
import com.kwad.components.ad.reward.presenter.RewardLifecyclePresenter;
import com.kwad.components.ad.reward.presenter.RewardLivePresenter;
import com.kwad.components.ad.reward.presenter.RewardStatePresenter;
import com.kwad.components.ad.reward.presenter.RewardTitleBarPresenter;
import com.kwad.components.ad.reward.presenter.RewardTopBarPresenter;
import com.kwad.components.ad.reward.presenter.RewardVideoPresenter;
import com.kwad.components.ad.reward.presenter.backpress.BackPressInterceptPresenter;
import com.kwad.components.ad.reward.presenter.detail.RewardDetailPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveClosePresenter;
import com.kwad.components.ad.reward.presenter.live.LiveEntryPresenter;
import com.kwad.components.ad.reward.presenter.live.LiveStatePresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlayDetailImagePresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlayDetailPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter;
import com.kwad.components.core.page.webpage2.RewardTipPresenter;
import com.kwad.components.ad.reward.presenter.tk.TkAuxiliaryPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkRewardCardPresenter;
import com.kwad.components.ad.reward.presenter.tkcard.TkRewardPresenter;
import com.kwad.components.core.mvp.BindingContext;
import com.kwad.components.core.page.dialog.DialogShowListener;
import com.kwad.components.core.page.dialog.DialogShowManager;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.listener.TkRenderListener;
import com.kwad.components.core.webview.tachikoma.manager.TkListenerManager;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.ScreenUtils2;

import protect.runtime.codec.strings.decoder.StringDecoder;

public final class FullscreenPresenter extends BasePresenter implements RewardPlayEndListener, DialogShowListener {
    /**
     * Guards the single RewardCommonPresenter. The prepare step, the default step and the TK
     * fallback can each try to add it, but only the first call does.
     */
    private boolean presenterAdded;
    private FullscreenHost fullscreenHost;
    private BindingContext bindingContext;
    private ViewGroup rootView;
    private FrameLayout playLayout;
    private TkRenderListener tkListener;
    /**
     * Set only when back-press interception is enabled and the screen is portrait; otherwise it
     * stays null, which onBackPressed allows for.
     */
    @Nullable
    private BackPressInterceptPresenter backPressPresenter;
    /**
     * Set only on the default path, so after a TK render it stays null unless the listener adds
     * the default presenters.
     */
    @Nullable
    private RewardEndCardPresenter endCardPresenter;
    private TkRewardPresenter imagePresenter;
    /**
     * Set only on the native live path; onBackPressed asks it last.
     */
    private TkRewardCardPresenter liveTkPresenter;

    public FullscreenPresenter(BindingContext bindingContext, ViewGroup rootView, FullscreenHost fullscreenHost, RewardPresenterContext rewardPresenterContext) {
        this.presenterAdded = false;
        this.bindingContext = bindingContext;
        this.fullscreenHost = fullscreenHost;
        this.rootView = rootView;
        this.rewardContext = rewardPresenterContext;
        // Child presenters are added from inside the constructor, so rewardContext must already be
        // assigned before this call.
        this.decideRenderMode();
    }

    private void decideRenderMode() {
        // With no host nothing is added, not even the common presenter, and the render result is
        // left unset.
        if (this.fullscreenHost == null) {
            return;
        }
        // Runs before the branch so the common and back-press presenters come before any
        // render-specific ones.
        this.addPreparePresenters();
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        boolean isLive = AdInfoHelper.isLiveAdNativeAvailable(adInfo);
        boolean isImage = AdMatrixHelper.isTkImageStyle(adInfo);
        // The checks are ordered, so an ad that qualifies as live never reaches the image or TK
        // checks. Each TK branch registers the same cached listener, so a later render event can
        // switch to the default presenters.
        if (isLive) {
            this.rewardContext.setRenderResult(RewardRenderResult.LIVE_TK);
            TkListenerManager.getInstance().addListener(this.getTkListener());
            this.addLivePresenter();
        } else if (isImage) {
            TkListenerManager.getInstance().addListener(this.getTkListener());
            this.rewardContext.setRenderResult(RewardRenderResult.TK_IMAGE);
            this.addImagePresenter();
        } else if (canRenderTk(this.rewardContext)) {
            this.rewardContext.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            this.addTkPresenter();
            TkListenerManager.getInstance().addListener(this.getTkListener());
        } else {
            this.rewardContext.setRenderResult(RewardRenderResult.DEFAULT);
            this.addDefaultPresenters();
        }
    }

    private void addDefaultPresenters() {
        // Removing the listener stops further TK events from adding the default presenters a
        // second time.
        TkListenerManager.getInstance().removeListener(this.tkListener);
        DialogShowManager.getInstance().register(this);
        AdTemplate adTemplate = this.fullscreenHost.getAdTemplate();
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        // The landscape layout applies only when the ad is landscape and the device is not in
        // portrait; in that case the action bar is left out.
        boolean isLandscape = this.fullscreenHost.isLandscapeAd() && !ScreenUtils2.isOrientationPortrait();
        // If the prepare step deferred the common presenter, it is added here instead, ahead of
        // the default list.
        if (this.fullscreenHost.deferCommonPresenter) {
            this.addPresenterOnce(this);
        }

        this.addPresenter(new RewardVideoPresenter(), true);
        if (AdInfoHelper.isTitleBarTextSwitchOn(adInfo)) {
            this.addPresenter(new RewardTitleBarPresenter(), true);
        }

        this.addPresenter(new RewardTopBarPresenter(), true);
        this.addPresenter(new PlayDetailPresenter(), true);
        if (AdMatrixHelper.isTkAuxiliaryEnabled(adInfo)) {
            this.addPresenter(new TkAuxiliaryPresenter(), true);
        }
        if (!isLandscape) {
            this.addPresenter(new ActionBarPresenter(), true);
        }
        this.addPresenter(new RewardTipPresenter(), true);
        if (AdMatrixHelper.isExtraShowEnabled(adTemplate)) {
            this.addPresenter(new ExtraShowPresenter(), true);
        }
        if (AdInfoHelper.isImageFeature(adInfo)) {
            this.addPresenter(new PlayDetailImagePresenter(), true);
        }

        this.addPresenter(new RewardStatePresenter(), true);
        // Universe live ads get the four live presenters, added after the state presenter and
        // before the end card.
        if (AdInfoHelper.isUniverseLiveAd(adInfo)) {
            this.addPresenter(new LiveEntryPresenter(), true);
            this.addPresenter(new LiveStatePresenter(), true);
            this.addPresenter(new RewardLivePresenter(), true);
            this.addPresenter(new LiveClosePresenter(), true);
        }

        // The end card is kept in a field because onBackPressed asks it first.
        this.addPresenter((this.endCardPresenter = new RewardEndCardPresenter(adTemplate, false, false)), true);
        this.addPresenter(new FullscreenPlayEndPresenter(), true);
        this.addPresenter(new FullscreenSkipPresenter(), true);
        this.addPresenter(new RewardDetailPresenter(adTemplate, false), true);
        this.addPresenter(new RewardLayoutPresenter(adInfo, rootView), true);
        this.addPresenter(new RewardLifecyclePresenter(), true);
    }

    private void addLivePresenter() {
        this.addPresenter((this.liveTkPresenter = new FullscreenLiveTkPresenter()));
    }

    private void addImagePresenter() {
        this.addPresenter((this.imagePresenter = new FullscreenImageTkPresenter()));
    }

    private void addTkPresenter() {
        this.addPresenter(new TkCardPresenter(), true);
    }

    /**
     * When the host does not defer it, the common presenter is added here, ahead of every other
     * child.
     */
    private void addPreparePresenters() {
        AdInfo adInfo = this.fullscreenHost.getAdInfo();
        if (!this.fullscreenHost.deferCommonPresenter) {
            this.addPresenterOnce(this);
        }

        // Back-press interception needs both the ad switch and portrait orientation. Orientation
        // is checked only once, at construction.
        if (AdMatrixHelper.isBackPressInterceptEnabled(adInfo) && ScreenUtils2.isOrientationPortrait()) {
            this.addPresenter((this.backPressPresenter = new BackPressInterceptPresenter()), true);
        }
    }

    // Falls back to the default presenters for the matching TK event types.
    private TkRenderListener getTkListener() {
        // Created lazily and cached, so the instance added to TkListenerManager is the same one
        // that addDefaultPresenters and onUnbind later remove.
        if (this.tkListener == null) {
            this.tkListener = new TkRenderListener() {
                @Override
                public final void onRenderEvent(String triggerType) {
                    // For two trigger values, the play layout is set up in the shared context and
                    // then the common and default presenters are added. For a third value, the
                    // render result is reset to DEFAULT and the presenters are added without
                    // touching the play layout. Any other value is ignored.
                    if (!StringDecoder.decodeString(new byte[]{}, 114).equals(triggerType)
                            && !StringDecoder.decodeString(new byte[]{}, 45).equals(triggerType)) {
                        if (com.mv.bl.StringDecoder.decodeString(new byte[]{}, 73).equals(triggerType)) {
                            FullscreenPresenter.this.addPresenterOnce(FullscreenPresenter.this);
                            FullscreenPresenter.this.rewardContext.setRenderResult(RewardRenderResult.DEFAULT);
                            FullscreenPresenter.this.addDefaultPresenters();
                        }
                    } else {
                        FullscreenPresenter.this.addPresenterOnce(FullscreenPresenter.this);
                        RewardPresenterContext.setupPlayLayout(FullscreenPresenter.this.getContext(),
                                FullscreenPresenter.this.rewardContext,
                                FullscreenPresenter.this.getPlayLayout());
                        FullscreenPresenter.this.addDefaultPresenters();
                    }

                }

                @Override
                public final void onPlayRecord(String recordType, long adShowTime, long effectivePlayDuration, long effectivePlayCount) {
                    // Only the flag is recorded; the record type, times and counts are not used
                    // here.
                    FullscreenPresenter.this.rewardContext.tkPlayRecorded = true;
                }
            };
        }

        return this.tkListener;
    }

    /**
     * Looked up lazily by id from the root view. onCreate also fills the field, so this lookup
     * runs only if the listener calls before onCreate.
     */
    private FrameLayout getPlayLayout() {
        if (this.playLayout == null) {
            this.playLayout = this.rootView.findViewById(R.id.ksad_reward_play_layout);
        }

        return this.playLayout;
    }

    /**
     * Every caller shown passes this, so the flag and the presenter receiving the child are the
     * same object.
     */
    private void addPresenterOnce(FullscreenPresenter presenter) {
        if (!this.presenterAdded) {
            presenter.addPresenter(new RewardCommonPresenter(this.rewardContext), true);
            this.presenterAdded = true;
        }

    }

    @Override
    public final void onBind() {
        super.onBind();
        // The registration lasts until onUnbind removes it.
        this.rewardContext.addPlayEndListener(this);
    }

    @Override
    public final void onAdClosed() {
        this.rewardContext.setAdClosed(true);
    }

    /**
     * Sorts play-end listeners by the difference in priority. This listener's priority is 0, so
     * comparing it with one at priority 3 gives -3. An argument that is not a
     * RewardPlayEndListener throws ClassCastException.
     */
    @Override
    public final int compareTo(Object another) {
        return this.comparePriority((RewardPlayEndListener) another);
    }

    private int comparePriority(RewardPlayEndListener another) {
        return this.getPriority() - another.getPriority();
    }

    @Override
    public final void dismiss() {
        this.rewardContext.setDialogShowing(false);
        this.rewardContext.onDialogDismissed();
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    public final boolean onBackPressed() {
        // Short-circuits in order: end card, then back-press interception, then the live TK
        // presenter. The first one that handles the press makes this return true. Null presenters
        // are skipped, and false means none handled it.
        return this.endCardPresenter != null && this.endCardPresenter.onBackPressed() || this.backPressPresenter != null && this.backPressPresenter.handleBackPress() == BackPressHandleResult.HANDLED || this.liveTkPresenter != null && this.liveTkPresenter.handleBackPress() == BackPressHandleResult.HANDLED;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Caches the play layout so getPlayLayout does not need to search again.
        this.playLayout = this.rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Undoes the play-end, dialog and TK listener registrations made earlier.
        this.rewardContext.removePlayEndListener(this);
        DialogShowManager.getInstance().unregister(this);
        TkListenerManager.getInstance().removeListener(this.tkListener);
    }

    @Override
    public final void show() {
        // Notifies the context first and then sets the showing flag; dismiss does these two steps
        // in the reverse order.
        this.rewardContext.onDialogShown();
        this.rewardContext.setDialogShowing(true);
    }

    /**
     * Returns true only when the core feature switch is on, the ad is not an image feature, and
     * the reward matrix template exists with renderType 1. When the switch is off or the template
     * check fails, a failure reason is reported to RewardMonitor. The image case returns false
     * without reporting.
     */
    private static boolean canRenderTk(RewardPresenterContext ctx) {
        boolean canRender;
        if (!SdkConfigHelper.isCoreFeatureEnabled()) {
            RewardMonitor.reportTkRenderFail(ctx.mAdTemplate, TKRenderFailReason.SWITCH_CLOSE);
            canRender = false;
        } else if (AdInfoHelper.isImageFeature(AdTemplateHelper.getAdInfo(ctx.mAdTemplate))) {
            canRender = false;
        } else {
            AdMatrixInfo.BaseMatrixTemplate rvMatrix = AdMatrixHelper.getRewardMatrixTemplate(ctx.mAdTemplate);
            if (rvMatrix != null && rvMatrix.renderType == 1) {
                canRender = true;
            } else {
                RewardMonitor.reportTkRenderFail(ctx.mAdTemplate, TKRenderFailReason.TK_FILE_LOAD_ERROR);
                canRender = false;
            }
        }

        return canRender;
    }

}
