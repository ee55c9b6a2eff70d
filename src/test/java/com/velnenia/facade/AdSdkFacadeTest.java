package com.velnenia.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adsdk.activity.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.sdk.SdkManager;

/** J30: the native layer's "open an ad page" call opens the ad page over the top page; an ad no adapter serves closes it again. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkFacadeTest {
    @Test
    public void opensTheAdPageWhichEndsWhenNoAdapterServesTheAd() {
        SdkManager.instance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();

        AdSdkFacade.openAdActivity("{\"id\":\"41\",\"agent\":\"nobody\",\"code\":\"pos-41\"}");

        Intent opened = shadowOf(top).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), opened.getComponent().getClassName());
        AdActivity page = Robolectric.buildActivity(AdActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
