/*
 * Home-screen widget provider that shows a fixed image, and tapping it opens the app's launcher
 * activity. onEnabled and onDisabled keep a count in the widget_num preference, and onEnabled and
 * onDeleted pass add and delete events to WidgetManager and EventReporter. onUpdate builds one
 * shared static RemoteViews on first use, then updateWidgets sets its image, appends the widget id
 * and drawable name to the widget_style preference, attaches the click intent and pushes the views
 * to the first widget id. onReceive itself only logs the launch extras, while the base class
 * dispatches to the other callbacks.
 */
package com.payment;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.redpack.app.R;

import app.widget.ViewDelegate;
import app.widget.WidgetManager;
import app.widget.core.stats.EventReporter;
import app.util3.MmkvPrefs;
import app.util3.PrefsStore;
import app.util3.LogHelper;

import java.util.List;
import java.util.Random;

public class RedPackWidget extends AppWidgetProvider {

    public static String tag = "RedPackWidget";
    /**
     * Created once per process by ensureRemoteViews and reused by every update, so settings
     * applied earlier stay on it.
     */
    public static RemoteViews remoteViews;
    /**
     * Set in onEnabled; onReceive compares the current time with it against a one-second window.
     */
    public static long lastEnableTime = 0;


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        LogHelper.debugWithTrace(WidgetManager.TAG, "ddd" + intent.getAction());
        // Delete and disable broadcasts are excluded, so the extras are logged only for other
        // actions.
        if (!AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            if (intent != null) {
                String actionType = intent.getStringExtra("actionType");
                String lauchType = intent.getStringExtra("launchType");
                String showType = intent.getStringExtra("showType");
                LogHelper.debugWithTrace(WidgetManager.TAG, "actionType : " + actionType);
                LogHelper.debugWithTrace(WidgetManager.TAG, "lauchType : " + lauchType);
                LogHelper.debugWithTrace(WidgetManager.TAG, "showType : " + showType);
            }
            if (System.currentTimeMillis() - lastEnableTime < 1000) {

            }
        }
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);


        // onEnabled runs when the first instance of this provider is added, so the counter rises
        // by one per enable, and onDisabled lowers it by one.
        int widget_num = PrefsStore.loadInt("", "widget_num", 0);
        PrefsStore.saveInt("", "widget_num", widget_num + 1);

        lastEnableTime = System.currentTimeMillis();
        LogHelper.debugWithTrace(tag, "onReceive");
        // If widgetConfig is not loaded yet, the add action is skipped, but the events below are
        // still reported.
        if (WidgetManager.widgetConfig != null) {
            WidgetManager.handleAction(context, "widgetAdd", WidgetManager.widgetConfig.widgetAddedBean);
        }

        EventReporter.reportEvent(context, "3", 7);
        EventReporter.reportAction(context, EventReporter.EventType.EVENT_TYPE_ADD);
    }


    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        int widget_num = PrefsStore.loadInt("", "widget_num", 0);
        PrefsStore.saveInt("", "widget_num", widget_num - 1);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (WidgetManager.widgetConfig != null) {
            WidgetManager.handleAction(context, EventReporter.EventType.EVENT_TYPE_DELETE, WidgetManager.widgetConfig.widgetRemovedBean);
        }
        MmkvPrefs.getString3("widget_style", "");
        LogHelper.debugWithTrace(tag, "onDeleted");
        EventReporter.reportEvent(context, "3", 8);
        EventReporter.reportAction(context, EventReporter.EventType.EVENT_TYPE_DELETE);

    }

    /**
     * Resolves an activity class name in packageName. It first queries ACTION_MAIN with
     * CATEGORY_INFO, and if nothing matches it retries with CATEGORY_LAUNCHER. It returns the
     * first match's name, or null when neither query finds one.
     */
    public static String findLauncherActivity(Context context, String packageName) {

        String launcherActivityClassName = null;
        PackageManager pm = context.getPackageManager();
        Intent INFO = new Intent(Intent.ACTION_MAIN);
        INFO.addCategory(Intent.CATEGORY_INFO);
        INFO.setPackage(packageName);

        List<ResolveInfo> infos = pm.queryIntentActivities(INFO, 0);
        if (infos == null || infos.size() <= 0) {
            INFO.removeCategory(Intent.CATEGORY_INFO);
            INFO.addCategory(Intent.CATEGORY_LAUNCHER);
            INFO.setPackage(packageName);
            infos = pm.queryIntentActivities(INFO, 0);
        }

        if (infos != null && infos.size() > 0) {
            launcherActivityClassName = infos.get(0).activityInfo.name;
        }
        return launcherActivityClassName;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogHelper.debugWithTrace(tag, "onUpdate");

        // Without a manager or ids there is nothing to update, so the views are not even created.
        if (appWidgetManager == null || appWidgetIds == null) {

            return;
        }

        ensureRemoteViews(context);
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    public final void ensureRemoteViews(Context context) {
        if (remoteViews == null) {
            LogHelper.debugWithTrace(tag, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_red_pack);
        }
    }

    public final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Random random = new Random();
        random.nextInt(9);


        // The previous value is kept as a prefix, so each update extends the list; for example, an
        // empty value, widget id 12 and drawable name img give ",12_img".
        String oldString = MmkvPrefs.getString3("widget_style", "");

        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.widget_image, R.drawable.widget_red_pack_image);
            LogHelper.debugWithTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + ViewDelegate.drawableName);

        }
        MmkvPrefs.putString3("widget_style", oldString + "," + appWidgetIds[0] + "_" + ViewDelegate.drawableName);
        LogHelper.debugWithTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + ViewDelegate.drawableName);


        try {
            String launcherActivityClassName;
            // When WidgetManager.mainClass is set, it takes precedence over querying the package
            // manager.
            if (WidgetManager.mainClass != null) {
                launcherActivityClassName = WidgetManager.mainClass.getName();
            } else {
                launcherActivityClassName = findLauncherActivity(context, context.getPackageName());
            }
            // A null name from findLauncherActivity makes Class.forName throw, and the catch below
            // then skips the click intent and the widget update.
            Class clazz = Class.forName(launcherActivityClassName);
            Intent clickIntent = new Intent(context, clazz);
            clickIntent.putExtra("actionType", "");
            clickIntent.putExtra("launchType", "widget_launch");
            clickIntent.putExtra("showType", "homepage");

            clickIntent.setPackage(context.getPackageName());
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent tvPendingIntent = null;
            // Above Android 11 the PendingIntent is created immutable; earlier versions use
            // FLAG_UPDATE_CURRENT, so the new extras replace those of an existing PendingIntent
            // with the same request code.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {

                // The image view id serves as the request code, so every update reuses the same
                // PendingIntent slot for this intent.
                tvPendingIntent = PendingIntent.getActivity(context, R.id.widget_image, clickIntent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                tvPendingIntent = PendingIntent.getActivity(context, R.id.widget_image, clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_image, tvPendingIntent);

            // Only the first id is updated, so other instances passed in the same call keep their
            // previous views.
            if (appWidgetIds.length > 0) {
                int appWidgetId = appWidgetIds[0];
                LogHelper.debugWithTrace(WidgetManager.TAG, "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception ex) {
        }
    }
}
