package com.quararo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import ad.bridge.AdItem;
import app.ads.sdk.SdkManager;

/** J31: the GDT adapter loads through the SDK stand-in and reports the outcome on the app's ad request. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    private static AdItem item(String id, boolean bidding) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("code", "pos-" + id);
        params.put("bidding", bidding ? "1" : "0");
        return new AdItem(params);
    }

    @Test
    public void loadsABiddingBannerThroughTheSdkAndReportsTheMissingPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setActivity(activity);
        GdtAdapter adapter = new GdtAdapter();
        assertTrue(adapter.init(activity));

        AdItem bidding = item("5", true);
        adapter.loadAD(bidding);
        assertEquals(AdItem.STATE_IDLE, bidding.getState());
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in delivers an ad but no server priced it: the bid ends failed
        assertEquals(AdItem.STATE_LOAD_FAILED, bidding.getState());

        // a banner outside bidding is loaded when shown: the request is ready at once
        AdItem plain = item("6", false);
        adapter.loadAD(plain);
        assertEquals(AdItem.STATE_LOADED, plain.getState());
    }
}
