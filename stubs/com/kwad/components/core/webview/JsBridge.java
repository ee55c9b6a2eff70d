// Stand-in for the Kuaishou ad SDK (not part of this source): the bridge between an ad's web page and its
// JS handlers. The page calls callAdBridge with {"action", "data", "callback"}; the handler of that
// key runs on the main thread and its answer goes back to the page's callback function.
package com.kwad.components.core.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.webview.handler.ResponseCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsBridge {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    @Nullable
    private WebView webView;
    private final Map<String, WebHandler> handlers = new ConcurrentHashMap<>();

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void registerHandler(WebHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public void registerSecondaryHandler(WebHandler handler) {
        registerHandler(handler);
    }

    public void registerExtraHandler(WebHandler handler) {
        registerHandler(handler);
    }

    @JavascriptInterface
    public void callAdBridge(String message) {
        try {
            JSONObject json = new JSONObject(message);
            final WebHandler handler = handlers.get(json.optString("action"));
            final String data = json.optString("data");
            final String callback = json.optString("callback");
            if (handler == null) {
                return;
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    handler.handleJsCall(data, new PageCallback(callback));
                }
            });
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    public void destroy() {
        for (WebHandler handler : handlers.values()) {
            handler.onDestroy();
        }
        handlers.clear();
        webView = null;
    }

    private final class PageCallback implements ResponseCallback {
        private final String function;

        PageCallback(String function) {
            this.function = function;
        }

        @Override
        public void onSuccess(@Nullable JsonModel data) {
            JSONObject result = new JSONObject();
            try {
                result.put("result", 1);
                if (data != null) {
                    result.put("data", data.toJson());
                }
            } catch (Exception e) {
                Log2.printStackTraceOnly(e);
            }
            send(result);
        }

        @Override
        public void onError(int code, String msg) {
            JSONObject result = new JSONObject();
            try {
                result.put("result", code);
                result.put("error_msg", msg);
            } catch (Exception e) {
                Log2.printStackTraceOnly(e);
            }
            send(result);
        }

        private void send(final JSONObject result) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null && function.length() > 0) {
                        webView.evaluateJavascript(function + "(" + JSONObject.quote(result.toString()) + ")", null);
                    }
                }
            });
        }
    }
}
