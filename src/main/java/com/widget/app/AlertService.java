package com.widget.app;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import app.sdk.common.base.util.Logger;
import app.widget.WidgetManager;
import app.widget.core.util.AlarmHelper;
import app.widget.core.util.WidgetLauncher;

public class AlertService extends Service {


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("WidgetManager", "AlertService onStartCommand");
        if (WidgetManager.widgetConfig != null && WidgetManager.widgetConfig.timer != null) {
            WidgetManager.save(this, "timer", WidgetManager.widgetConfig.timer);
            AlarmHelper.get(AlertService.this).set(WidgetManager.widgetConfig.timer.interval);
            WidgetLauncher.startWidget(AlertService.this, "timer");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
