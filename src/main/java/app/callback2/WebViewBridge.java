/*
 * Declares a web view host that exposes its View, adds a JS interface under a name, loads URLs and
 * takes an AdErrorCode listener.
 */
package app.callback2;

import android.app.Application;
import android.view.View;

import app.box.core.common.report.Callbacks.AdErrorCode;

public interface WebViewBridge {
    View getWebView();

    void addJsInterface(String s, Object cou);


    void setWebListener(AdErrorCode adErrorCode);

    void onAppCreate(Application application);

    void loadUrl(String webviewUrl);

    void init();
}
