package com.kwad.components.ad.reward.webbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J37/J38: the reward page's web card asks through the bridge to open the ad's page; without a verification
// step the landing page is opened.
@RunWith(RobolectricTestRunner.class)
public class OpenPageHandlerTest {
    @Test
    public void callWithoutVerificationOpensTheLandingPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RewardPresenterContext page = new RewardPresenterContext();
        page.mAdTemplate = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adConversionInfo.h5Url = "https://ads.example.com/landing";
        page.mAdTemplate.adInfoList.add(info);

        new OpenPageHandler(activity, page).handleJsCall(new OpenPageHandler.VerifyParams().toJson().toString(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(JsonModel result) {
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://ads.example.com/landing", opened.getDataString());
    }
}
