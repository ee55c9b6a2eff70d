package com.kwad.components.core.page.webpage2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// J38: an ad's web page gets a title bar on top showing the page title; its close button closes the page.
@RunWith(RobolectricTestRunner.class)
public class TitleBarPresenterTest {
    @Test
    public void barShowsTheTitleAndCloseClosesThePage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final boolean[] closed = {false};
        PageContext page = new PageContext();
        page.mContext = activity;
        page.mPageTitle = "Spring sale";
        page.mAdTemplate = new AdTemplate();
        page.mAdTemplate.mIsForceJumpLandingPage = true;
        page.pageController = () -> closed[0] = true;
        TitleBarPresenter presenter = new TitleBarPresenter();
        presenter.create(new FrameLayout(activity));
        presenter.bind(page);

        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Spring sale", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(1).performClick();
        assertTrue(closed[0]);
    }
}
