package com.app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.service.AppNavigationServiceImpl;

import com.game.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J6: the navigation service opens the survey page; it loads the URL it was handed, with JavaScript and its bridge;
 *  without a URL it closes. */
@RunWith(RobolectricTestRunner.class)
public class SurveyWebActivityTest {
    @Test
    public void opensTheSurveyPageItWasHanded() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AppNavigationServiceImpl().shareText(host, "https://example.com/survey");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SurveyWebActivity.class.getName(), started.getComponent().getClassName());

        SurveyWebActivity survey = Robolectric.buildActivity(SurveyWebActivity.class, started).setup().get();
        WebView web = survey.findViewById(R.id.web_view);
        assertEquals("https://example.com/survey", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getJavascriptInterface("") instanceof SurveyWebActivity.JsBridge);
    }

    /** Links within the survey's own site open in the page (and its bridge); other sites, the site over plain http and
     *  mixed content don't. */
    @Test
    public void onlyTheSurveysOwnSiteLoadsInThePage() {
        Intent start = new Intent().putExtra("", "https://example.com/survey");
        SurveyWebActivity survey = Robolectric.buildActivity(SurveyWebActivity.class, start).setup().get();
        WebView web = survey.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/survey/2");
        assertEquals("https://example.com/survey/2", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/ad");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/survey/3");
        assertEquals("https://example.com/survey/2", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void withoutAUrlThePageCloses() {
        SurveyWebActivity survey = Robolectric.buildActivity(SurveyWebActivity.class).setup().get();
        assertTrue(survey.isFinishing());
    }
}
