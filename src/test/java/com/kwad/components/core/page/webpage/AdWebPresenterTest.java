package com.kwad.components.core.page.webpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.core.page.recycle.RecyclePageContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J38: the ad's landing page loads the ad's H5 address into its web view once the page is bound.
@RunWith(RobolectricTestRunner.class)
public class AdWebPresenterTest {
    @Test
    public void boundPageLoadsTheAdsH5Page() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        KsAdWebView web = new KsAdWebView(activity);
        web.setId(R.id.ksad_video_webView);
        root.addView(web);
        RecyclePageContext page = new RecyclePageContext();
        page.adTemplate = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adConversionInfo.h5Url = "https://ads.example.com/landing";
        page.adTemplate.adInfoList.add(info);
        AdWebPresenter presenter = new AdWebPresenter();
        presenter.create(root);

        presenter.bind(page);

        assertEquals("https://ads.example.com/landing", shadowOf(web).getLastLoadedUrl());
    }
}
