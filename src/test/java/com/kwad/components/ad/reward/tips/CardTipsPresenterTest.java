package com.kwad.components.ad.reward.tips;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.components.ad.reward.presenter.RewardLivePresenter;
import com.kwad.components.ad.reward.presenter.live.LiveStatePresenter;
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

// J37: the tips parts of a live ad's reward/full-screen page (the card tip, the live end page) bind to their views
// under the page's live presenters and their taps convert (the app hears the click).
@RunWith(RobolectricTestRunner.class)
public class CardTipsPresenterTest {
    private final int[] clicks = new int[1];
    private Activity activity;
    private FrameLayout root;
    private RewardPresenterContext page;
    private AdInfo info;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        root = new FrameLayout(activity);
        info = new AdInfo();
        page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList.add(info);
        page.mAdInteractionListener = new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                clicks[0]++;
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }
        };
    }

    private <T extends View> T add(FrameLayout parent, T view, int id) {
        view.setId(id);
        parent.addView(view);
        return view;
    }

    @Test
    public void liveAdShowsTheTipCardAndItsTapConverts() {
        FrameLayout tipsView = add(root, new FrameLayout(activity), R.id.ksad_card_tips_view);
        FrameLayout tipsRoot = add(tipsView, new FrameLayout(activity), R.id.ksad_card_tips_root);
        TextView title = add(tipsRoot, new TextView(activity), R.id.ksad_card_tips_title);
        info.adBaseInfo.adActionDescription = "Watch the live sale";
        RewardLivePresenter live = new RewardLivePresenter();
        live.create(root);
        live.bind(page);

        assertEquals("Watch the live sale", title.getText().toString());
        tipsRoot.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void endedLiveShowsItsFiguresAndTheButtonConverts() {
        FrameLayout endRoot = add(root, new FrameLayout(activity), R.id.ksad_live_end_page_layout_root);
        add(endRoot, new ImageView(activity), R.id.ksad_live_end_page_author_icon);
        int[] ids = {R.id.ksad_author_name_txt, R.id.ksad_live_end_detail_watch_person_count,
                R.id.ksad_live_end_detail_like_person_count, R.id.ksad_live_end_detail_watch_time,
                R.id.ksad_live_end_bottom_title, R.id.ksad_live_end_bottom_action_btn, R.id.ksad_live_end_bottom_des_btn};
        for (int id : ids) {
            add(endRoot, new TextView(activity), id);
        }
        info.advertiserInfo.rawUserName = "Lucky Shop";
        LiveStatePresenter live = new LiveStatePresenter();
        live.create(root);
        live.bind(page);
        AdLiveEndResultData.AdLivePushEndInfo end = new AdLiveEndResultData.AdLivePushEndInfo();
        end.mDisplayWatchingUserCount = "1.2万";
        end.mDisplayLikeUserCount = "856";

        live.onLiveEnd(end);
        assertEquals("Lucky Shop", text(R.id.ksad_author_name_txt));
        assertEquals("1.2万", text(R.id.ksad_live_end_detail_watch_person_count));
        assertEquals("856", text(R.id.ksad_live_end_detail_like_person_count));
        root.findViewById(R.id.ksad_live_end_bottom_action_btn).performClick();
        assertEquals(1, clicks[0]);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
