package com.widget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import app.widget.WidgetConfig;
import app.widget.WidgetManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

// J17: the widget's alert service sets the next alarm from the widget config's timer and opens the red-pack page.
@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {
    @After
    public void tearDown() {
        WidgetManager.widgetConfig = null;
    }

    @Test
    public void timerSetsTheNextAlarmAndOpensTheRedPackPage() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetManager.widgetConfig = new WidgetConfig();
        WidgetManager.widgetConfig.timer = new WidgetConfig.TimerBean();
        WidgetManager.widgetConfig.timer.interval = 60_000L;
        long before = System.currentTimeMillis();

        Robolectric.buildService(AlertService.class).create().startCommand(0, 1);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= before + 60_000L);
        Intent alert = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlertService.class.getName(), alert.getComponent().getClassName());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetTransActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("timer", opened.getStringExtra("startType"));
    }

    @Test
    public void withoutATimerNothingIsScheduled() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(AlertService.class).create().startCommand(0, 1);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
