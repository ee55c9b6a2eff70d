package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.widget.app.ForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** J15: the keep-alive services go to the foreground with their notification and stay sticky. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveForegroundServiceTest {

    @Test
    public void keepAliveServiceRunsInForeground() {
        ServiceController<KeepAliveForegroundService> controller =
                Robolectric.buildService(KeepAliveForegroundService.class, new Intent()).create();
        KeepAliveForegroundService service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertNotNull(service.onBind(new Intent()));
    }

    @Test
    public void widgetForegroundServiceRunsInForeground() {
        ServiceController<ForegroundService> controller =
                Robolectric.buildService(ForegroundService.class, new Intent()).create();
        ForegroundService service = controller.get();

        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
    }
}
