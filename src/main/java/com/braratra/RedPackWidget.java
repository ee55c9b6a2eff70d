/*
 * Drives a home-screen app widget: onUpdate builds one shared RemoteViews from a layout, sets its
 * image, stores the widget id and chosen drawable in preferences, and binds a click that opens the
 * app's main or launcher activity. onEnabled and onDisabled move a stored widget counter up and
 * down, and onEnabled and onDeleted report add and delete events. State lives in static fields, so
 * the RemoteViews, ViewDelegate's chosen drawable and the last-receive timestamp are shared by
 * every provider instance the system creates per broadcast. updateWidget needs initRemoteViews to
 * have run first, because it uses remoteViews to bind the click.
 */
package com.braratra;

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

import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.util3.PrefsStore;
import app.widget.ViewDelegate;
import app.widget.WidgetManager;
import app.widget.core.stats.EventReporter;

import java.util.List;
import java.util.Random;

public class RedPackWidget extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Built once by initRemoteViews and reused for all later updates; being static, it outlives a
     * single provider instance.
     */
    public static RemoteViews remoteViews;
    /**
     * Twelve candidate images, but updateWidget picks only from the first nine, since its random
     * index runs from 0 to 8.
     */
    public static int[] drawableIds = {
            R.drawable.dy0, R.drawable.tjv, R.drawable.x55, R.drawable.s9s, R.drawable.a5m,
            R.drawable.kee, R.drawable.bo2, R.drawable.jzx, R.drawable.p1d, R.drawable.yp,
            R.drawable.xm8, R.drawable.mgk
    };

    /**
     * Epoch milliseconds of the last broadcast that passed the one-second throttle in onReceive;
     * the initial zero lets the first one through.
     */
    public static long lastReceiveTime = 0;

    /**
     * Returns the class name of the first activity in the package matching ACTION_MAIN with
     * CATEGORY_INFO, falling back to CATEGORY_LAUNCHER, or null when neither matches; updateWidget
     * uses it when no main class is registered.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager pmInfo = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);

        List<ResolveInfo> resolveInfoList = pmInfo.queryIntentActivities(intent, 0);

        // 如果没有找到 INFO 类别的 Activity，尝试查找 LAUNCHER 类别的 Activity
        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // INFO is removed first because every category on an intent must appear in a filter
            // for it to match, so keeping INFO would still demand it.
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfoList = pmInfo.queryIntentActivities(intent, 0);
        }

        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            // When several activities qualify, only the first match is used.
            ResolveInfo resolveInfo = resolveInfoList.get(0);
            String className = resolveInfo.activityInfo.name;
            return className;
        }

        return null;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first lets AppWidgetProvider route the broadcast to onUpdate, onDeleted,
        // onEnabled or onDisabled before the logging and throttle below.
        super.onReceive(context, intent);

        LogHelper.debugWithTrace(WidgetManager.TAG, "ddd" + intent.getAction());

        // Delete and disable broadcasts stop here after the superclass has already routed them, so
        // they neither log extras nor move the throttle timestamp.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED
                .equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED
                .equals(intent.getAction())) {
            return;
        }

        // These are the same three extra keys that updateWidget puts on the click intent; here
        // they are only logged.
        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String lauchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            LogHelper.debugWithTrace(WidgetManager.TAG, "actionType : " + actionType);
            LogHelper.debugWithTrace(WidgetManager.TAG, "lauchType : " + lauchType);
            LogHelper.debugWithTrace(WidgetManager.TAG, "showType : " + showType);
        }

        // A broadcast within 1000 ms of the last accepted one returns early: last at 5000 and now
        // 5800 gives 800 and is dropped, while 6000 gives 1000 and is accepted. Only the final log
        // line is gated, since dispatch already ran.
        if (System.currentTimeMillis() - lastReceiveTime < 1000) {
            return;
        }
        lastReceiveTime = System.currentTimeMillis();
        LogHelper.debugWithTrace(TAG, "onReceive");

    }

    @Override
    public void onDeleted(Context context, int[] widgetIds) {
        super.onDeleted(context, widgetIds);
        if (WidgetManager.widgetConfig != null) {
            // key holder is read through a null reference
            WidgetManager.handleAction(context, ((EventReporter.ActionKeys) null).deleteKey, WidgetManager.widgetConfig.widgetRemovedBean);
        }
        MmkvPrefs.getString3("widget_style", "");
        LogHelper.debugWithTrace(TAG, "onDeleted");
        // Event 8 under group "3" is sent on deletion; onEnabled sends 7 under the same group.
        EventReporter.reportEvent(context, "3", 8);
        EventReporter.reportAction(context, ((EventReporter.ActionKeys) null).deleteKey);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] widgetIds) {
        super.onUpdate(context, appWidgetManager, widgetIds);
        LogHelper.debugWithTrace(TAG, "onUpdate");
        // initRemoteViews and updateWidget run only when both a manager and an id array are given.
        if (appWidgetManager != null && widgetIds != null) {
            initRemoteViews(context);
            updateWidget(context, appWidgetManager, widgetIds);
        }
    }

    /**
     * Creates the shared RemoteViews once from the widget layout; later calls keep the existing
     * instance, so settings applied to it carry over between updates.
     */
    public final void initRemoteViews(Context context) {
        if (remoteViews == null) {
            LogHelper.debugWithTrace(TAG, "createRemoteViews");
            int layoutId = R.layout.q0j;

            remoteViews = new RemoteViews(context.getPackageName(), layoutId);
        }
    }

    public final void updateWidget(Context context, AppWidgetManager appWidgetManager,
            int[] widgetIds) {
        // A random index from 0 to 8 into drawableIds, drawn on every call but used only while
        // ViewDelegate.drawableId is still zero.
        int style = new Random().nextInt(9);
        String styleValue = MmkvPrefs.getString3("widget_style", "");
        if (remoteViews != null) {
            // Zero means no drawable has been chosen yet; once set, the pick stays for the life of
            // the process, e.g. style 3 stores drawableIds[3].
            if (ViewDelegate.drawableId == 0) {
                ViewDelegate.drawableId = drawableIds[style];
            }
            // The image view is always set to the yp drawable; the chosen drawableId is only
            // logged and stored.
            remoteViews.setImageViewResource(R.id.cxg, R.drawable.yp);

            LogHelper.debugWithTrace(WidgetManager.TAG,
                    "WidgetHelper setImageViewResource : " + ViewDelegate.drawableId);
        }
        // Appends ",<widgetId>_<drawableId>" to the stored string, e.g. an empty value with id 42
        // and drawable 7 becomes ",42_7", and each later call appends another pair.
        MmkvPrefs.putString3("widget_style",
                styleValue + "," + widgetIds[0] + "_" + ViewDelegate.drawableId);

        LogHelper.debugWithTrace(WidgetManager.TAG,
                "WidgetHelper.drawable : " + ViewDelegate.drawableId);
        try {
            // The target is the class registered on WidgetManager if there is one, else the
            // package's launcher activity looked up by name; a null name makes Class.forName
            // throw, and the click is then never bound.
            Class<?> cls = Class.forName(
                    WidgetManager.mainClass != null ? WidgetManager.mainClass.getName()
                            : findLauncherActivity(context, context.getPackageName()));
            Intent myIntent = new Intent(context, cls);
            // These keys match the extras that onReceive logs.
            myIntent.putExtra("actionType", "");
            myIntent.putExtra("launchType", "widget_launch");
            myIntent.putExtra("showType", "homepage");
            myIntent.setPackage(context.getPackageName());
            // NEW_TASK is needed because the activity is started through a PendingIntent from
            // outside any activity task.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Above API 30 the PendingIntent must carry a mutability flag, so it is made
            // immutable; older versions use FLAG_UPDATE_CURRENT to refresh the extras of an
            // existing one. The view id doubles as the request code.
            PendingIntent pIntent = Build.VERSION.SDK_INT > 30 ?
                    PendingIntent.getActivity(context, R.id.cxg, myIntent,
                            PendingIntent.FLAG_IMMUTABLE)
                    : PendingIntent.getActivity(context, R.id.cxg, myIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.cxg, pIntent);
            // Only the first widget id is pushed; other ids in the array are not updated.
            if (widgetIds.length > 0) {
                int widgetId = widgetIds[0];
                LogHelper.debugWithTrace(WidgetManager.TAG, "widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // Counter under key widget_num in the store named by an empty string, decremented when the
        // last instance of this widget is removed.
        PrefsStore.saveInt("", "widget_num", PrefsStore.loadInt("", "widget_num", 0) - 1);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        PrefsStore.saveInt("", "widget_num", PrefsStore.loadInt("", "widget_num", 0) + 1);
        // When widgetConfig is unset, the add action is skipped, but the count and the event
        // report still happen.
        if(WidgetManager.widgetConfig!=null){
            WidgetManager.handleAction(context, "widgetAdd", WidgetManager.widgetConfig.widgetAddedBean);
        }
        EventReporter.reportEvent(context, "3", 7);
        EventReporter.reportAction(context, ((EventReporter.ActionKeys) null).addKey);
    }

}
