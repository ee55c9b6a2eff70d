package app.feature.web.page.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.common.base.core.lib.result.LoadResult;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** J6: the web page's model sets up the WebView, loads its URL, follows load errors and progress, and hands a chosen file back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewModelTest {
    @Test
    public void loadsTheUrlAndFollowsErrorsAndProgress() throws Exception {
        File page = File.createTempFile("page", ".html");
        Files.write(page.toPath(), "<html><body>hi</body></html>".getBytes());
        String url = page.toURI().toString();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView web = new WebView(activity);
        WebViewModel model = new WebViewModel();

        model.configureWebView(web, null, null, false);
        model.setUrl(url);
        ShadowLooper.idleMainLooper();
        model.reloadPage(web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getDownloadListener() instanceof DownloadHandler);

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
        assertTrue(model.getLoading().getValue() instanceof LoadResult.Error);

        model.reloadPage(web);
        client.onPageFinished(web, url);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        ShadowLooper.idleMainLooper();
        assertTrue(model.getLoading().getValue() instanceof LoadResult.Success);
        assertEquals(Integer.valueOf(40), model.getProgress().getValue().getValue());
    }

    @Test
    public void aNewLoadAfterAFailedOneIsReportedByItsOwnResult() {
        String url = "https://example.com/page";
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView web = new WebView(activity);
        WebViewModel model = new WebViewModel();
        model.configureWebView(web, null, null, false);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);

        // a load the page starts itself (web.reload(), loadUrl) asks no URL override
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        ShadowLooper.idleMainLooper();

        assertTrue(model.getLoading().getValue() instanceof LoadResult.Success);
    }

    @Test
    public void handsTheChosenFileBackToThePage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebView web = new WebView(activity);
        WebViewModel model = new WebViewModel();
        model.configureWebView(web, null, null, false);
        Uri[][] got = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> got[0] = value;

        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        assertTrue(chrome.onShowFileChooser(web, callback, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        Uri file = Uri.parse("content://files/photo.jpg");
        model.onActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
    }
}
