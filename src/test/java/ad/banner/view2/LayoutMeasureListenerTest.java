package ad.banner.view2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import ad.bridge.AdItem;
import app.ads.sdk.SdkManager;

/** A template ad placed in a container keeps the container's width in dp for the next request's ad size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutMeasureListenerTest {
    @Test
    public void storesTheMeasuredContainerWidthInDp() {
        SdkManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setActivity(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "41");
        params.put("code", "express-pos");
        AdItem item = new AdItem(params);
        NativeExpressLoader loader = new NativeExpressLoader();
        loader.loadAd(item);
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        item.getNativeAd().registerView(container, new ArrayList<View>(), null);
        shadowOf(Looper.getMainLooper()).idle();

        // the container fills the screen, whose width at density 2 is half its pixel width in dp
        assertEquals(activity.getResources().getConfiguration().screenWidthDp * 2, container.getWidth());
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, NativeExpressLoader.getAdWidth(loader));
    }
}
