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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ad.bridge.AdItem;
import app.nativead.core.AdDownloadListener.ClickEvent;
import app.nativead.core.NativeAdInfo;

/** J33: a native ad view renders the delivered ad into its layout and closes on its close mark. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdView2Test {
    @Test
    public void rendersTheAdAndClosesOnItsCloseMark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "11");
        params.put("code", "pos-11");
        NativeAdInfo info = new NativeAdInfo(activity, new AdItem(params));
        info.setTitle("Fresh fruit");
        info.setDesc("Delivered today");
        info.setButtonText("Open");

        NativeAdView2 view = new NativeAdView2(activity, info);
        activity.setContentView(view);
        assertEquals("Fresh fruit", ((TextView) view.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Delivered today", ((TextView) view.findViewById(R.id.ad_desc)).getText().toString());
        assertEquals("Open", ((TextView) view.findViewById(R.id.ad_download)).getText().toString());

        boolean[] closed = {false};
        view.setOnCloseListener(() -> closed[0] = true);
        view.findViewById(R.id.ad_close).performClick();
        assertTrue(closed[0]);
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void reportsEachAppInfoLinkAsItsOwnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "12");
        params.put("code", "pos-12");
        NativeAdInfo info = new NativeAdInfo(activity, new AdItem(params));
        HashMap<String, String> ext = new HashMap<>();
        ext.put("appName", "Fruit Market");
        info.setExtInfo(ext);
        List<ClickEvent.Type> clicks = new ArrayList<>();
        info.setRegisterViewClickListener((type, v) -> clicks.add(type));

        NativeAdView2 view = new NativeAdView2(activity, info);
        activity.setContentView(view);
        view.findViewById(R.id.ad_privacy_link).performClick();
        view.findViewById(R.id.ad_permission_link).performClick();
        view.findViewById(R.id.ad_instructions_link).performClick();
        assertEquals(Arrays.asList(ClickEvent.Type.PRIVACY, ClickEvent.Type.PERMISSION, ClickEvent.Type.ACTION), clicks);
    }
}
