package app.config.remote2;

import android.text.TextUtils;

import app.analytics.net.InfoCache;
import app.config.settings.ConfigStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reporting rules from the remote configuration: events sent at once ("trusted"), events still sent on a
 * silenced day ("allowed"), and events only counted on the device ("ranked", in order of rank).
 */
public class RemoteConfig {
    private static final String CONFIG_KEY = "report_rules";

    private static RemoteConfig instance;

    private final Set<String> trusted = new HashSet<>();
    private final Set<String> allowed = new HashSet<>();
    private final List<String> ranked = new ArrayList<>();

    private RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public synchronized void loadConfig() {
        trusted.clear();
        allowed.clear();
        ranked.clear();
        String config = ConfigStore.INSTANCE.getString(CONFIG_KEY);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            readList(json.optJSONArray("trusted"), trusted);
            readList(json.optJSONArray("allowed"), allowed);
            readList(json.optJSONArray("ranked"), ranked);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void readList(JSONArray array, java.util.Collection<String> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            String name = array.optString(i);
            if (!TextUtils.isEmpty(name)) {
                into.add(name);
            }
        }
    }

    public void refresh() {
        loadConfig();
    }

    public synchronized boolean isTrusted(String eventName) {
        return trusted.contains(eventName);
    }

    public synchronized boolean isBlocked(String eventName) {
        return allowed.contains(eventName);
    }

    /** The event's rank among the counted-only events, or -1. */
    public synchronized int getListRank(String eventName) {
        return ranked.indexOf(eventName);
    }

    public void countEvent(int rank, String eventName, Map<String, Object> params) {
        InfoCache.getInstance().addToInt(eventName, 1);
    }
}
