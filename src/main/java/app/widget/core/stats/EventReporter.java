package app.widget.core.stats;

import android.content.Context;

import java.util.HashMap;

/**
 * 小组件事件上报（添加、删除），交给应用的事件上报
 */
public class EventReporter {
    public static final String STAT_EVENT = "widget_stat";

    public static class Keys {
        public static final String addKey = "widgetAdd";
        public static final String deleteKey = "widgetDelete";
    }

    public static class ActionKeys {
        public static final String addKey = Keys.addKey;
        public static final String deleteKey = Keys.deleteKey;
    }

    public static class EventType {
        public static final String EVENT_TYPE_ADD = Keys.addKey;
        public static final String EVENT_TYPE_DELETE = Keys.deleteKey;
    }

    public static class Events {
        public static final String WIDGET_ADDED = Keys.addKey;
        public static final String WIDGET_DELETED = Keys.deleteKey;
    }

    public static class Companion {
        public static final String enableAction = Keys.addKey;
        public static final String deleteAction = Keys.deleteKey;
    }

    /** 状态统计：类型与状态码（如 "3" 小组件，7 添加，8 删除） */
    public static void recordStat(Context context, String type, int code) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("type", type);
        extras.put("code", String.valueOf(code));
        app.util3.EventReporter.report(context, STAT_EVENT, extras);
    }

    public static void recordEvent(Context context, String key) {
        app.util3.EventReporter.report(context, key, new HashMap<>());
    }

    public static void reportEvent(Context context, String type, int code) {
        recordStat(context, type, code);
    }

    public static void reportWidgetState(Context context, String type, int code) {
        recordStat(context, type, code);
    }

    public static void reportEvent(Context context, String key) {
        recordEvent(context, key);
    }

    public static void reportAction(Context context, String key) {
        recordEvent(context, key);
    }
}
