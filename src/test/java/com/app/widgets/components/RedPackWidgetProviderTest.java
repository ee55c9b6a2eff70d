package com.app.widgets.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;

import com.axh.mfsmxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

// J17: the other red-pack widget providers (near copies of com.app.bridge's) build their views on the update
// broadcast the widget host sends when it adds them, and a tap opens the launcher activity they find.
@RunWith(RobolectricTestRunner.class)
public class RedPackWidgetProviderTest {
    @Test
    public void eachProviderShowsItsWidgetAndItsTapOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        Object[][] providers = {
                {com.app.bridge.RedPackWidgetAltProvider.class, R.layout.q0j, R.id.cxg},
                {com.braratra.RedPackWidget.class, R.layout.q0j, R.id.cxg},
                {com.caldelio.RedPackWidget.class, R.layout.q0j, R.id.cxg},
                {RedPackWidgetProvider.class, R.layout.widget_red_pack, R.id.widget_image},
                {com.payment.RedPackWidget.class, R.layout.widget_red_pack, R.id.widget_image},
        };
        for (Object[] p : providers) {
            @SuppressWarnings("unchecked")
            int id = widgets.createWidget((Class<? extends AppWidgetProvider>) p[0], (Integer) p[1]);
            widgets.getViewFor(id).findViewById((Integer) p[2]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(p[0].toString(), "com.muf.launcher.LauncherActivity", opened.getComponent().getClassName());
            assertEquals("widget_launch", opened.getStringExtra("launchType"));
        }
    }
}
