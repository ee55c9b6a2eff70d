package ad.nativeview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.app.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import ad.bridge.AdItem;
import app.nativead.core.NativeAdInfo;

/** The overlay ad view (com.ads.AdManager's overlay format) lays its media out at the configured size. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAdViewTest {
    @Test
    public void laysTheMediaOutAtTheConfiguredSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "14");
        params.put("code", "pos-14");
        // the position and size keys are hidden strings, empty here, so one value serves them all
        params.put("", "120");
        NativeAdInfo info = new NativeAdInfo(activity, new AdItem(params));
        info.setMediaView(new View(activity));

        OverlayAdView view = new OverlayAdView(activity, info);
        FrameLayout.LayoutParams media = (FrameLayout.LayoutParams) view.findViewById(R.id.media_view).getLayoutParams();
        assertEquals(120, media.width);
        assertEquals(120, media.height);
        assertEquals(Gravity.CENTER, media.gravity);
    }
}
