package app.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.braratra.WebViewActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J29: the navigation service opens a web address in the in-app web page and shows a web message dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppNavigationServiceImplTest {
    @Test
    public void opensPageAndShowsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigationServiceImpl service = new AppNavigationServiceImpl();

        service.share(activity, "https://example.test/page");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), started.getComponent().getClassName());
        String key = started.getExtras().keySet().iterator().next();
        assertEquals("https://example.test/page", started.getStringExtra(key));

        service.shareFile(activity, "https://example.test/dialog", "Hello");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Hello", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals("https://example.test/dialog", shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }
}
