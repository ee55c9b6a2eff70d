// Stand-in for the Kuaishou ad SDK (not part of this source): the state an ad's web page hands its presenters.
package com.kwad.components.core.page.webpage2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.page.control.PageController;
import com.kwad.components.core.webview.WebCardManager;
import com.kwad.components.core.webview.jshandler.CloseListener;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.mvp.MvpPresenter;

public class PageContext extends MvpPresenter {
    public Context mContext;
    public String mPageUrl;
    public String mPageTitle;
    public boolean mAutoShow;
    public boolean mPageLoadSuccess;
    public AdWebViewActivityProxy.LaunchParams mPageArgs;
    public ViewGroup mContainer;
    @Nullable
    public WebView mAdWebView;
    @Nullable
    public PageController pageController;
    @Nullable
    public WebCardManager.WebCardCallback mWebCardCallback;
    @Nullable
    public WebCardCloseListener mWebCardCloseListener;
    @Nullable
    public TitleBarPresenter.PageStateListener mPageStateListener;
    @Nullable
    public CloseListener closeListener;

    public interface WebCardCloseListener {
        void onWebCardClose(WebCloseStatus status);
    }

    public void addPageStateListener(TitleBarPresenter.PageStateListener listener) {
        mPageStateListener = listener;
    }

    public void setCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public boolean shouldShowOnPageFinished() {
        return mAutoShow;
    }

    public void handleTitleBarClick(boolean isLandingPage, View view) {
        if (!isLandingPage && mAdWebView != null && mAdWebView.canGoBack()) {
            mAdWebView.goBack();
        } else if (pageController != null) {
            pageController.closePage();
        }
    }
}
