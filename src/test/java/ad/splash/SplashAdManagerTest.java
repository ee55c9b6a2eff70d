package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

/** J32: a GDT splash ad is fetched, shown over the start page and then gives way to it; without an ad the request ends at once. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {
    private static AdItem splash(String id, String posId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("code", posId);
        return new AdItem(params);
    }

    @Test
    public void showsTheSplashThenLeavesThePage() {
        AdLayerManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        SplashAdManager manager = SplashAdManager.getInstance();
        AdItem item = splash("31", "splash-pos");

        manager.getPendingAds(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());

        manager.showAdWithRequest(item, new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
                page.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.splashActive);
        assertNotNull(page.findViewById(R.id.ans));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(manager.splashActive);
        assertNull(page.findViewById(R.id.ans));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }

    @Test
    public void endsTheRequestAtOnceWithoutAnAd() {
        AdLayerManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        AdItem item = splash("32", "");

        SplashAdManager.getInstance().getPendingAds(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdItem.STATE_LOAD_FAILED, item.getState());
    }
}
