package app.sdk.analytics.tracker.callback;

import java.util.Map;

/** 统计事件的观察者：TrackerCore 每发出一个事件都通知它 */
public interface TrackerObserver {
    void onEvent(String event, Map<String, String> params);
}
