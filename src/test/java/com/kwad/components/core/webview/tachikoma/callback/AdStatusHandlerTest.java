package com.kwad.components.core.webview.tachikoma.callback;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// J38: a Tachikoma card asks for the ad's status and is answered through the bridge callback, then hears each
// later status change on the same callback.
@RunWith(RobolectricTestRunner.class)
public class AdStatusHandlerTest {
    @Test
    public void callIsAnsweredWithTheStatusAndLaterChanges() {
        AdTemplate ad = new AdTemplate();
        ad.mAdStatusInfo.downloadStatus = 2;
        final List<Integer> answers = new ArrayList<>();
        AdStatusHandler handler = new AdStatusHandler(ad);

        handler.handleJsCall("{}", new ResponseCallback() {
            @Override
            public void onSuccess(JsonModel result) {
                answers.add(((AdStatusInfo) result).downloadStatus);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        AdStatusInfo changed = new AdStatusInfo();
        changed.downloadStatus = 8;
        handler.update(null, changed);

        assertEquals(List.of(2, 8), answers);
    }
}
