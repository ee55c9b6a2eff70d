package com.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.axh.app.R;

import app.util3.LogHelper;

public class KeepAliveForegroundService extends Service {
    public final String createChannel(String channelId, String channelName)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(chan);
            return channelId;
        }

        return "";
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        LogHelper.debugWithTrace("ForegroundService", "onBind");
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.debugWithTrace("ForegroundService", "onCreate");

        String channelId="";

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            channelId=  createChannel("", "ForegroundService");

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("")
                .setContentText("")
                .setSmallIcon(R.drawable.w4w)
                .build();

        startForeground(1, notification);
    }

    @Override
    public void onDestroy()
    {
        LogHelper.debugWithTrace("ForegroundService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        LogHelper.debugWithTrace("ForegroundService", "onStartCommand");
        return START_STICKY;
    }
}
