package com.kwad.sdk.core.webview.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.ResponseCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// J38: a page's app-info call is answered through the bridge callback with the app's and device's info
// (the fields only; their JSON keys are hidden strings, so info.toJson() comes out {}).
@RunWith(RobolectricTestRunner.class)
public class AppInfoHandlerTest {
    @Test
    public void callIsAnsweredWithTheAppInfo() {
        Context context = RuntimeEnvironment.getApplication();
        final JsonModel[] answer = new JsonModel[1];
        new AppInfoHandler().handleJsCall("{}", new ResponseCallback() {
            @Override
            public void onSuccess(JsonModel result) {
                answer[0] = result;
            }

            @Override
            public void onError(int code, String message) {
            }
        });

        AppInfoHandler.AppInfo info = (AppInfoHandler.AppInfo) answer[0];
        assertEquals(context.getPackageName(), info.appId);
        assertEquals(3037605, info.sdkVersionCode);
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, info.screenWidth);
    }
}
