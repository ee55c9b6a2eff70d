/*
 * Shows a survey page in a WebView and reports to SurveyManager whether the page signalled an ad
 * click. onCreate inflates the layout, finds the WebView, reads the page address from an intent
 * extra into url, and then configures and loads the page. The address must be set before
 * setupWebView runs, because setup loads it and the navigation filter compares against it. Page
 * script calls JsBridge.showDescription, which records the outcome in isAdClicked and reports it.
 * onPause reports a non-click whenever no click was recorded.
 */
package com.app.analytics;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.game.main.R;
import com.vimedia.game.SurveyManager;

import app.codec.strings.StringDecoder;
import app.util3.LogHelper;

public class SurveyWebActivity extends AppCompatActivity{
    private WebView webView;
    private String url;
    private String logTag = StringDecoder.decodeString(new byte[]{}, 227);
    /**
     * Written by the bridge and read in onPause; onCreate resets it so each creation starts from
     * no click.
     */
    private boolean isAdClicked = false;

    private void initWebView() {
        webView = findViewById(R.id.web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Exposes JsBridge to page script under the name returned by decodeString; only methods
        // marked @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 62));

        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks plain HTTP subresources inside an HTTPS page; the setting exists only from
            // API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(true);
        }

        if (url != null) {
            webView.loadUrl(url);
        }
        else {
            // With no address, the toast text depends on whether the device language matches one
            // value ignoring case, and the activity then finishes.
            String language = getResources().getConfiguration().locale.getLanguage();
            String message = language.equalsIgnoreCase(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 18)) ? StringDecoder.decodeString(new byte[]{}, 138) : StringDecoder.decodeString(new byte[]{}, 110);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            finish();
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished page triggers a further loadUrl with a decoded string before the
                // default handling runs.
                view.loadUrl(StringDecoder.decodeString(new byte[]{}, 24));
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only the survey's own site loads in the page (and reaches its bridge)
                Uri to = Uri.parse(url), own = Uri.parse(SurveyWebActivity.this.url);
                // A navigation is loaded only when host, port and scheme all match the starting
                // address, so a link that differs only in path loads, while a change of scheme or
                // port is dropped. A port left out gives -1, so naming the default port explicitly
                // gives 443 against -1 and also fails the match. Returning true in both branches
                // stops the WebView from navigating by itself; matching links are loaded
                // explicitly instead.
                if (to.getHost() != null && to.getHost().equals(own.getHost()) && to.getPort() == own.getPort() && TextUtils.equals(to.getScheme(), own.getScheme())) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_web);
        initWebView();
        // Read before setupWebView, which both loads this address and uses it as the reference for
        // the navigation filter.
        url = getIntent().getStringExtra(StringDecoder.decodeString(new byte[]{}, 32));
        setupWebView();
        isAdClicked = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports a non-click on every pause unless the bridge has already recorded a click for
        // this instance.
        if (!isAdClicked) {
            SurveyManager.getInstance().surveyAdClickExposure(false);
        }
    }

    /**
     * Its methods are invoked by page script on a WebView background thread rather than the main
     * thread, and they write isAdClicked, which onPause reads.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void showDescription(String data) {
            LogHelper.debugPlain(logTag, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 16) + url + com.mv.bl.StringDecoder.decodeString(new byte[]{}, 55) + data);
            // Only an exact match with one decoded value counts as a click. Any other string,
            // including an empty one, sets the flag back to false, and a null data throws here.
            isAdClicked = data.equals(StringDecoder.decodeString(new byte[]{}, 135)) ? true : false;
            SurveyManager.getInstance().surveyAdClickExposure(isAdClicked);
        }
    }
}
