package app.sdk.analytics.tracker;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.resolve.KeyValueCallback;
import app.sdk.analytics.tracker.callback.TrackerObserver;

/**
 * 统计事件的核心：初始化后把事件交给观察者；为某个事件登记的处理者收到该事件的参数（JSON）
 */
public final class TrackerCore {
    private static final TrackerCore INSTANCE = new TrackerCore();

    private final List<TrackerObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, KeyValueCallback> handlers = new ConcurrentHashMap<>();
    private final List<Object[]> pending = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;

    private TrackerCore() {
    }

    public static TrackerCore getInstance() {
        return INSTANCE;
    }

    /** 初始化，之前发出的事件此时补发 */
    @SuppressWarnings("unchecked")
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (Object[] event : pending) {
            dispatch((String) event[0], (HashMap<String, String>) event[1]);
        }
        pending.clear();
    }

    public void addObserver(TrackerObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void registerEventHandler(String event, KeyValueCallback callback) {
        if (callback == null) {
            handlers.remove(event);
        } else {
            handlers.put(event, callback);
        }
    }

    public void sendEvent(String event, HashMap<String, String> params) {
        HashMap<String, String> copy = params != null ? new HashMap<>(params) : new HashMap<>();
        if (!initialized) {
            pending.add(new Object[]{event, copy});
            return;
        }
        dispatch(event, copy);
    }

    private void dispatch(String event, HashMap<String, String> params) {
        for (TrackerObserver observer : observers) {
            observer.onEvent(event, params);
        }
        KeyValueCallback handler = handlers.get(event);
        if (handler != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                handler.accept(entry.getKey(), entry.getValue());
            }
        }
    }
}
