/*
 * Shows a tail frame over the reward video when playback ends, unless a page loader that is
 * already ready or a successfully loaded playable page takes over. onCreate finds the tail frame
 * and video views. onBind registers listeners for play end, reward verification and playable page
 * loading, and builds the end card presenter. onUnbind removes those listeners, hides the tail
 * frame and puts back any recorded video gravity, width and background. The tail frame view is
 * initialized lazily through ensureTailFrame, which the play-end path, reward verification and
 * hiding all share, so initialization runs at most once per flag reset.
 */
package com.kwad.components.ad.reward.presenter.tailframe;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.page.PageLoader;
import com.kwad.components.ad.reward.RewardManager2;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardPlayEndListener;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.position.RewardReporter;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.tips.EndCardPresenter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameCallback;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableManager;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.BaseCallerContext;

import app.codec.strings.encoded.text.StringDecoder;

public final class TailFramePresenter extends BasePresenter implements JsPageLoadHandler.JsHandlerListener {

    private DetailVideoView mDetailVideoView;
    private Drawable mOriginalBackground;
    @Nullable
    private PageLoader mPageLoader;
    /**
     * Holds the latest load result from the playable page. When true, play end leaves the tail
     * frame hidden unless the ad forces it or the caller context allows it.
     */
    private boolean mPlayableSuccess = false;
    /**
     * True only after play end actually chose the tail frame. hideTailFrame does nothing unless
     * this is set.
     */
    private boolean mPlayEnded;
    /**
     * Integer.MIN_VALUE means no value was recorded, so onUnbind leaves the width and gravity
     * untouched.
     */
    private int mOriginalWidth = Integer.MIN_VALUE;
    private int mOriginalGravity = Integer.MIN_VALUE;
    private TailFrameView mTailFrameView;
    private EndCardPresenter mEndCardPresenter;
    private AdInfo mAdInfo;
    /**
     * Set once initTailFrame has run, so later ensureTailFrame calls skip a second init.
     */
    private volatile boolean mTailFrameInited;

    /**
     * Writes the width into the view's existing layout params and applies them again. If the view
     * has no params yet, nothing changes.
     */
    private void setVideoWidth(int width) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }


    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            // Verification can arrive before play end, so the view is initialized here before
            // showRewardVerified runs.
            ensureTailFrame();
            if (mTailFrameView != null && RewardPresenterContext.isRewardVerifyTipEnabled(mAdTemplate)) {
                mTailFrameView.showRewardVerified();
            }
        }
    };


    private void showTailFrame() {
        ensureTailFrame();
        mTailFrameView.setCallback(new TailFrameCallback() {
            @Override
            public final void onTailFrameClick(boolean primaryClick) {
                reportTailFrameAction(primaryClick);
            }
        });
        mTailFrameView.setVisibility(View.VISIBLE);
    }

    private RewardPlayEndListener mPlayEndPageListener = new PlayEndPageAdapter() {

        @Override
        public final void onPlayEnd() {
            // A successfully loaded playable page takes over unless the tail frame is forced or allowed
            if (!AdInfoHelper2.isTailFrameForced(mAdTemplate) && mPlayableSuccess && !mCallerContext.canShowTailFrame()) {
                return;
            }
            // Another end page has already been shown or is blocked, so the tail frame stays
            // hidden.
            if (mCallerContext.mEndPageShown || mCallerContext.mEndPageBlocked) {
                return;
            }
            mPlayEnded = true;
            // A page loader that is already ready supplies the end page instead. Resetting the
            // flag keeps the tail frame hidden and makes hideTailFrame a no-op.
            if ((mPageLoader != null) && mPageLoader.isPageReady()) {
                mPlayEnded = false;
            }
            // Tells the caller context whether the tail frame was skipped. For example, a ready
            // loader makes this true.
            mCallerContext.mTailFrameSkipped = !mPlayEnded;
            if (mPlayEnded) {
                if (mCallerContext.mPageLoader != null) {
                    // Reports the page load time as now minus the loader's load time. For example,
                    // a load time of 1000 ms and a current time of 4000 ms report 3000.
                    RewardMonitor.reportPageLoaded(((BaseCallerContext) mCallerContext).mAdTemplate, mCallerContext.mPageScene,
                            StringDecoder.decode(new byte[]{}, 129),
                            AdMatrixHelper.getPageUrl(mAdTemplate),
                            System.currentTimeMillis() - mCallerContext.mPageLoader.getLoadTime(), 1);
                }
                // Initializes the view if needed, attaches the click callback and makes the view
                // visible.
                showTailFrame();
            }
        }

        @Override
        public final int getPriority() {
            return -1;
        }

    };

    private void ensureTailFrame() {
        if (mTailFrameInited) {
            return;
        }
        initTailFrame();
    }

    private void initTailFrame() {
        Log2.debug(StringDecoder.decode(new byte[]{}, 21),
                StringDecoder.decode(new byte[]{}, 76));
        // Passes whether the screen orientation equals 0 and whether the ad material is portrait.
        mTailFrameView.init(getContext(), mCallerContext.mScreenOrientation == 0, isPortraitMaterial());
        mTailFrameInited = true;
    }

    private void hideTailFrame() {
        if (mPlayEnded) {
            ensureTailFrame();
            // Tears down the tail frame, then hides both it and the end card.
            mTailFrameView.destroy();
            mTailFrameView.setVisibility(View.GONE);
            mEndCardPresenter.hide();
        }
    }

    private boolean isPortraitMaterial() {
        AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoHelper.getFirstMaterialFeature(mAdInfo);
        // Portrait when the height exceeds the width. For example, 720x1280 gives true, while a
        // square material gives false.
        return feature.height > feature.width;
    }

    @Override
    public final void onBind() {
        super.onBind();
        PlayableManager playableManager = this.mCallerContext.playablePage;
        if (playableManager != null) {
            // Registers this presenter so the page's load result reaches onSuccessCallback.
            playableManager.addPageLoadListener(this);
        }
        mAdInfo = AdInfoHelper2.getAdInfo(mAdTemplate);
        mPageLoader = mCallerContext.mPageLoader;
        mCallerContext.addPlayEndListener(mPlayEndPageListener);
        RewardManager2.getInstance().addRewardVerifyListener(mRewardVerifyListener);
        mTailFrameView.setCallerContext(mCallerContext);
        // Prefers the stubbed end card layout. Without it, the end card falls back to the existing
        // root container.
        ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_playend_native_jinniu);
        if (viewStub != null) {
            mEndCardPresenter = new EndCardPresenter(mCallerContext, viewStub);
        } else {
            ViewGroup container = (ViewGroup) findViewById(R.id.ksad_reward_jinniu_end_card_root);
            mEndCardPresenter = new EndCardPresenter(mCallerContext, container);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mTailFrameView = (TailFrameView) findViewById(R.id.ksad_video_tail_frame);
        mDetailVideoView = (DetailVideoView) findViewById(R.id.ksad_video_player);
        // Enabling CHANGING lets layout changes inside the video view, such as width updates from
        // setVideoWidth, animate.
        if (mDetailVideoView.getLayoutTransition() != null) {
            mDetailVideoView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableManager playableManager = mCallerContext.playablePage;
        if (playableManager != null) {
            playableManager.removePageLoadListener(this);
        }
        RewardManager2.getInstance().removeRewardVerifyListener(mRewardVerifyListener);
        // Runs while the play-end listener is still registered and before the video view's
        // original values are put back.
        hideTailFrame();
        mCallerContext.removePlayEndListener(mPlayEndPageListener);
        if (mDetailVideoView != null) {
            int i = mOriginalGravity;
            if (i != Integer.MIN_VALUE) {
                mDetailVideoView.updateTextureViewGravity(i);
            }
            Log2.debug(StringDecoder.decode(new byte[]{}, 80)
                    , com.mv.bl.StringDecoder.decode(new byte[]{}, 51)
                            + mOriginalWidth);
            if (mOriginalWidth != Integer.MIN_VALUE) {
                setVideoWidth(mOriginalWidth);
            }
            if (mOriginalBackground != null) {
                mDetailVideoView.setBackground(mOriginalBackground);
            }
        }
    }

    private void reportTailFrameAction(boolean primaryClick) {
        // A primary click reports source type 2, and any other click reports 153.
        int clickType = primaryClick ? 2 : 153;
        AdLogInfoBuilder logBuilder = new AdLogInfoBuilder()
                .setValueType(mCallerContext.mRootContainer.getTouchCoords())
                .setSourceType(clickType);
        RewardReporter.reportClick(mAdTemplate, com.mv.bl.StringDecoder.decode(new byte[]{}, 84), null, logBuilder, mCallerContext.mReportExtData);
        // The click is reported first, then the host's interaction listener is notified.
        mCallerContext.mAdInteractionListener.onAdClicked();
    }

    @Override
    public final void onSuccessCallback(JsPageLoadHandler.JsHandlerEvent event) {
        // Overwritten on each callback, and onPlayEnd reads it when deciding whether the playable
        // page takes over.
        mPlayableSuccess = event.isSuccess();
    }

}
