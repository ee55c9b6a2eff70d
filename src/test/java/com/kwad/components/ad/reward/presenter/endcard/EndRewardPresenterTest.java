package com.kwad.components.ad.reward.presenter.endcard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J37: an end-card presenter of the reward video page binds to its views and reacts to the video's end and a tap.
@RunWith(RobolectricTestRunner.class)
public class EndRewardPresenterTest {
    private final int[] clicks = new int[1];
    private FrameLayout iconLayout;
    private ImageView icon;
    private FrameLayout deepTask;
    private RewardPresenterContext page;
    private EndRewardPresenter presenter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        iconLayout = add(root, new FrameLayout(activity), R.id.ksad_end_reward_icon_layout);
        icon = add(root, new ImageView(activity), R.id.ksad_end_reward_icon);
        deepTask = add(root, new FrameLayout(activity), R.id.ksad_detail_reward_deep_task_view_playend);
        add(root, new TextView(activity), R.id.ksad_reward_deep_task_count_down_playend);

        page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList.add(new AdInfo());
        page.mAdInteractionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                clicks[0]++;
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }
        };
        presenter = new EndRewardPresenter();
        presenter.create(root);
    }

    private static <T extends View> T add(FrameLayout root, T view, int id) {
        view.setId(id);
        view.setVisibility(View.GONE);
        root.addView(view);
        return view;
    }

    @Test
    public void verifiedRewardShowsTheIconAtTheEndAndItsTapReachesTheAppsListener() {
        page.rewardVerified = true;
        presenter.bind(page);
        assertEquals(View.VISIBLE, iconLayout.getVisibility());
        assertEquals(View.GONE, deepTask.getVisibility());

        page.playModule.onPlayCompleted();
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void unverifiedRewardLeavesTheIconHiddenAndUnbindHidesTheCard() {
        presenter.bind(page);
        page.playModule.onPlayCompleted();
        assertEquals(View.GONE, icon.getVisibility());

        presenter.unbind();
        assertEquals(View.GONE, iconLayout.getVisibility());
    }
}
