package app.widget.core.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * 小组件页面：拉起红包动画页，并上报展示与跳转
 */
public class WidgetLauncher {
    private static final String TRANS_ACTIVITY = "com.widget.app.WidgetTransActivity";
    public static final String SHOW_EVENT = "widget_show";
    public static final String CLICK_EVENT = "widget_click";

    /** 拉起红包动画页，startType 为拉起的来源（如 timer） */
    public static void startWidget(Context context, String startType) {
        Intent intent = new Intent().setComponent(new ComponentName(context, TRANS_ACTIVITY));
        intent.putExtra("launchType", "widget_launch");
        intent.putExtra("startType", startType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void trackShow(Context context, String actionType, String launchType, String showType, String startType) {
        app.util3.EventReporter.report(context, SHOW_EVENT, extras(actionType, launchType, showType, startType));
    }

    public static void track(Context context, String actionType, String launchType, String showType, String startType) {
        app.util3.EventReporter.report(context, CLICK_EVENT, extras(actionType, launchType, showType, startType));
    }

    private static HashMap<String, String> extras(String actionType, String launchType, String showType, String startType) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("actionType", String.valueOf(actionType));
        extras.put("launchType", String.valueOf(launchType));
        extras.put("showType", String.valueOf(showType));
        extras.put("startType", String.valueOf(startType));
        return extras;
    }
}
