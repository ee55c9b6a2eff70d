package com.app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import app.util3.PrefsStore;
import app.widget.WidgetManager;
import com.axh.mfsmxc.R;
import com.rendador.client.ui.PushLaunchActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

// J17: an update broadcast builds the red-pack widget's views, and a tap on it opens the page the widget manager names.
@RunWith(RobolectricTestRunner.class)
public class RedPackWidgetProviderTest {
    @After
    public void tearDown() {
        WidgetManager.mainClass = null;
        RedPackWidgetProvider.remoteViews = null;
    }

    @Test
    public void updateBroadcastShowsTheWidgetAndItsTapOpensTheMainPage() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetManager.mainClass = PushLaunchActivity.class;
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // the widget host adds the widget: enable and update broadcasts
        int id = widgets.createWidget(RedPackWidgetProvider.class, R.layout.q0j);

        View image = widgets.getViewFor(id).findViewById(R.id.cxg);
        assertNotNull(image);
        image.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PushLaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("widget_launch", opened.getStringExtra("launchType"));
        assertEquals("homepage", opened.getStringExtra("showType"));
    }

    @Test
    public void enablingCountsTheWidgetAndDisablingTakesItBack() {
        Application app = RuntimeEnvironment.getApplication();
        int before = PrefsStore.loadInt("", "widget_num", 0);
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(RedPackWidgetProvider.class, R.layout.q0j);
        assertEquals(before + 1, PrefsStore.loadInt("", "widget_num", 0));
        new RedPackWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertEquals(before, PrefsStore.loadInt("", "widget_num", 0));
    }
}
