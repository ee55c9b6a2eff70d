package com.braratra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** J6: the web page loads the URL its intent carries, shows its error view on a failed load and reloads on retry; its JS bridge
 *  answers; a download asks first, then goes to the DownloadManager; the file chooser hands the chosen file to the page. */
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

    @Test
    public void aConfirmedDownloadGoesToTheDownloadManager() {
        WebViewActivity2 activity = open();
        WebView web = activity.findViewById(R.id.iwi);
        shadowOf(web).getDownloadListener().onDownloadStart("https://example.com/app.apk", "", "", "", 10);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://example.com/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void theFileChooserHandsTheChosenFileToThePage() {
        WebViewActivity2 activity = open();
        WebView web = activity.findViewById(R.id.iwi);
        Uri[][] got = new Uri[1][];
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> got[0] = value, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        Uri file = Uri.parse("content://files/photo.jpg");
        activity.onActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
    }
}
