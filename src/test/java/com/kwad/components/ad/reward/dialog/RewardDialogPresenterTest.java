package com.kwad.components.ad.reward.dialog;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.state.RewardPlayInfo;
import com.kwad.components.ad.reward.state.RewardStateManager;
import com.kwad.components.core.webview.jshandler.JsCallbackHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J37 (reward states): the reward dialog's web card asks for the reward state through the bridge, gets it, and
// hears it again when the reward is verified (the reward page, not in this tree, hands the manager its context). The page's request word is a hidden string (its stand-in is "").
@RunWith(RobolectricTestRunner.class)
public class RewardDialogPresenterTest {
    @After
    public void tearDown() {
        RewardStateManager.getInstance().reset();
    }

    @Test
    public void cardGetsTheRewardStateAndItsChange() {
        final List<WebHandler> handlers = new ArrayList<>();
        new RewardDialogPresenter().registerJsHandlers(new JsHandlerRegistry() {
            @Override
            public void register(WebHandler handler) {
                handlers.add(handler);
            }
        }, null);
        final List<Integer> answers = new ArrayList<>();
        ResponseCallback page = new ResponseCallback() {
            @Override
            public void onSuccess(JsonModel result) {
                answers.add(((RewardPlayInfo) result).status);
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        JsCallbackHandler stateCall = (JsCallbackHandler) handlers.get(1);

        AdTemplate ad = new AdTemplate();
        ad.mUniqueId = "ad-1";
        RewardPresenterContext rewardPage = new RewardPresenterContext();
        rewardPage.mAdResultData = new AdResultData();
        RewardStateManager.getInstance().setCallerContext(rewardPage);

        stateCall.handleJsCall("", page);
        RewardStateManager.getInstance().setStatus(ad, RewardPlayInfo.STATUS_VERIFIED);

        assertEquals(List.of(RewardPlayInfo.STATUS_NONE, RewardPlayInfo.STATUS_VERIFIED), answers);
    }
}
