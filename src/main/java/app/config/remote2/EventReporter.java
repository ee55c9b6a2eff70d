package app.config.remote2;

import app.analytics.net.InfoCache;
import app.event.upload.EventUploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Local side of the reports: counts events, turns errors and page time into events, and hands events cached
// before the reporter was ready to the uploader.
public class EventReporter {
    private static EventReporter instance;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public void loadCache() {
        Map<String, Map<String, Object>> cached = InfoCache.getInstance().eventMap;
        if (cached == null) {
            return;
        }
        for (String key : new ArrayList<>(cached.keySet())) {
            Map<String, Object> params = cached.get(key);
            if (params != null) {
                EventUploader.getInstance().insertLog(key, new JSONObject(params).toString());
            }
            InfoCache.getInstance().removeCached(key);
        }
    }

    public void onEvent(String eventName, Map<String, Object> params) {
        InfoCache.getInstance().addToInt(eventName, 1);
    }

    public HashMap<String, Object> buildEvent(int errorCode, String message, String stack) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("code", errorCode);
        event.put("message", message);
        event.put("stack", stack);
        return event;
    }

    // Reports how long a page stayed in front, in milliseconds
    public void sendReport(int elapsedMillis) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", elapsedMillis);
        ReportManager.getInstance().reportEvent("page_time", params);
    }
}
