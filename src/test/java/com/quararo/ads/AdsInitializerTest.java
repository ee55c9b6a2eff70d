package com.quararo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.container.AppConfig;
import app.ads.sdk.SdkManager;
import app.auth.credentials.EntryList;
import app.util3.MmkvPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdsInitializerTest {

    /**
     * The App's start (ModuleRegistry) runs AdsInitializer, which listens to the ad SDK's config state: the slot list
     * of the config the SDK starts with (the one stored by an earlier run) reaches the ad sync's store
     * (SyncManager -> AppConfig).
     */
    @Test
    public void deliveredConfigReachesAdSync() throws Exception {
        MmkvPrefs.putString3("sdk_remote_config", "<config><active_config>"
                + "{\"variants\":[{\"name\":\"feed_home\",\"type\":\"feed\",\"firstTag\":\"home\"}]}"
                + "</active_config></config>");
        SdkManager.instance().init();

        EntryList slots = null;
        for (int i = 0; i < 200 && slots == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            slots = AppConfig.getInstance().getPrimary();
            if (slots == null) Thread.sleep(10);
        }
        assertNotNull(slots);
        assertEquals("feed_home", slots.getEntries().get(0).getKey());
        assertEquals("home", slots.getEntries().get(0).getPlacement());
    }
}
