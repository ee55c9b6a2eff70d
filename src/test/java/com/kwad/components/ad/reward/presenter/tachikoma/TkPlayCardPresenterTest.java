package com.kwad.components.ad.reward.presenter.tachikoma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.page.lifecycle.PageLifecycleListener;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.api.model.CardResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

// J37: the reward video's play card shows mid-video over a paused video, reports its show, grants the reward for
// its task, and its close resumes the video unless the page went to the background.
@RunWith(RobolectricTestRunner.class)
public class TkPlayCardPresenterTest {
    private final int[] shows = new int[1];
    private final int[] verifies = new int[1];
    private Activity activity;
    private FrameLayout card;
    private AdInfo adInfo;
    private RewardPresenterContext page;
    private BasePresenter host;
    private TkPlayCardPresenter presenter;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        card = new FrameLayout(activity);
        card.setId(R.id.ksad_js_task);
        root.addView(card);
        adInfo = new AdInfo();
        adInfo.adStyleInfo.playDetailInfo.detailCommonInfo.middleEndcardShowTime = 5;
        page = new RewardPresenterContext();
        page.mContext = activity;
        page.mRootContainer = new AdBaseFrameLayout(activity);
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.adInfoList.add(adInfo);
        page.rewardListener = new RewardVerifyListener() {
            @Override
            public void onRewardVerify() {
                verifies[0]++;
            }

            @Override
            public void onPlayCardShow() {
                shows[0]++;
            }
        };
        host = new BasePresenter();
        presenter = new TkPlayCardPresenter();
        host.addPresenter(presenter);
        host.create(root);
    }

    @After
    public void tearDown() {
        host.unbind();
    }

    private void playTo(long playedMs) {
        host.bind(page);
        shadowOf(Looper.getMainLooper()).idle();
        page.playModule.onPlayStart();
        page.playModule.onPlayProgress(30_000L, playedMs);
    }

    @Test
    public void cardShowsMidVideoReportsItsShowAndItsTaskGrantsTheReward() {
        adInfo.adStyleInfo.playDetailInfo.detailCommonInfo.playCardStateSwitch = true;
        playTo(4_000L);
        assertTrue(page.playModule.isPlaying());

        page.playModule.onPlayProgress(30_000L, 6_000L);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertFalse(page.playModule.isPlaying());

        CardResponse response = new CardResponse();
        response.cardWidth = 1;
        presenter.onCardUpdate(response);
        assertEquals(1, shows[0]);

        WebCloseStatus status = new WebCloseStatus();
        status.interactSuccess = true;
        presenter.onWebClose(status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(1, verifies[0]);
        assertTrue(page.rewardVerified);
        assertFalse(page.playModule.isPlaying());
    }

    @Test
    public void closingTheCardResumesTheVideoOnlyWhileThePageIsInFront() {
        playTo(6_000L);
        assertFalse(page.playModule.isPlaying());

        for (PageLifecycleListener listener : page.pageLifecycleListeners) {
            listener.onPagePause(null);
        }
        presenter.onWebClose(new WebCloseStatus());
        assertFalse(page.playModule.isPlaying());

        for (PageLifecycleListener listener : page.pageLifecycleListeners) {
            listener.onPageResume(null);
        }
        presenter.onWebClose(new WebCloseStatus());
        assertTrue(page.playModule.isPlaying());
        assertEquals(0, verifies[0]);
    }

    @Test
    public void aDownloadAdWhoseAppIsInstalledGetsNoCard() {
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adBaseInfo.appPackageName = activity.getPackageName();
        playTo(6_000L);
        assertEquals(View.GONE, card.getVisibility());
        assertTrue(page.playModule.isPlaying());
    }
}
