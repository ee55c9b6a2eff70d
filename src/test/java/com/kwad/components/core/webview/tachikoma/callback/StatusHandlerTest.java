package com.kwad.components.core.webview.tachikoma.callback;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusHandlerTest {
    private static final ResponseCallback NO_ANSWER = new ResponseCallback() {
        @Override
        public void onSuccess(JsonModel result) {
        }

        @Override
        public void onError(int code, String message) {
        }
    };

    @Test
    public void listenerGetsTheParsedStatusEvenForABadPayloadAndNothingAfterDestroy() {
        List<StatusHandler.StatusResult> seen = new ArrayList<>();
        StatusHandler handler = new StatusHandler();
        handler.setListener(seen::add);
        StatusHandler.StatusResult sent = new StatusHandler.StatusResult();
        sent.status = 3;

        handler.handleJsCall(sent.toJson().toString(), NO_ANSWER);
        handler.handleJsCall("broken", NO_ANSWER);
        handler.onDestroy();
        handler.handleJsCall(sent.toJson().toString(), NO_ANSWER);

        assertEquals(2, seen.size());
        assertEquals(3, seen.get(0).status);
        assertEquals(0, seen.get(1).status);
    }
}
