/*
 * Home-screen widget provider that shows one image and opens the app's entry activity when the
 * image is tapped. The shared static RemoteViews is created lazily and then reused by every
 * update. onUpdate builds the click PendingIntent and pushes the views to the first widget id.
 * onEnabled and onDisabled keep a widget count in PrefsStore, and onEnabled and onDeleted report
 * lifecycle events. onReceive drops broadcasts that arrive within one second of the last accepted
 * one.
 */
package com.caldelio;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.axh.mfsmxc.R;

import app.widget.ViewDelegate;
import app.widget.WidgetConfig;
import app.widget.WidgetManager;
import app.widget.core.stats.EventReporter;
import app.util3.MmkvPrefs;
import app.util3.PrefsStore;
import app.util3.LogHelper;

import java.util.List;
import java.util.Random;

public class RedPackWidget extends AppWidgetProvider {

    public static String logTag = "RedPackWidget";
    /**
     * Static, so a single instance is shared by every provider object and every update until the
     * process ends.
     */
    public static RemoteViews remoteViews;
    /**
     * Time in milliseconds of the last broadcast that passed the one-second check in onReceive; 0
     * lets the first one through.
     */
    public static long lastReceiveTime = 0;

    // Resolves the entry activity of a package: INFO category first, LAUNCHER as fallback.
    public static String findActivityName(Context context, String str) {
        // The second query swaps only the category and keeps the MAIN action and the package
        // filter.
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.INFO");
        intent.setPackage(str);
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            intent.removeCategory("android.intent.category.INFO");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage(str);
            queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        }
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            return null;
        }
        // When several activities match, the first entry of the query result is used.
        ResolveInfo next = queryIntentActivities.get(0);
        return next.activityInfo.name;
    }

    /**
     * Must run before updateWidgets, which calls setOnClickPendingIntent on remoteViews.
     */
    public final void ensureRemoteViews(Context context) {
        if (remoteViews == null) {
            LogHelper.debug(logTag, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.q0j);
        }
    }

    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new Random().nextInt(9);
        String string3 = MmkvPrefs.getString3("widget_style", "");
        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.cxg, R.drawable.jzx);
            LogHelper.debug(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + ViewDelegate.drawableName);
        }
        // Appends a record to the stored style string, so an empty value, widget id 5 and drawable
        // name "a" give ",5_a", and a later call adds another ",id_name" after it.
        MmkvPrefs.putString3("widget_style", string3 + "," + appWidgetIds[0] + "_" + ViewDelegate.drawableName);
        LogHelper.debug(WidgetManager.TAG, "WidgetHelper.drawable : " + ViewDelegate.drawableName);
        try {
            Intent intent;
            PendingIntent broadcast;
            Class<?> cls = WidgetManager.mainClass;
            // The launch target is WidgetManager.mainClass when it is set, otherwise the entry
            // activity found for this package. Any exception thrown while building the click
            // action or updating the widget is caught and ignored.
            Class<?> cls2 = Class.forName(cls != null ? cls.getName() : findActivityName(context, context.getPackageName()));
            Intent intent2 = new Intent(context, cls2);
            intent2.putExtra("actionType", "");
            intent2.putExtra("launchType", "widget_launch");
            intent2.putExtra("showType", "homepage");
            intent2.setPackage(context.getPackageName());
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity
            // from a widget click outside any activity.
            intent2.addFlags(268435456);
            // On API 31 and above, 67108864 (PendingIntent.FLAG_IMMUTABLE) sets the mutability
            // flag the platform requires there. Older versions use FLAG_UPDATE_CURRENT. Both
            // branches pass R.id.cxg as the request code.
            if (Build.VERSION.SDK_INT > 30) {
                intent = intent2;
                broadcast = PendingIntent.getActivity(context, R.id.cxg, intent, 67108864);
            } else {
                intent = intent2;
                broadcast = PendingIntent.getActivity(context, R.id.cxg, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.cxg, broadcast);
            // Only the first id in the array is refreshed; any other ids in the same call keep
            // their previous views.
            if (appWidgetIds.length > 0) {
                int i12 = appWidgetIds[0];
                LogHelper.debug(WidgetManager.TAG, "widgetId: " + i12);
                appWidgetManager.updateAppWidget(i12, remoteViews);
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        // The removal action runs only when a widget config has been loaded.
        if (WidgetManager.widgetConfig != null) {
            WidgetManager.handleAction(context, EventReporter.Events.WIDGET_DELETED, WidgetManager.widgetConfig.widgetRemovedBean);
        }
        MmkvPrefs.getString3("widget_style", "");
        LogHelper.debug(logTag, "onDeleted");
        EventReporter.reportWidgetState(context, "3", 8);
        EventReporter.reportEvent(context, EventReporter.Events.WIDGET_DELETED);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // onEnabled increments this counter and this method decrements it, so one enable followed
        // by one disable brings a count of 0 back to 0.
        PrefsStore.saveInt("", "widget_num", PrefsStore.loadInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        PrefsStore.saveInt("", "widget_num", PrefsStore.loadInt("", "widget_num", 0) + 1);
        WidgetConfig widgetConfig = WidgetManager.widgetConfig;
        if (widgetConfig != null) {
            WidgetManager.handleAction(context, "widgetAdd", widgetConfig.widgetAddedBean);
        }
        EventReporter.reportWidgetState(context, "3", 7);
        EventReporter.reportEvent(context, EventReporter.Events.WIDGET_ADDED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogHelper.debug(WidgetManager.TAG, "ddd" + intent.getAction());
        // super.onReceive has already dispatched deleted and disabled broadcasts to onDeleted and
        // onDisabled, so they return here, skipping the extra logging and the one-second check.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            return;
        }
        if (intent != null) {
            String stringExtra = intent.getStringExtra("actionType");
            String stringExtra2 = intent.getStringExtra("launchType");
            String stringExtra3 = intent.getStringExtra("showType");
            LogHelper.debug(WidgetManager.TAG, "actionType : " + stringExtra);
            LogHelper.debug(WidgetManager.TAG, "lauchType : " + stringExtra2);
            LogHelper.debug(WidgetManager.TAG, "showType : " + stringExtra3);
        }
        // Ignore broadcasts arriving within one second of the previous one.
        long currentTimeMillis = System.currentTimeMillis();
        // With an accepted broadcast at t=1000 and another at t=1500, the gap of 500 is below
        // 1000, so the second is ignored and lastReceiveTime stays 1000. A broadcast at t=2000
        // passes. Only the trailing log is gated, because super.onReceive has already run.
        if (currentTimeMillis - lastReceiveTime < 1000) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        LogHelper.debug(logTag, "onReceive");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        super.onUpdate(context, appWidgetManager, iArr);
        LogHelper.debug(logTag, "onUpdate");
        // Both arguments are needed: updateWidgets reads the id array and pushes the views through
        // the manager.
        if (appWidgetManager == null || iArr == null) {
            return;
        }
        ensureRemoteViews(context);
        updateWidgets(context, appWidgetManager, iArr);
    }
}
