package app.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.util3.LogHelper;
import app.widget.core.stats.EventReporter;

/**
 * 小组件管理：点击小组件打开的页面、小组件配置，以及添加/删除时执行配置的动作
 */
public class WidgetManager {
    public static final String TAG = "WidgetManager";

    /** 点击小组件打开的页面，为空时打开应用的入口页面 */
    public static Class mainClass;

    public static WidgetConfig widgetConfig;

    /** 执行配置的动作：上报，并打开它指定的页面 */
    public static void handleAction(Context context, String action, WidgetConfig.ActionBean bean) {
        LogHelper.debugWithTrace(TAG, "handleAction : " + action);
        if (bean == null) {
            return;
        }
        EventReporter.recordEvent(context, action);
        if (TextUtils.isEmpty(bean.deeplink)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.deeplink));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogHelper.debugWithTrace(TAG, "no page for " + bean.deeplink);
        }
    }
}
