package com.kwad.components.core.downloadtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// J37/J38: the download tips dialog shows its web card with the tips page; when the page never reports loading,
// the card hides after 1.5 s, a toast tells so and the dialog closes (its web card released).
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    @Test
    public void tipsCardLoadsItsPageAndClosesWithAToastWhenThePageStaysSilent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdTemplate ad = new AdTemplate();
        ad.adInfoList.add(new AdInfo());
        ConfirmDialog.Config config = new ConfirmDialog.Builder().setAdTemplate(ad).setUrl("https://tips.example/card").build();

        assertTrue(ConfirmDialog.showDialog(activity, config));
        assertTrue(ConfirmDialog.isDialogShowing());
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.ksad_download_tips_web_card_webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("https://tips.example/card", Shadows.shadowOf(web).getLastLoadedUrl());

        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, web.getVisibility());
        assertEquals(activity.getString(R.string.ksad_network_error_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(ConfirmDialog.isDialogShowing());
    }
}
