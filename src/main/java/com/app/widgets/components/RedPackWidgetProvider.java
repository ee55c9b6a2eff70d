/*
 * Drives a home-screen widget. On each update it reuses one shared RemoteViews for the
 * widget_red_pack layout and sets its image. It then binds a tap to an activity taken from
 * WidgetManager.mainClass or, if none is registered, to the package's own info or launcher
 * activity. Lifecycle broadcasts keep a widget_num count in PrefsStore and append per-widget style
 * entries to MMKV. They also send add and delete events through WidgetManager and EventReporter.
 * State is static, so every provider instance shares the views and the debounce time, and
 * createRemoteViews must run before updateWidget, as onUpdate does.
 */
package com.app.widgets.components;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.host.app.R;

import app.util3.LogHelper;
import app.util3.MmkvPrefs;
import app.util3.PrefsStore;
import app.widget.ViewDelegate;
import app.widget.WidgetManager;
import app.widget.core.stats.EventReporter;

import java.util.List;
import java.util.Random;

public class RedPackWidgetProvider extends AppWidgetProvider {
    
    public static String LOG_TAG = "RedPackWidget";

    /**
     * Resolves the class name of an activity in packageName to open. It tries ACTION_MAIN with
     * CATEGORY_INFO first, then falls back to CATEGORY_LAUNCHER, and returns the first match, or
     * null if neither query finds one.
     */
    public static String findLauncherActivity(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);

        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            // The category is swapped rather than added, so the second query matches launcher
            // activities on their own instead of requiring both categories.
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfoList = pm.queryIntentActivities(intent, 0);
        }

        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            return resolveInfoList.get(0).activityInfo.name;
        }
        return null;
    }

    //创建Widget对象
    public static RemoteViews remoteViews;

    //创建对象
    public final void createRemoteViews(Context context) {
        // Built once and kept in a static field, so later updates and every provider instance
        // reuse and mutate the same RemoteViews.
        if (remoteViews == null) {
            LogHelper.debugWithTrace(LOG_TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_red_pack);
        }
    }

    //上次处理广播的时间，用于忽略1秒内的重复广播
    public static long lastReceiveTime = 0L;


    /**
     * 更新界面及图标
     */

    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int i = new Random().nextInt(9);
        String widgetStyleStr = MmkvPrefs.getString3("widget_style", "");
        // Guarded because this reads a static field that only createRemoteViews fills.
        if (remoteViews != null) {
            remoteViews.setImageViewResource(R.id.widget_image, R.drawable.widget_red_pack_icon);
            LogHelper.debugWithTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + ViewDelegate.drawableName);
        }
        // The stored record grows by one entry per update. For widget id 7 it goes from "" to
        // ",7_<drawableName>", and the next update appends another ",7_<drawableName>".
        MmkvPrefs.putString3("widget_style", widgetStyleStr + "," + appWidgetIds[0] + "_" + ViewDelegate.drawableName);
        LogHelper.debugWithTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + ViewDelegate.drawableName);
        try {
            String clazzStr = null;
            if (WidgetManager.mainClass != null) {
                clazzStr = WidgetManager.mainClass.getName();
            }
            // With no registered main class, the package's own activity is looked up. That lookup
            // may still give null, and any exception from here on is caught below, leaving the tap
            // unbound and the widget not pushed.
            if (clazzStr == null) {
                clazzStr = findLauncherActivity(context, context.getPackageName());
            }
            Class clazz = Class.forName(clazzStr);
            //设置widget点击事件
            Intent clickIntent = new Intent(context, clazz);
            // These extras tag the launch as a widget tap that opens the home page, with an empty
            // action type.
            clickIntent.putExtra("actionType", "");
            clickIntent.putExtra("launchType", "widget_launch");
            clickIntent.putExtra("showType", "homepage");
            clickIntent.setPackage(context.getPackageName());
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // API levels above 30 require an explicit mutability flag, so FLAG_IMMUTABLE is used
            // there, while older levels use FLAG_UPDATE_CURRENT so new extras replace earlier
            // ones. The view id doubles as the request code, so each update targets the same
            // PendingIntent slot.
            if (Build.VERSION.SDK_INT > 30) {
                pendingIntent = PendingIntent.getActivity(context, R.id.widget_image, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, R.id.widget_image, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_image, pendingIntent);

            // Only the first widget id is pushed; other ids passed in the same update are not
            // refreshed here.
            if (appWidgetIds.length > 0) {
                int appWidgetId = appWidgetIds[0];
                LogHelper.debugWithTrace(WidgetManager.TAG, "widgetId: " + appWidgetId);
                //指示桌面widget更新相对应的view
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
        }

    }

    //记录点击参数，删除与禁用广播除外；1秒内的重复广播忽略
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first lets AppWidgetProvider dispatch update, enable, disable and delete
        // broadcasts to the callbacks below before any checks here.
        super.onReceive(context, intent);
        LogHelper.debugWithTrace(WidgetManager.TAG, "ddd" + intent.getAction());
        // Deletion and disable broadcasts return right after super has handled them, skipping both
        // the extras log and the debounce timestamp.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            return;
        } else if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String launchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            LogHelper.debugWithTrace(WidgetManager.TAG, "actionType : " + actionType);
            LogHelper.debugWithTrace(WidgetManager.TAG, "lauchType : " + launchType);
            LogHelper.debugWithTrace(WidgetManager.TAG, "showType : " + showType);
        }

        // A broadcast within 1000 ms of the last recorded one returns here, but super has already
        // dispatched it, so only the trailing log and the timestamp update are skipped. For
        // example, at 5000 ms and then 5600 ms, the second one returns and lastReceiveTime stays
        // 5000.
        if (System.currentTimeMillis() - lastReceiveTime < 1000) return;
        lastReceiveTime = System.currentTimeMillis();
        LogHelper.debugWithTrace(LOG_TAG, "onReceive");
    }

    //用于更新Widget视图的方法。它负责更新App Widget的动态数据。比如应用程序的Widget包含一个ListView或者GridView之类的集合View，
    // 那么这个方法就负责更新该集合View的数据，使其能够在点击之后滚动到下一个元素或者其它的数据更新操作
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogHelper.debugWithTrace(LOG_TAG, "onUpdate");
        // A null manager or id array skips building and binding the views.
        if (appWidgetManager == null || appWidgetIds == null) return;
        // 显示 Widget
        createRemoteViews(context);
        updateWidget(context, appWidgetManager, appWidgetIds);
    }

    //第1次添加小部件时调用此方法,添加多次只有在第1次时会调用,所有小部件初始化的操作可以在这里进行.例如创建临时数据库等
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LogHelper.debugWithTrace(LOG_TAG, "widget onEnabled");

        // widget_num goes up by one here and down by one in onDisabled, counting how many times
        // the provider has been enabled without a matching disable.
        int widgetNum = PrefsStore.loadInt("", "widget_num", 0);
        PrefsStore.saveInt("", "widget_num", widgetNum + 1);

        if (WidgetManager.widgetConfig != null) {
            // The add action runs only when WidgetManager holds a config, while the EventReporter
            // calls below run either way.
            WidgetManager.handleAction(context, "widgetAdd", WidgetManager.widgetConfig.widgetAddedBean);
        }
        EventReporter.reportEvent(context, "3", 7);
        EventReporter.reportAction(context, ((EventReporter.Companion) null).enableAction);
    }

    //移除该Widget在系统中的最后一个实例时将被调用的方法。它指需要做一些清除类型的工作，
    // 比如删除Widget实例存储的临时数据，或者是需要停止正在该Widget上运行的服务之类的
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        LogHelper.debugWithTrace(LOG_TAG, "widget onDisabled");

        int widgetNum = PrefsStore.loadInt("", "widget_num", 0);
        PrefsStore.saveInt("", "widget_num", widgetNum - 1);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // As in onEnabled, the removal action depends on a loaded config, but the event reports
        // that follow always run.
        if (WidgetManager.widgetConfig != null) {
            WidgetManager.handleAction(context, ((EventReporter.Companion) null).deleteAction, WidgetManager.widgetConfig.widgetRemovedBean);
        }
        MmkvPrefs.getString3("widget_style", "");
        LogHelper.debugWithTrace(LOG_TAG, "onDeleted");
        EventReporter.reportEvent(context, "3", 8);
        EventReporter.reportAction(context, ((EventReporter.Companion) null).deleteAction);
    }
}
