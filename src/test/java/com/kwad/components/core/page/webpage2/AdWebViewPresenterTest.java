package com.kwad.components.core.page.webpage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// J38: the landing web page's presenter, created on the page's view and bound to its context as the SDK page
// does, loads the page URL into its web view, closes the page when the page's script asks, and holds off the
// offline-package load for the ad's delay.
@RunWith(RobolectricTestRunner.class)
public class AdWebViewPresenterTest {
    private Activity activity;
    private KsAdWebView web;
    private PageContext page;
    private AdInfo info;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        web = new KsAdWebView(activity);
        web.setId(R.id.ksad_video_webview);
        root.addView(web);
        page = new PageContext();
        page.mContext = activity;
        page.mContainer = root;
        page.mPageUrl = "https://ads.example.com/landing";
        page.mPageArgs = new AdWebViewActivityProxy.LaunchParams(1, "landing");
        page.mAdTemplate = new AdTemplate();
        info = new AdInfo();
        page.mAdTemplate.adInfoList.add(info);
    }

    private void open() {
        AdWebViewPresenter presenter = new AdWebViewPresenter();
        presenter.create(page.mContainer);
        presenter.bind(page);
    }

    @Test
    public void loadsThePageAndClosesWhenThePageAsks() {
        open();
        assertEquals("https://ads.example.com/landing", shadowOf(web).getLastLoadedUrl());

        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("KwaiAd");
        bridge.callAdBridge("{\"action\":\"JsCloseHandler\",\"data\":\"{}\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlinePackageLoadWaitsForTheAdsDelay() {
        info.adConversionInfo.hybridLoadDelay = 500;
        open();
        assertFalse(web.getClientConfig().isHybridLoadEnabled());

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(web.getClientConfig().isHybridLoadEnabled());
    }
}
