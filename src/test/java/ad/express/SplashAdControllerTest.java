package ad.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.ads.sdk.SdkManager;

/** J32: a Baidu splash ad loads through the SDK stand-in, shows in the page and is dismissed after its time. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    @Test
    public void showsTheSplashInThePageUntilItIsDismissed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLayerManager.getInstance().applicationOnCreate(activity.getApplication());
        SdkManager.getInstance().setActivity(activity);
        final FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "63");
        params.put("code", "baidu-splash");
        AdItem item = new AdItem(params);
        SplashAdController controller = new SplashAdController();

        controller.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isLoaded());

        controller.showAd(item, new ActivityHook() {
            public Activity getActivity() {
                return activity;
            }

            public void onViewEvent(View view, String event) {
                page.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AdItem.STATE_SHOWN, item.getState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(AdItem.STATE_CLOSED, item.getState());
    }
}
