package com.kwad.components.ad.reward.state;

import static org.junit.Assert.assertEquals;

import com.kwad.components.core.webview.jshandler.RewardStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RewardStateManagerTest {
    @After
    public void tearDown() {
        RewardStateManager.getInstance().reset();
    }

    @Test
    public void verifiedStatusWithoutCallerContextReachesListeners() {
        final List<Integer> heard = new ArrayList<>();
        RewardStatusHandler handler = new RewardStatusHandler() {
            @Override
            public void onStatusChanged(JsonModel state) {
                heard.add(((RewardPlayInfo) state).status);
            }
        };
        RewardStateManager.getInstance().reset();
        RewardStateManager.getInstance().addListener(handler);
        AdTemplate ad = new AdTemplate();
        ad.mUniqueId = "ad-1";
        RewardPlayInfo info = new RewardPlayInfo(1);
        info.status = RewardPlayInfo.STATUS_VERIFIED;

        RewardStateManager.getInstance().updateState(ad, info);

        assertEquals(List.of(RewardPlayInfo.STATUS_VERIFIED), heard);
    }
}
