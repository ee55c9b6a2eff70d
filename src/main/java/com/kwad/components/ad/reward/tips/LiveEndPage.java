/*
 * Fills in and drives the page shown when a live stream has ended during a rewarded ad. It
 * inflates a landscape or portrait layout from a view stub and binds the author's avatar and name,
 * the like, watching and duration figures, and a bottom title. Taps on the two bottom buttons go
 * to the host context as ad clicks. inflate must run first, because its call to initView assigns
 * every view field that the bind methods and onClick later use. The layout and the view ids both
 * follow the device orientation read from the host context at the time of the call.
 */
package com.kwad.components.ad.reward.tips;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

public final class LiveEndPage extends BasePresenter implements View.OnClickListener {
    /**
     * These view references stay null until initView runs. They come from either the landscape or
     * the portrait id set, matching the layout that inflate chose.
     */
    private ImageView authorIcon;
    private TextView authorName;
    private TextView watchCountView;
    private TextView likeCountView;
    private TextView watchTimeView;
    private TextView bottomTitleView;
    private TextView actionButton;
    private TextView descButton;

    /**
     * Context given at construction. It supplies the orientation, the countdown flag read by
     * setTitleCount and the ad click handler.
     */
    private RewardPresenterContext host;

    public LiveEndPage(RewardPresenterContext rewardPresenterContext) {
        this.host = rewardPresenterContext;
    }

    private void initView() {
        // rootView is expected to be set by inflateStub; if it is still null, every view field
        // stays null.
        if (rootView == null) {
            return;
        }

        int orientation = host.mContext.getResources().getConfiguration().orientation;
        // 2 is Configuration.ORIENTATION_LANDSCAPE, so the landscape ids are used only in
        // landscape; any other value falls through to the portrait ids.
        if (orientation == 2) {
            authorIcon = (ImageView) rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorName = (TextView) rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountView = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeView = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleView = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            descButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = (ImageView) rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorName = (TextView) rootView.findViewById(R.id.ksad_author_name_txt);
            watchCountView = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeView = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleView = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            descButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        // Both buttons share this class as their listener, and onClick tells them apart by
        // comparing the view.
        actionButton.setOnClickListener(this);
        descButton.setOnClickListener(this);
    }

    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // Placeholder avatar for the circle icon load; bindAuthor assumes initView has already
        // assigned authorIcon and authorName.
        Drawable placeHolder = authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoHelper.getAuthorIconUrl(adInfo), placeHolder);
        authorName.setText(AdInfoHelper.getAuthorName(adInfo));
    }

    // Splits a millisecond duration into hours, minutes and seconds for display.
    private static String formatDuration(long millis) {
        // Hours are taken modulo 24, so whole days are dropped. For 3,725,000 ms: hours 1, minutes
        // 62 % 60 = 2, seconds 3725 % 60 = 5; hours is above zero, so the three-value format is
        // used.
        long hours = (millis / 3600000L) % 24;
        long minutes = (millis / 60000L) % 60;
        long seconds = (millis / 1000L) % 60;
        if (hours > 0) {
            return String.format(TextDecoder.decode(new byte[]{}, 82), hours, minutes, seconds);
        } else {
            // Under an hour only minutes and seconds are passed, e.g. 125,000 ms gives 2 and 5.
            return String.format(StringDecoder.decode(new byte[]{}, 212), minutes, seconds);
        }
    }

    public final void setTitleCount(int titleCount) {
        // The view is null before inflate has run, and then this call does nothing.
        if (bottomTitleView != null) {
            if (titleCount > 0) {
                if (host.showCountdownTips) {
                    String tips = String.format(TextDecoder.decode(new byte[]{}, 230), titleCount);
                    SpannableString spannableString = new SpannableString(tips);
                    int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
                    // The first coloured range starts 3 characters past the index where one
                    // decoded string is found in another and ends 1 past a second such index, so
                    // its bounds come from decoded text rather than from tips.
                    spannableString.setSpan(new ForegroundColorSpan(color), StringDecoder.decode(new byte[]{}, 180).indexOf(TextDecoder.decode(new byte[]{}, 107)) + 3, StringDecoder.decode(new byte[]{}, 151).indexOf(TextDecoder.decode(new byte[]{}, 230)) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // The last two characters of tips are coloured as well.
                    spannableString.setSpan(new ForegroundColorSpan(color), tips.length() - 2, tips.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    bottomTitleView.setText(spannableString);
                } else {
                    bottomTitleView.setText(TextDecoder.decode(new byte[]{}, 68));
                }
            } else {
                // A count of zero or less shows fixed text whatever the countdown flag is.
                bottomTitleView.setText(StringDecoder.decode(new byte[]{}, 220));
            }
        }
    }

    @Override
    public final void bind(RewardPresenterContext callerContext) {
        super.bind(callerContext);
        // Author binding runs after the superclass bind and needs the views that inflate looked
        // up.
        bindAuthor(callerContext.getAdTemplate());
    }

    public final void inflate(ViewGroup root) {
        int orientation = host.mContext.getResources().getConfiguration().orientation;
        if (orientation == 2) {
            // The stub and root ids use the same orientation test as initView, so the ids looked
            // up there belong to the layout inflated here.
            super.inflateStub(root, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(root, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override
    public final void onClick(View v) {
        AdLogInfoBuilder adLogInfoBuilder = new AdLogInfoBuilder();
        // The same builder value is sent for both buttons.
        adLogInfoBuilder.setDuration(24);
        if (v.equals(actionButton)) {
            // The two clicks differ only in the third argument, 38 here and 37 for descButton; a
            // click on any other view sends nothing.
            host.onAdClick(2, v.getContext(), 38, 1, 0L, false, adLogInfoBuilder);
        } else if (v.equals(descButton)) {
            host.onAdClick(2, v.getContext(), 37, 1, 0L, false, adLogInfoBuilder);
        }
    }

    public final void bindLiveInfo(RewardPresenterContext context, AdLiveEndResultData.AdLivePushEndInfo endInfo, long pastTime) {
        // Unlike setTitleCount, this method uses the views without null checks, so inflate must
        // have run. It reads the context argument rather than host.
        likeCountView.setText(endInfo.mDisplayLikeUserCount);
        watchTimeView.setText(formatDuration(endInfo.mLiveDuration));
        watchCountView.setText(endInfo.mDisplayWatchingUserCount);
        if (context.showCountdownTips) {
            // Remaining reward seconds are the reward time minus the elapsed time, floored at zero
            // and truncated by integer division. A 30,000 ms reward with pastTime 12,500 gives
            // 17,500 / 1000 = 17; a pastTime past the reward time gives 0.
            int totalTime = (int) (Math.max(AdInfoHelper.getRewardTimeMs(AdTemplateHelper.getAdInfo(context.mAdTemplate)) - pastTime, 0L) / 1000);
            String tips = String.format(TextDecoder.decode(new byte[]{}, 174), totalTime);
            SpannableString spannableString = new SpannableString(tips);
            int color = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            spannableString.setSpan(new ForegroundColorSpan(color), StringDecoder.decode(new byte[]{}, 241).indexOf(StringDecoder.decode(new byte[]{}, 108)) + 3, StringDecoder.decode(new byte[]{}, 243).indexOf(TextDecoder.decode(new byte[]{}, 202)) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), tips.length() - 2, tips.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitleView.setText(spannableString);
        } else {
            // Without the countdown flag, a fixed title takes the place of the countdown.
            bottomTitleView.setText(StringDecoder.decode(new byte[]{}, 95));
        }
    }
}
