package ad.nativeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import ad.bridge.AdItem;
import app.nativead.core.NativeAdInfo;

/** J33: the image ad view (layout 5 of com.ads.AdManager) renders the delivered ad into its layout and closes on its close mark. */
@RunWith(RobolectricTestRunner.class)
public class ImageAdViewTest {
    @Test
    public void rendersTheAdAndClosesOnItsCloseMark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "13");
        params.put("code", "pos-13");
        NativeAdInfo info = new NativeAdInfo(activity, new AdItem(params));
        info.setTitle("Fresh fruit");
        info.setButtonText("Open");

        ImageAdView view = new ImageAdView(activity, info);
        activity.setContentView(view);
        assertEquals("Fresh fruit", ((TextView) view.findViewById(R.id.ayc)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.a8q)).getText().toString());

        boolean[] closed = {false};
        view.setOnCloseListener(() -> closed[0] = true);
        view.findViewById(R.id.di).performClick();
        assertTrue(closed[0]);
        assertEquals(0, view.getChildCount());
    }
}
