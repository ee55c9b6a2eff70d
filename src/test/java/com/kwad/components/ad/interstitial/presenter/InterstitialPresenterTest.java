package com.kwad.components.ad.interstitial.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// J37: the interstitial presenter hands a click on its ad to its listeners and to the app's listener; a click that is
// neither on the video nor a skip is reported as from the ad's frame (source 153).
@RunWith(RobolectricTestRunner.class)
public class InterstitialPresenterTest {

    @Test
    public void aFrameClickReachesTheListenersAsSource153AndTheAppsListener() {
        InterstitialPresenter presenter = new InterstitialPresenter();
        AdTemplate template = new AdTemplate();
        template.adInfoList.add(new AdInfo());
        presenter.setAdTemplate(template);
        final List<Long> sources = new ArrayList<>();
        final int[] appClicks = new int[1];
        presenter.addClickListener((clickType, sourceType) -> sources.add(sourceType));
        presenter.interactionListener = new KsInterstitialAd.AdInteractionListener() {
            public void onAdClicked() {
                appClicks[0]++;
            }

            public void onAdClosed() {
            }

            public void onAdShow() {
            }

            public void onPageDismiss() {
            }

            public void onSkippedAd() {
            }
        };

        presenter.handleAdClick(new InterstitialPresenter.TouchParams(RuntimeEnvironment.getApplication()));

        assertTrue(presenter.clicked);
        assertEquals(List.of(153L), sources);
        assertEquals(1, appClicks[0]);
    }
}
