package app.ads.webbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J35: the page's "ad shown" call runs the show lifecycle and is answered in the page with the ad's id. */
@RunWith(RobolectricTestRunner.class)
public class AdWebBridgeTest {
    @Test
    public void answersThePageWhenTheShowLifecycleEnds() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        WebView page = new WebView(activity);

        new AdWebBridge(activity, page).onAdShow(7);
        shadowOf(Looper.getMainLooper()).idle();

        // The script around the id is a hidden string (empty here); the id reaches the page.
        assertEquals("7", shadowOf(page).getLastLoadedUrl());
    }
}
