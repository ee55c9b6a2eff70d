/*
 * An app widget provider that draws the x55 image in a shared RemoteViews and makes a tap on it
 * launch the app's main activity with widget-launch extras. onUpdate lazily creates the
 * RemoteViews. updateWidget then sets the image, appends a style entry to MMKV, resolves the
 * target activity and pushes the views to the first widget id. onEnabled and onDisabled keep a
 * widget count in PrefsStore, and onEnabled and onDeleted forward add and delete actions to
 * WidgetManager and report them through EventReporter. The static fields are shared by every
 * provider object in the process.
 */
package com.app.bridge;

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
import app.widget.WidgetManager;
import app.widget.WidgetConfig;
import app.widget.core.stats.EventReporter;
import app.util3.MmkvPrefs;
import app.util3.PrefsStore;
import app.util3.LogHelper;

import java.util.List;
import java.util.Random;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Created once per process by createRemoteViews and reused, so each later update modifies the
     * same view set.
     */
    public static RemoteViews remoteViews;
    /**
     * Time of the last broadcast that passed the 1-second check in onReceive, shared across
     * broadcasts.
     */
    public static long lastClickTime = 0;

    /**
     * Returns the class name of the first activity in pkgName that answers ACTION_MAIN with
     * CATEGORY_INFO. It falls back to CATEGORY_LAUNCHER when none match, and returns null if
     * neither query finds any activity.
     */
    public static String getTopActivity(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(pkgName);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        if (resolveInfos == null || resolveInfos.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(pkgName);
            resolveInfos = pm.queryIntentActivities(intent, 0);
        }

        if (resolveInfos != null && resolveInfos.size() > 0) {
            return resolveInfos.get(0).activityInfo.name;
        }

        return null;
    }

    /**
     * Builds the views only while the static field is null, so the layout is inflated at most once
     * per process.
     */
    public final void createRemoteViews(Context context) {
        if (null == remoteViews) {
            LogHelper.debugWithTrace(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.q0j);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches update, enable, delete and disable broadcasts to the
        // callbacks below before any of the following code runs.
        super.onReceive(context, intent);

        LogHelper.debugWithTrace(WidgetManager.TAG, "ddd" + intent.getAction());
        // 两次处理间隔不能低于1秒
        if (!AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction())
                && !AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            if (intent != null) {
                String actionType = intent.getStringExtra("actionType");
                String lauchType = intent.getStringExtra("launchType");
                String showType = intent.getStringExtra("showType");
                LogHelper.debugWithTrace(WidgetManager.TAG, "actionType : " + actionType);
                LogHelper.debugWithTrace(WidgetManager.TAG, "lauchType : " + lauchType);
                LogHelper.debugWithTrace(WidgetManager.TAG, "showType : " + showType);
            }
            long now = System.currentTimeMillis();
            // Within 1000 ms of the last accepted broadcast this returns without refreshing the
            // timestamp. For example, a broadcast 1500 ms after the last one passes and becomes
            // the new lastClickTime. Delete and disable broadcasts skip this check entirely.
            if ((now - lastClickTime) < 1000L){
                return;
            }
            lastClickTime = System.currentTimeMillis();
            LogHelper.debugWithTrace(TAG, "onReceive");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogHelper.debugWithTrace(TAG, "onUpdate");
        // A null manager or a null id array leaves the widget untouched.
        if (null == appWidgetManager || null == appWidgetIds) {
            return;
        }
        // create RemoteViews
        createRemoteViews(context);
        updateWidget(context, appWidgetManager, appWidgetIds);
    }

    public final void updateWidget(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Random random = new Random();
        int r = random.nextInt(9);
        // 记录小组件样式
        String styleStr = MmkvPrefs.getString3("widget_style", "");

        if (null != remoteViews) {
            // The image is always x55. ViewDelegate.drawableName is only logged and recorded; it
            // does not pick the image.
            remoteViews.setImageViewResource(R.id.cxg, R.drawable.x55);
            LogHelper.debugWithTrace(WidgetManager.TAG, "WidgetHelper setImageViewResource : " + ViewDelegate.drawableName);
        }

        String styleId = String.valueOf(appWidgetIds[0]);
        // Each update appends a comma, the first widget id and the drawable name. For example, an
        // empty store with id 42 and the name "a" becomes ",42_a". The string only grows in this
        // method.
        styleStr = styleStr + "," + styleId + "_" + ViewDelegate.drawableName;
        MmkvPrefs.putString3("widget_style", styleStr);
        LogHelper.debugWithTrace(WidgetManager.TAG, "WidgetHelper.drawable : " + ViewDelegate.drawableName);
        try {
            Class configuredClass = WidgetManager.mainClass;
            // Uses WidgetManager.mainClass when it is set, and otherwise the activity found by
            // getTopActivity. A null name or a class that cannot load throws, and the empty catch
            // then leaves the widget without a click action or an update.
            Class mainClass = Class.forName(configuredClass != null
                    ? configuredClass.getName()
                    : getTopActivity(context, context.getPackageName()));
            Intent clickIntent;
            clickIntent = new Intent(context, mainClass);
            clickIntent.putExtra("actionType", "");
            clickIntent.putExtra("launchType", "widget_launch");
            clickIntent.putExtra("showType", "homepage");
            clickIntent.setPackage(context.getPackageName());
            clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
            // there. Older versions use FLAG_UPDATE_CURRENT, so the new extras replace those of
            // any existing intent with request code R.id.cxg.
            if (Build.VERSION.SDK_INT > 30)
                pendingIntent = PendingIntent.getActivity(context, R.id.cxg, clickIntent, PendingIntent.FLAG_IMMUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(context, R.id.cxg, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.cxg, pendingIntent);
            // Only the first id receives the views; any other ids in the array are not updated by
            // this method.
            if (appWidgetIds.length > 0) {
                int widgetId = appWidgetIds[0];
                LogHelper.debugWithTrace(WidgetManager.TAG, "widgetId: " + widgetId);
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
        } catch (Exception e) {

        }
    }

    // 添加
    @Override
    public void onEnabled(Context context) {
        // The framework calls onEnabled when the first instance of this provider is placed. The
        // widget_num key is shared with RedPackWidgetAltProvider, so the count rises once per
        // provider that has widgets and falls again in onDisabled.
        super.onEnabled(context);
        int num = PrefsStore.loadInt("", "widget_num", 0);
        PrefsStore.saveInt("", "widget_num", num + 1);
        WidgetConfig widgetConfig = WidgetManager.widgetConfig;
        // When widgetConfig is unset the add action is skipped, but the stats below are still
        // recorded.
        if (null != widgetConfig) {
            WidgetManager.handleAction(context, "widgetAdd", widgetConfig.widgetAddedBean);
        }

        EventReporter.recordStat(context, "3", 7);
        EventReporter.recordEvent(context, EventReporter.Keys.addKey);
    }

    // 删除
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // onDeleted runs for each removal. The delete action is forwarded only when a config
        // exists, while the stat and event are always recorded.
        if (null != WidgetManager.widgetConfig) {
            WidgetManager.handleAction(context, EventReporter.Keys.deleteKey, WidgetManager.widgetConfig.widgetRemovedBean);
        }
        MmkvPrefs.getString3("widget_style", "");
        LogHelper.debugWithTrace(TAG, "onDeleted");
        EventReporter.recordStat(context, "3", 8);
        EventReporter.recordEvent(context, EventReporter.Keys.deleteKey);
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance of this provider is removed. An absent count is read as 0,
        // so the stored value can become -1.
        super.onDisabled(context);
        int num = PrefsStore.loadInt("", "widget_num", 0);
        PrefsStore.saveInt("", "widget_num", num - 1);
    }
}
