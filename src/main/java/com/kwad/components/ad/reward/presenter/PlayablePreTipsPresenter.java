/*
 * Shows a tip over the reward page for a playable ad and keeps it just above the action bar.
 * onBind inflates the tip from a ViewStub (or finds an existing root) and wires the click handler.
 * It then either sizes against a fixed JS action bar height or listens to the action bar control,
 * so updateTipsMargin can recompute the tip's bottom margin whenever the bar's layout is known.
 * show() reports the exposure once, places the tip, makes it visible and can start an entrance
 * animation two seconds later. The tip hides on play end or on click, and onUnbind removes the
 * listeners that onBind registered.
 */
package com.kwad.components.ad.reward.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.config.RewardConfigHelper;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.RewardPlayEndListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.widget.ArgbAnimatorHelper;
import com.mv.bl.StringDecoder;

import protect.runtime.text.cipher.core.StringCipher;

import java.lang.ref.WeakReference;

/**
 * 可玩广告提示管理类
 */
public final class PlayablePreTipsPresenter extends BasePresenter implements View.OnClickListener,
        ActionBarListener {

    /**
     * Duration in milliseconds for the whole entrance animation; AnimatorSet.setDuration applies
     * it to every child animator. It is static, so it is shared by all instances.
     */
    private static long animDuration = 300;

    private float screenScale;
    private CallerContext callerContext;
    /**
     * Guards reportShow so the exposure log is sent at most once per presenter, even across
     * repeated show/hide cycles.
     */
    private boolean reported = false;
    private boolean needShowTips;

    private ViewGroup tipsView;
    private ImageView tipsIcon;
    private TextView tipsText;

    /**
     * Held weakly so the presenter does not keep the bar view alive; updateTipsMargin uses it to
     * fall back on the bar's measured height.
     */
    private WeakReference<View> actionBarView;

    public PlayablePreTipsPresenter(CallerContext callerContext) {
        this.callerContext = callerContext;
    }

    /**
     * Registered in onBind and removed in onUnbind; when play ends, the tip is hidden.
     */
    private RewardPlayEndListener mPlayEndPageListener = new PlayEndPageAdapter() {

        @Override
        public final void onPlayEnd() {
            hide();
        }
    };

    /**
     * The synchronized check-then-set means only the first caller sends the log. It uses count 192
     * with the current video play duration as the timestamp, the same values onClick uses for the
     * click report.
     */
    private synchronized void reportShow() {
        if (reported) {
            return;
        }
        AdLog.report(((BaseCallerContext) context).mAdTemplate, null,
                new AdLogInfoBuilder().setCount(192).setTimestamp(context.videoController.getPlayDuration()));
        reported = true;
    }

    /**
     * Builds three animators that run together for animDuration. One moves a float property of
     * tipsView to the ksad_reward_playable_pre_tips_transx dimension. One fades the icon
     * background from the pre-tips color to the reward main color. One takes a float property of
     * the text from 0 to 1.
     */
    private Animator createShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        float dimension = getContext().getResources()
                .getDimension(R.dimen.ksad_reward_playable_pre_tips_transx) ;

        ObjectAnimator obAnimator =
                ObjectAnimator.ofFloat(tipsView, StringCipher.decrypt(new byte[]{}, 251), dimension);

        // The color animator is only created when the icon background is a ColorDrawable;
        // initView's setBackgroundColor normally leaves one there.
        ValueAnimator colorAnimator = null;
        Drawable background = tipsIcon.getBackground();

        if (background instanceof ColorDrawable) {
            final ColorDrawable colorBackground = (ColorDrawable) background;
            colorAnimator = ArgbAnimatorHelper.ofArgb(
                    getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg),
                    getContext().getResources().getColor(R.color.ksad_reward_main_color));
            // Each frame mutates the same ColorDrawable in place instead of assigning a new
            // background.
            colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int color = (int) animation.getAnimatedValue();
                    colorBackground.setColor(color);
                }
            });
        }
        ObjectAnimator textAnimator =
                ObjectAnimator.ofFloat(tipsText, StringDecoder.decodeString(new byte[]{}, 188), 0, 1);
        set.playTogether(obAnimator, colorAnimator, textAnimator);
        set.setDuration(animDuration);
        return set;
    }

    /**
     * Looks up the icon and text and sets the icon to the color animation's start color so the
     * fade has a known origin. If tipsView is null it returns early, leaving icon and text null.
     */
    private void initView() {
        if (tipsView == null) {
            return;
        }
        tipsIcon = (ImageView) tipsView.findViewById(R.id.ksad_playabel_pre_tips_icon);
        tipsIcon.setBackgroundColor(getContext().getResources().getColor(R.color.ksad_playable_pre_tips_icon_bg));
        tipsText = (TextView) tipsView.findViewById(R.id.ksad_playabel_pre_tips_text);
        tipsView.setOnClickListener(this);
    }

    /**
     * Does nothing before inflation or while already visible, so a second call while shown neither
     * re-reports nor re-animates. The margin is refreshed from the live action bar before the tip
     * appears, and the animation is posted on tipsView with a 2000 ms delay.
     */
    public final void show(boolean showAnimator) {
        if (tipsView == null) {
            return;
        }
        if (tipsView.getVisibility() == View.VISIBLE) {
            return;
        }
        reportShow();
        if (actionBarView != null && actionBarView.get() != null) {
            updateTipsMargin(actionBarView.get().getLayoutParams());
        }
        tipsView.setVisibility(View.VISIBLE);
        if (showAnimator) {
            tipsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    createShowAnimator().start();
                }
            }, 2000L);
        }
    }

    /**
     * The view is inflated only on the first bind; later binds reuse tipsView. A JS action bar
     * sends no onActionBarShown callbacks, so plain params are built instead: width -1 and the
     * configured JS height. For example, with a 150 px JS bar and a 20 px tip margin,
     * updateTipsMargin takes the non -1 path and sets bottomMargin = 150 + 20 = 170, because plain
     * LayoutParams are not MarginLayoutParams.
     */
    @Override
    public void onBind() {
        super.onBind();
        if (tipsView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.ksad_playable_pre_tips_stub);
            if (viewStub != null) {
                tipsView = (ViewGroup) viewStub.inflate();
            } else {
                tipsView = (ViewGroup) findViewById(R.id.ksad_playable_pre_tips_root);
            }
            initView();
        }

        if (context.isActionBarJs()) {
            int actionBarHeight = tipsView.getResources()
                    .getDimensionPixelSize(R.dimen.ksad_reward_js_actionbar_height);
            updateTipsMargin(new ViewGroup.LayoutParams(-1, actionBarHeight));
        } else {
            context.actionBarControl.addListener(this);
        }

        context.addPlayEndListener(mPlayEndPageListener);
    }

    /**
     * GONE takes the tip out of layout. A later show() can bring it back, but reportShow will not
     * log again.
     */
    public final void hide() {
        if (tipsView == null) {
            return;
        }
        tipsView.setVisibility(View.GONE);
    }

    /**
     * Hides the tip and announces the PENDANT_CLICK_NOT_AUTO source to RewardManager, where
     * PlayablePresenter's source listener is registered. The click is then logged with the same
     * count and timestamp as the exposure.
     */
    @Override
    public void onClick(View v) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
        RewardManager.getInstance().notifySource(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        AdLog.reportClick(((BaseCallerContext) context).mAdTemplate, null,
                new AdLogInfoBuilder().setCount(192).setTimestamp(context.videoController.getPlayDuration()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenScale = RewardConfigHelper.getScreenScale();
        needShowTips = !RewardConfigHelper.isPortrait() && RewardConfigHelper.isTipsEnabled();
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        context.removePlayEndListener(mPlayEndPageListener);
        context.actionBarControl.removeListener(this);
    }

    /**
     * Keeps the bar weakly for later show() calls and recomputes the margin right away from the
     * bar's layout params. The result and the bar's size are written to the debug log.
     */
    @Override
    public void onActionBarShown(RewardActionBarControl.ShowActionBarResult result, View actionBar) {
        this.actionBarView = new WeakReference<>(actionBar);
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        Log2.debug(StringCipher.decrypt(new byte[]{}, 67),
                StringCipher.decrypt(new byte[]{}, 172) + result + StringDecoder.decodeString(new byte[]{}, 34) + layoutParams.height
                        + StringCipher.decrypt(new byte[]{}, 216) + layoutParams.width);
        updateTipsMargin(layoutParams);
    }

    /**
     * Ignores null params, and changes nothing unless tipsView's own params are
     * MarginLayoutParams. A bar height of -1 (MATCH_PARENT) takes the branch that uses the
     * separate without-actionbar margin. Any other height stacks the tip above the bar.
     */
    private void updateTipsMargin(ViewGroup.LayoutParams params) {
        if (params == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = tipsView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (params.height == -1) {
                int tipMargin = tipsView.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom_without_actionbar);
                marginLayoutParams.bottomMargin = tipMargin;
            } else {
                int tipMargin = tipsView.getResources()
                        .getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams barLayoutParams = (ViewGroup.MarginLayoutParams) params;
                    View barView = actionBarView != null ? actionBarView.get() : null;
                    // Uses the layout height when it is positive. Otherwise, for example
                    // WRAP_CONTENT (-2), it falls back to the bar's measured height if the weak
                    // reference still holds it. Example: height -2, measured 120 px, bar
                    // bottomMargin 10, tip margin 16 gives bottomMargin = 120 + 10 + 16 = 146.
                    int barHeight = barLayoutParams.height > 0
                            ? barLayoutParams.height : barView != null ? barView.getHeight() : barLayoutParams.height;
                    marginLayoutParams.bottomMargin =
                            barHeight + barLayoutParams.bottomMargin + tipMargin;
                } else {
                    marginLayoutParams.bottomMargin = params.height + tipMargin;
                }
            }
            // Setting the params again makes the view request a new layout, so the changed margin
            // takes effect.
            tipsView.setLayoutParams(marginLayoutParams);
        }
    }
}
