package com.braratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: the web page loads the URL its intent carries, shows its error view on a failed load and reloads on retry; its JS bridge answers. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivity2Test {
    private static final String URL = "https://example.com/page";

    private static WebViewActivity2 open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity2.class).putExtra("", URL);
        return Robolectric.buildActivity(WebViewActivity2.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlAndShowsTheErrorViewOnAFailedLoad() {
        WebViewActivity2 activity = open();
        WebView web = activity.findViewById(R.id.iwi);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", URL);
        View error = activity.findViewById(R.id.im6);
        assertEquals(View.VISIBLE, error.getVisibility());

        activity.findViewById(R.id.oe9).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theJsBridgeHandsBackTheReward() {
        WebViewActivity2 activity = open();
        WebView web = activity.findViewById(R.id.iwi);
        ((WebViewActivity2.JsBridge) shadowOf(web).getJavascriptInterface("")).giveReward("5");
        assertEquals(WebViewActivity2.RESULT_REWARD, shadowOf(activity).getResultCode());
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra(""));
    }
}
