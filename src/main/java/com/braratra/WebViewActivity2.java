/*
 * Hosts a full-screen WebView that shows either HTML taken from a local asset cache or a URL
 * passed in the launching intent, and reports reward or jump outcomes back to the caller through
 * setResult. onCreate configures the WebView and picks the content source. Only when no cached
 * HTML was found does it attach PageClient, ChromeClient, DownloadHandler and JsBridge, so cached
 * HTML runs without those callbacks. The page and chrome clients share the activity's loadingView,
 * errorLayout and loadErrorFlag: a load error sets the flag to 1 and shows the error layout, and
 * the retry text clears the flag and reloads the starting URL. File picks flow from
 * onShowFileChooser through launchFileChooser to onActivityResult, which hands the chosen Uri to
 * the stored callback, while downloads wait for a confirmation dialog before going to
 * CacheManager.
 */
package com.braratra;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.axh.mfsmxc.R;

import app.ads.sdk.SdkManager;
import app.cache.worker.CacheManager;
import app.codec.strings.StringDecoder;
import app.model.item.ParcelItem;
import app.util3.AssetCacheLoader;
import app.util3.Logger2;
import app.util3.StringCodec;
import app.util3.TextCatalog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebViewActivity2 extends Activity {

    /**
     * Decoded once, when the class is initialized.
     */
    public static final String PRESET_STRING = com.mv.bl.StringDecoder.decode(new byte[]{}, 151);

    /**
     * Result codes returned to the launching activity; 2 and 3 stay clear of RESULT_CANCELED (0),
     * RESULT_OK (-1) and RESULT_FIRST_USER (1).
     */
    public static final int RESULT_REWARD = 2;
    public static final int RESULT_JUMP = 3;

    /**
     * Checked in onActivityResult so that only the chooser's result reaches filePathCallback; it
     * is non-negative, as startActivityForResult requires for a result to be delivered.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 0x00009001;

    private WebView webView;
    public View loadingView = null;

    /**
     * Set by onShowFileChooser and set back to null once a result has been passed to it; WebView
     * expects onReceiveValue to be called once for each callback it hands out.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * 0 while loads succeed and 1 after the legacy onReceivedError; onPageFinished shows the error
     * layout while it is 1, and the retry click resets it to 0.
     */
    private int loadErrorFlag = 0;

    private TextView retryText;
    private RelativeLayout errorLayout;
    /**
     * Last percentage (0 to 100) reported by ChromeClient.onProgressChanged.
     */
    private int progress;
    /**
     * Empty means the page comes from the intent URL; non-empty text is loaded straight into the
     * WebView instead.
     */
    public String htmlContent = "";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPackageName();
        setContentView(R.layout.pya);

        loadingView = findViewById(R.id.wvg);
        errorLayout = findViewById(R.id.im6);
        retryText = findViewById(R.id.oe9);
        // The error layout stays hidden until a load fails.
        errorLayout.setVisibility(View.GONE);
        TextView bottomTip = findViewById(R.id.wqz);
        // The bottom tip keeps its layout text when the device language equals the decoded
        // language code, and is replaced otherwise.
        if(null != bottomTip) {
            String lang  = null;
            Locale locale = getResources().getConfiguration().locale;
            lang = locale.getLanguage();
            if(!lang.equalsIgnoreCase(com.mv.bl.StringDecoder.decode(new byte[]{}, 142))) {
                bottomTip.setText(StringDecoder.decodeString(new byte[]{}, 143));
            }
        }

        webView = findViewById(R.id.iwi);
        webView.setBackgroundColor(0xffffffff);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File, content and universal file-URL access let HTML loaded from local data reach files
        // and other origins.
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Lets page script open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        // Mixed-content mode exists only from API 21; with ALWAYS_ALLOW, an https page may load
        // http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Safe Browsing can only be switched on from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }

        Intent intent = getIntent();
        String url = intent.getStringExtra(com.mv.bl.StringDecoder.decode(new byte[]{}, 24));
        String mode = intent.getStringExtra(StringDecoder.decodeString(new byte[]{}, 183));

        String params = intent.getStringExtra(com.mv.bl.StringDecoder.decode(new byte[]{}, 79));

        // Locks portrait only for one decoded mode; a failure to lock is swallowed so onCreate
        // carries on.
        if (com.mv.bl.StringDecoder.decode(new byte[]{}, 101).equals(mode)) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception ex) {
            }
        }
        // Built-in zoom is on only when params equals one of two decoded values; null, empty or
        // any other value turns it off. setDisplayZoomControls(false) above keeps the on-screen
        // buttons hidden, so zoom is by pinch only.
        if (TextUtils.isEmpty(params)) {
            settings.setBuiltInZoomControls(false);
        } else if (params.equals(StringDecoder.decodeString(new byte[]{}, 66)) || params.equals(com.mv.bl.StringDecoder.decode(new byte[]{}, 26))) {
            settings.setBuiltInZoomControls(true);
        } else {
            settings.setBuiltInZoomControls(false);
        }

        // Reads the current configuration; only portrait combined with a matching params value
        // changes the text zoom.
        int orientation = getResources().getConfiguration().orientation;

        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (!TextUtils.isEmpty(params) && params.equals(com.mv.bl.StringDecoder.decode(new byte[]{}, 147))) {
                    // Scale text relative to an 860px reference width, capped at 230%
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    float width = (float) displayMetrics.widthPixels;
                    // Worked example: widthPixels 720 gives f = 0.8372, rounded to 0.84, so z =
                    // 230 * 0.84 = 193.2 and textZoom becomes 193; widthPixels 1080 gives 1.26,
                    // which min caps at 1.0, so textZoom becomes 230.
                    float f = width / 860.0F;
                    BigDecimal x = new BigDecimal((double) f);
                    double y = 230.0D;
                    double z = y * Math.min(x.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), 1.0);
                    settings.setTextZoom((int) z);
                }
                break;
        }
        // Reset before the lookup, so that a failure before any assignment leaves it empty and the
        // URL path is taken.
        htmlContent = "";
        try {
            // The mode picks one of two decoded catalog keys; any other mode, null included, gives
            // an empty key and skips the cache lookup.
            String scriptFile = TextUtils.equals(com.mv.bl.StringDecoder.decode(new byte[]{}, 134), mode)?
                    com.mv.bl.StringDecoder.decode(new byte[]{}, 67) :
                    TextUtils.equals(com.mv.bl.StringDecoder.decode(new byte[]{}, 143), mode)?
                            StringDecoder.decodeString(new byte[]{}, 218): "";

            Logger2.debugPlain(
                    com.mv.bl.StringDecoder.decode(new byte[]{}, 237),
                    StringDecoder.decodeString(new byte[]{}, 86) + scriptFile
            );

            if(!TextUtils.isEmpty(scriptFile)) {
                // The catalog translates the key, and the result is passed as the last argument of
                // AssetCacheLoader.listFiles.
                String decoded = TextCatalog.getInstance(this).lookup(scriptFile);
                Logger2.debugPlain(
                        com.mv.bl.StringDecoder.decode(new byte[]{}, 70),
                        StringDecoder.decodeString(new byte[]{}, 130) + decoded);
                Context context = SdkManager.instance().getContext();
                List<String> files = AssetCacheLoader.listFiles(context, "", decoded);
                // Only the first listed entry is used. Unless the loader's source mode is 3, the
                // entry goes through StringCodec.decode twice; in mode 3 it is used as it is.
                if(null != files && files.size() > 0) {
                    htmlContent = files.get(0);
                    if(AssetCacheLoader.getSourceMode() != 3) {
                        htmlContent = StringCodec.decode(StringCodec.decode(files.get(0)));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        String message = com.mv.bl.StringDecoder.decode(new byte[]{}, 72) + htmlContent.length();
        Logger2.debugPlain(StringDecoder.decodeString(new byte[]{}, 188), message);
        // Three-way choice: cached HTML first, then the intent URL, otherwise a language-dependent
        // toast and finish.
        if(!TextUtils.isEmpty(htmlContent)) {
            // The loading view is hidden at once, because no PageClient is attached on this path
            // to hide it later.
            if(null != loadingView) {
                loadingView.setVisibility(View.GONE);
            }
            // An empty base URL and a null history URL. The MIME type and encoding come from
            // decoded strings.
            webView.loadDataWithBaseURL(
                    "",
                    htmlContent,
                    com.mv.bl.StringDecoder.decode(new byte[]{}, 153),
                    com.mv.bl.StringDecoder.decode(new byte[]{}, 206),
                    null);
        } else if (null != url) {
            webView.loadUrl(url);
        } else {
            Configuration configuration = getResources().getConfiguration();
            String language = null;
            language = configuration.locale.getLanguage();
            boolean languageMatches = language.equalsIgnoreCase(com.mv.bl.StringDecoder.decode(new byte[]{}, 5));
            Toast.makeText(this, languageMatches ? StringDecoder.decodeString(new byte[]{}, 218) : com.mv.bl.StringDecoder.decode(new byte[]{}, 206), Toast.LENGTH_SHORT)
            		.show();
            // finish() only schedules the close, so the rest of onCreate, including the listener
            // and client setup below, still runs on this path.
            finish();
        }
        String postData = StringDecoder.decodeString(new byte[]{}, 214) + url;
        Logger2.debug(StringDecoder.decodeString(new byte[]{}, 246), postData);
        // Captured by the retry listener, so retry reloads the URL the activity was started with,
        // not whichever page failed.
        final String initialUrl = url;
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 300 ms fade from alpha 0 to 1 on the tapped view, as click feedback.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, new float[]{0.0F, 1.0F}).setDuration(300L);
                objectAnimator.start();
                if(getWebView(WebViewActivity2.this) != null) {
                    getErrorLayout(WebViewActivity2.this).setVisibility(View.GONE);
                    // With no starting URL, as on the cached-HTML path, retry only hides the error
                    // layout.
                    if(TextUtils.isEmpty(initialUrl)) {
                        return;
                    }
                    if(null != loadingView) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                    // Cleared before reloading, so onPageFinished for the retried load shows the
                    // error layout again only if a new error sets the flag.
                    loadErrorFlag = 0;
                    getWebView(WebViewActivity2.this).loadUrl(initialUrl);
                }
            }
        });
        if (TextUtils.isEmpty(htmlContent)) {
            webView.setWebViewClient(new PageClient());
            webView.setWebChromeClient(new ChromeClient());
            webView.setDownloadListener(new DownloadHandler());
            // The bridge is registered under a decoded name; page script can call the JsBridge
            // methods marked @JavascriptInterface through it.
            webView.addJavascriptInterface(new JsBridge(), com.mv.bl.StringDecoder.decode(new byte[]{}, 184));
        }


        // The header shows params whenever it was passed; ChromeClient.onReceivedTitle writes the
        // page title there only when its own extra is empty.
        if (null != params) {
            TextView textView = findViewById(R.id.rh9);
            textView.setText(params);
        }

        // Any non-null mode removes the reward button and stretches the WebView to fill the space
        // below view nk7 with zero margins.
        if (null != mode) {
            ImageButton rewardButton = findViewById(R.id.jdf);
            if(null != rewardButton) {
                ViewParent parent = rewardButton.getParent();
                if(null != parent) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(rewardButton);
                }
                // RelativeLayout params, so this relies on the WebView's parent being a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.nk7);
                layoutParams.setMargins(0, 0, 0, 0);
                webView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Static accessors used by the inner classes. This one replaces any pending callback without
     * answering it and returns the argument unchanged.
     */
    public static ValueCallback setFilePathCallback(WebViewActivity2 instance, ValueCallback callback) {
        instance.filePathCallback= callback;
        return callback;
    }

    public static void startFileChooser(WebViewActivity2 instance) {
        instance.launchFileChooser();
    }

    public static RelativeLayout getErrorLayout(WebViewActivity2 instance){
        return instance.errorLayout;
    }

    public static WebView getWebView(WebViewActivity2 instance) {
        return instance.webView;
    }

    /**
     * Opens a system chooser built from a decoded action, category and MIME type; the pick comes
     * back to onActivityResult under FILE_CHOOSER_REQUEST_CODE.
     */
    private void launchFileChooser() {
        Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 192));
        intent.addCategory(StringDecoder.decodeString(new byte[]{}, 227));
        intent.setType(StringDecoder.decodeString(new byte[]{}, 86));
        startActivityForResult(Intent.createChooser(intent, com.mv.bl.StringDecoder.decode(new byte[]{}, 184))
                , FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Stores the value and returns it unchanged; setLoadErrorFlag below works the same way.
     */
    public static int setLoadProgress(WebViewActivity2 instance,int progress) {
        instance.progress = progress;
        return progress;
    }

    public static int setLoadErrorFlag(WebViewActivity2 instance,int flag) {
        instance.loadErrorFlag = flag;
        return flag;
    }

    /**
     * Read by onPageFinished to decide whether the error layout comes back.
     */
    public static int getLoadErrorFlag(WebViewActivity2 instance) {
        return instance.loadErrorFlag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String postData = com.mv.bl.StringDecoder.decode(new byte[]{}, 170) + requestCode + com.mv.bl.StringDecoder.decode(new byte[]{}, 218);
        Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 219), postData);
        // The result code is checked first; codes other than OK and CANCELED return at once and
        // leave any pending callback in place.
        switch (resultCode) {
            case RESULT_OK:
                // An OK result for another request, or with no waiting callback, is ignored.
                if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
                    return;
                }
                // A missing data intent delivers an array holding one null element rather than a
                // null array.
                Uri uri = data == null ? null : data.getData();
                filePathCallback.onReceiveValue(new Uri[]{uri});
                break;
            case RESULT_CANCELED:
                // A cancel answers the waiting callback with null whatever the request code.
                if (filePathCallback == null ) {
                    return;
                }
                filePathCallback.onReceiveValue(null);
                break;
            default:
                return;
        }
        // Cleared only after a value was delivered, so a later result cannot answer the same
        // callback twice.
        filePathCallback = null;
    }

    /**
     * Back always closes the activity and never walks WebView history; the caller receives
     * whatever result was last set, which is RESULT_CANCELED if nothing set one.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so super.onKeyDown never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Has the View-argument signature that android:onClick handlers need.
     */
    public void onCloseButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Returns RESULT_REWARD with no data intent, unlike JsBridge.giveReward, which attaches the
     * amount.
     */
    public void onFreegetButtonClick(View view) {
        setResult(RESULT_REWARD);
        finish();
    }

    /**
     * Keeps the error layout and loading view in step with page loads and sends URLs outside two
     * decoded prefixes to other apps.
     */
    public class PageClient extends WebViewClient {

        private PageClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String postData = StringDecoder.decodeString(new byte[]{}, 13) + url;
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 108), postData);
            // The error layout is hidden before any navigation, so leaving an error page clears
            // it.
            getErrorLayout(WebViewActivity2.this).setVisibility(View.GONE);
            if (url.startsWith(com.mv.bl.StringDecoder.decode(new byte[]{}, 116)) || url.startsWith(StringDecoder.decodeString(new byte[]{}, 83))) {
                return false;
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 110), uri);
                    startActivity(intent);
                } catch (Exception e) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 187), com.mv.bl.StringDecoder.decode(new byte[]{}, 197));


            // Each new page start hides the error layout and shows the loading view;
            // onPageFinished decides whether the error layout comes back.
            getErrorLayout(WebViewActivity2.this).setVisibility(View.GONE);
            if(null != loadingView) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 104), com.mv.bl.StringDecoder.decode(new byte[]{}, 133));

            if(null != loadingView) {
                loadingView.setVisibility(View.GONE);
            }
            // Needed because onReceivedError loads more URLs: each of their starts hides the error
            // layout, so it is shown again here for as long as the flag stays 1.
            if (getLoadErrorFlag(WebViewActivity2.this) == 1) {
                if (getErrorLayout(WebViewActivity2.this) != null) {
                    getErrorLayout(WebViewActivity2.this).setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            String formatted = com.mv.bl.StringDecoder.decode(new byte[]{}, 163) + description;
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 5), formatted);
            String formatted2 = com.mv.bl.StringDecoder.decode(new byte[]{}, 199) + failingUrl;
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 65), formatted2);
            loadErrorFlag = 1;
            if(null != loadingView) {
                loadingView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.loadUrl(com.mv.bl.StringDecoder.decode(new byte[]{}, 213));
                getWebView(WebViewActivity2.this).loadUrl(com.mv.bl.StringDecoder.decode(new byte[]{}, 18)
                        + com.mv.bl.StringDecoder.decode(new byte[]{}, 151));
            }
            if(getErrorLayout(WebViewActivity2.this) != null) {
                getErrorLayout(WebViewActivity2.this).setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (error != null) {
                String formatted3 = com.mv.bl.StringDecoder.decode(new byte[]{}, 159) + error.getErrorCode() + com.mv.bl.StringDecoder.decode(new byte[]{}, 237) + error.getDescription();
                Logger2.debugWithTrace(com.mv.bl.StringDecoder.decode(new byte[]{}, 179), formatted3);
            }
            if(request != null) {
                String formatted4 = com.mv.bl.StringDecoder.decode(new byte[]{}, 222) + request.getUrl();
                Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 168), formatted4);
                String formatted5 = StringDecoder.decodeString(new byte[]{}, 193) + request.getMethod();
                Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 5), formatted5);
                // getRequestHeaders is iterated directly, so each header produces its own log
                // line.
                for (Map.Entry<String, String> requestHeader : request.getRequestHeaders().entrySet()) {
                    String formatted6 = StringDecoder.decodeString(new byte[]{}, 252) + requestHeader.getKey() + StringDecoder.decodeString(new byte[]{}, 39) + requestHeader.getValue();
                    Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 57), formatted6);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            String formatted = com.mv.bl.StringDecoder.decode(new byte[]{}, 178) + error.getPrimaryError();
            Logger2.debugWithTrace(com.mv.bl.StringDecoder.decode(new byte[]{}, 222), formatted);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Logger2.debugWithTrace(com.mv.bl.StringDecoder.decode(new byte[]{}, 15), StringDecoder.decodeString(new byte[]{}, 90));
            if (errorResponse != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String formatted2 = StringDecoder.decodeString(new byte[]{}, 69) + errorResponse.getStatusCode();
                Logger2.debugWithTrace(com.mv.bl.StringDecoder.decode(new byte[]{}, 128), formatted2);
                String formatted3 = StringDecoder.decodeString(new byte[]{}, 146) + errorResponse.getReasonPhrase();
                Logger2.debugWithTrace(com.mv.bl.StringDecoder.decode(new byte[]{}, 103), formatted3);
            }
            if(request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String formatted4 = com.mv.bl.StringDecoder.decode(new byte[]{}, 61) + request.getUrl();
                Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 22), formatted4);
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }


    /**
     * Records load progress, sets the header title, shows script alerts as native dialogs and
     * answers file-chooser requests.
     */
    public class ChromeClient extends  WebChromeClient {

        private ChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            String progress = StringDecoder.decodeString(new byte[]{}, 108) + newProgress;
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 225), progress);
            setLoadProgress(WebViewActivity2.this, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String titleMessage = com.mv.bl.StringDecoder.decode(new byte[]{}, 255) + title;
            Logger2.debugWithTrace(com.mv.bl.StringDecoder.decode(new byte[]{}, 75), titleMessage);

            // The intent extra is read again on every title; the page title is used only when that
            // extra is missing or empty.
            Intent intent = getIntent();
            String params = intent.getStringExtra(com.mv.bl.StringDecoder.decode(new byte[]{}, 213));
            TextView textView = findViewById(R.id.rh9);
            if (params == null || params.length() == 0) {
                textView.setText(title);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            String formatted = com.mv.bl.StringDecoder.decode(new byte[]{}, 86) + message;
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 67), formatted);
            // The title and button text default to one decoded pair and switch to another when the
            // device language differs from the decoded code.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String dialogTitle = StringDecoder.decodeString(new byte[]{}, 170);
            String buttonText = com.mv.bl.StringDecoder.decode(new byte[]{}, 62);
            Configuration configuration = getResources().getConfiguration();
            String language = null;
            language = configuration.locale.getLanguage();
            boolean languageMatches = language.equalsIgnoreCase(com.mv.bl.StringDecoder.decode(new byte[]{}, 232));
            if (!languageMatches) {
                dialogTitle = StringDecoder.decodeString(new byte[]{}, 62);
                buttonText = com.mv.bl.StringDecoder.decode(new byte[]{}, 59);
            }
            builder.setTitle(dialogTitle).setMessage(message).setPositiveButton(buttonText, null);
            // The key listener returns true for every key, back included, and setCancelable(false)
            // stops outside touches, so only the button closes the dialog.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    String formatted = com.mv.bl.StringDecoder.decode(new byte[]{}, 185) + keyCode + StringDecoder.decodeString(new byte[]{}, 47) + event;
                    Logger2.verbose(StringDecoder.decodeString(new byte[]{}, 26), formatted);
                    return true;
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The alert is confirmed at once, so page script resumes without waiting for the user
            // to tap the button.
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Logger2.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 142), com.mv.bl.StringDecoder.decode(new byte[]{}, 191));
            WebViewActivity2.setFilePathCallback(WebViewActivity2.this, filePathCallback);
            startFileChooser(WebViewActivity2.this);
            return true;
        }
    }

    /**
     * Shows at most one confirmation dialog at a time; a confirmed download is handed to
     * CacheManager as a task.
     */
    public class DownloadHandler implements DownloadListener {

        public String pendingUrl;
        public Dialog dialog;

        private DownloadHandler() {
        }

        @Override
        public void onDownloadStart(String url, String ua, String contentDisposition, String mimeType, long contentLength) {
            confirmDownload(url);
        }

        private void confirmDownload(String url) {
            // Updated on every call, so a second download that arrives while the dialog is open
            // replaces the URL the positive button will submit.
            pendingUrl = url;
            // A non-null dialog means one is already showing; both buttons set the field back to
            // null.
            if(dialog == null) {
                Configuration configuration = getResources().getConfiguration();
                String language = null;
                language = configuration.locale.getLanguage();
                boolean languageMatches = language.equalsIgnoreCase(com.mv.bl.StringDecoder.decode(new byte[]{}, 41));
                String title = StringDecoder.decodeString(new byte[]{}, 140);
                String message = StringDecoder.decodeString(new byte[]{}, 130);
                String truncValue = StringDecoder.decodeString(new byte[]{}, 28);
                String eerValue = com.mv.bl.StringDecoder.decode(new byte[]{}, 12);
                if(!languageMatches) {
                    title = com.mv.bl.StringDecoder.decode(new byte[]{}, 6);
                    message = StringDecoder.decodeString(new byte[]{}, 165);
                    truncValue = com.mv.bl.StringDecoder.decode(new byte[]{}, 141);
                    eerValue = StringDecoder.decodeString(new byte[]{}, 62);
                }
                dialog = new AlertDialog.Builder(WebViewActivity2.this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(truncValue, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                triggerDownload(pendingUrl);
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .setNegativeButton(eerValue, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DownloadHandler.this.dialog = null;
                            }
                        })
                        .show();
                // Touches outside the dialog do not dismiss it, so the buttons are the way out
                // that clears the field.
                dialog.setCanceledOnTouchOutside(false);
            }
        }

        /**
         * Builds a ParcelItem with fixed index, flags, mode and enabled values, a label chosen by
         * device language and the URL as its subtitle.
         */
        private void triggerDownload(String url) {
            ParcelItem plugin = new ParcelItem();
            plugin.index = 0;
            plugin.flags = 0;
            plugin.mode = 1;
            Configuration configuration = getResources().getConfiguration();
            String language = null;
            language = configuration.locale.getLanguage();
            boolean languageMatches = language.equalsIgnoreCase(com.mv.bl.StringDecoder.decode(new byte[]{}, 244));
            plugin.label = languageMatches ? com.mv.bl.StringDecoder.decode(new byte[]{}, 54) : com.mv.bl.StringDecoder.decode(new byte[]{}, 225);
            plugin.subtitle = url;
            plugin.enabled = 0;
            CacheManager dtManager = CacheManager.getInstance(WebViewActivity2.this);
            // Submits a task for the URL with the label as request id and a payload made of a
            // decoded prefix plus System.currentTimeMillis(), so payloads from separate
            // submissions differ by time.
            dtManager.submitTask(new CacheManager.TaskOptions(plugin.subtitle)
                    .setRequestId(plugin.label)
                    .setPayload(com.mv.bl.StringDecoder.decode(new byte[]{}, 161) + System.currentTimeMillis()));
        }
    }

    public final class JsBridge {

        @JavascriptInterface
        public void giveReward(String amount) {
            Intent backIntent = new Intent();
            backIntent.putExtra(com.mv.bl.StringDecoder.decode(new byte[]{}, 80), amount);
            setResult(RESULT_REWARD, backIntent);
        }

        @JavascriptInterface
        public void jumpTo(String position) {
            Intent jumpIntent = new Intent();
            jumpIntent.putExtra(StringDecoder.decodeString(new byte[]{}, 13), position);
            setResult(RESULT_JUMP, jumpIntent);
        }

        @JavascriptInterface
        public void openWeb(String targetUrl) {
            String action = com.mv.bl.StringDecoder.decode(new byte[]{}, 25);
            try {
                Uri webUri = Uri.parse(targetUrl);
                Intent browserIntent = new Intent(action, webUri);
                startActivity(browserIntent);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void goback() {
            onBackPressed();
        }

        public void onMessage(String payload) {
        }

    }

}
