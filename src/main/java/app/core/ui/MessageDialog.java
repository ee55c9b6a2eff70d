package app.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog that shows a message over a web page; the page hands results back through its
 * JavaScript bridge ({@link #JS_NAME}.onResult(code, data)).
 */
public class MessageDialog extends Dialog {

    public static final String JS_NAME = "messageDialog";

    public interface DialogCallback {
        void onViewClick(View view);

        void onDismiss(MessageDialog messageDialog);

        void onResult(String jsCode, String data);
    }

    private final WebView webView;
    private final TextView messageView;
    private DialogCallback callback;

    public MessageDialog(Context context, String url, String text) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        messageView.setText(text);
        messageView.setOnClickListener(v -> {
            if (callback != null) callback.onViewClick(v);
        });
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), JS_NAME);
        webView.loadUrl(url);
        root.addView(messageView);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setOnDismissListener(d -> {
            if (callback != null) callback.onDismiss(this);
        });
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    final class JsBridge {
        @JavascriptInterface
        public void onResult(String jsCode, String data) {
            webView.post(() -> {
                if (callback != null) callback.onResult(jsCode, data);
            });
        }
    }
}
