package com.kwad.sdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.kwad.sdk.core.download.deeplink.DeepLinkLauncher;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    private static final int CONFIGURED = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        SdkConfigHelper.init(app);
    }

    @Test
    public void savedConfigIsReadBackAndServedToTheDeepLinkLauncher() throws Exception {
        ConfigManager.applyJson(new JSONObject("{\"intentFlags\":{\"market\":" + CONFIGURED + "}}"));
        ConfigManager.saveAll(app);
        ConfigManager.applyJson(new JSONObject("{\"intentFlags\":{}}"));

        ConfigManager.loadAll(app);

        assertEquals(1, DeepLinkLauncher.openUriWithCallback(app, "market://details?id=x", new ForceLaunch()));
        assertEquals(CONFIGURED, shadowOf(app).getNextStartedActivity().getFlags());
    }

    @Test
    public void aSchemeTheConfigDoesNotNameOpensAsNewTask() throws Exception {
        ConfigManager.applyJson(new JSONObject("{\"intentFlags\":{\"market\":" + CONFIGURED + "}}"));

        DeepLinkLauncher.openUriWithCallback(app, "other://page", new ForceLaunch());

        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app).getNextStartedActivity().getFlags());
    }

    private static final class ForceLaunch implements DeepLinkLauncher.Callback2 {
        public void onPreStart() {
        }

        public void onStart() {
        }

        public void onSuccess() {
        }

        public void onError(Throwable throwable) {
        }

        public void onNoActivityFound() {
        }

        public boolean shouldForceLaunch() {
            return true;
        }
    }
}
