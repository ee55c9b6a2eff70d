/*
 * Collects analytics events, filters them, adds shared fields and routes them either to a cache or
 * to an uploader, as a process-wide singleton. Calls to reportEvent first pass shouldBlockReport
 * and then fillCommonParams. Until init has finished, events are stored by InfoCache; after that
 * they go to EventReporter and then to EventUploader. It also times pages between resume and pause
 * for activities that implement IBase. Both this timing and reportEvent use the instance lock and
 * the pageStartTime field.
 */
package app.config.remote2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import com.qq.e.base.IBase;
import com.velraria.DeviceInfo;

import app.codec.text.strings.decoder.TextDecoder;
import app.config.remote2.ReportScheduler2;
import app.analytics.net.InfoCache;
import app.event.upload.EventUploader;
import app.util3.AppState;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class ReportManager {
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static ReportManager instance;

    public Context appContext;
    /**
     * Set to true only after every init step has run without throwing.
     */
    private boolean initialized = false;
    /**
     * A value of 0 means no page is being timed. onActivityResumed and updateActiveTime start the
     * timer, and onActivityPaused clears it.
     */
    private long pageStartTime = 0L;
    public long lastActiveTime = 0L;

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    /**
     * Returns null or empty input unchanged. Any other string is returned without leading and
     * trailing whitespace.
     */
    private String trimString(String str) {
        try {
            if (TextUtils.isEmpty(str)) return str;
            return str.trim();
        } catch (Throwable th) {
            th.printStackTrace();
            return str;
        }
    }

    /**
     * Events that RemoteConfig trusts go straight to EventUploader.reportEvent. A true result
     * tells reportEvent to skip storing the event as a log line.
     */
    private boolean handleByStrategy(String eventUid, Map<String, Object> params) {
        if (RemoteConfig.getInstance().isTrusted(eventUid)) {
            EventUploader.getInstance().reportEvent(eventUid, params);
            return true;
        }
        return false;
    }

    public void saveEvent(String eventName, HashMap<String, String> eventData) {
        InfoCache.getInstance().reportEvent(eventName, eventData);
    }

    /**
     * Compares the current time with a stored long that defaults to 0 and returns one of two
     * strings. A gap of 86400000 or more picks the first string. So when nothing is stored, any
     * current time of at least 86400000 picks it.
     */
    public String getDailyTag() {
        long normal = AppState.getInstance().getCalendar().getTime();
        long lastNew = MmkvPrefs.getLong3(StringDecoder.decodeString(new byte[]{}, 191), 0L);

        if (normal - lastNew >= 86400000)
            return StringDecoder.decodeString(new byte[]{}, 169);
        return StringDecoder.decodeString(new byte[]{}, 199);
    }

    /**
     * Runs the startup steps in a fixed order. Config and caches are loaded before the uploader,
     * schedulers and the first upload start.
     */
    public void init(Context appContext) {
        if (initialized) {
            return;
        }
        LogHelper.d(StringDecoder.decodeString(new byte[]{}, 167), TextDecoder.decodeString(new byte[]{}, 212));
        this.appContext = appContext;
        try {
            flush();
            ReportInitializer.getInstance().start();
            InfoCache.getInstance().saveInt(StringDecoder.decodeString(new byte[]{}, 207), 0);
            RemoteConfig.getInstance().loadConfig();
            AppState.getInstance().start();
            EventUploader.getInstance().init(appContext);
            ReportScheduler2.getInstance().scheduleTasks();
            EventReporter.getInstance().loadCache();
            ReportScheduler.getInstance().start();
            InfoCache.getInstance().loadEventMap();
            InfoCache.getInstance().loadUserInfo();
            EventUploader.getInstance().upload();
            // If any earlier step throws, this line is skipped. A later init call then repeats the
            // whole sequence, including steps that already succeeded.
            this.initialized = true;
        } catch (Throwable th) {
            th.printStackTrace();
            LogHelper.d(StringDecoder.decodeString(new byte[]{}, 107), TextDecoder.decodeString(new byte[]{}, 210) + th);
        }
    }

    /**
     * Puts the value under one key and sends it through reportEvent, so the usual blocking rules
     * and shared fields apply.
     */
    public void reportSimple(String eventName, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decodeString(new byte[]{}, 250), value);
        reportEvent(eventName, map);
    }

    public void saveMapRecord(Map<String, Object> map) {
        InfoCache.getInstance().updateUserInfo(map);
    }

    public void putStringValue(String str) {
        MmkvPrefs.putString3(StringDecoder.decodeString(new byte[]{}, 49), str);
    }

    /**
     * The app argument is not used. The method only refreshes remote config and reloads event
     * configs.
     */
    public void registerLifecycle(Application app) {
        RemoteConfig.getInstance().refresh();
        InfoCache.getInstance().loadEventConfigs();
    }

    public void flush() {
        InfoCache.getInstance().updateLastActive();
    }

    /**
     * Changes the caller's map in place. It adds a fresh random UUID for each call, and counters
     * default to 1 when unset.
     */
    public void fillCommonParams(String eventName, Map<String, Object> params) {
        params.put(TextDecoder.decodeString(new byte[]{}, 167), eventName);
        params.put(TextDecoder.decodeString(new byte[]{}, 111), AppState.getInstance().getCalendar().getTime());
        params.put(TextDecoder.decodeString(new byte[]{}, 46), UUID.randomUUID().toString());
        params.put(TextDecoder.decodeString(new byte[]{}, 78), InfoCache.getInstance().getIntValue(StringDecoder.decodeString(new byte[]{}, 93), 1));
        params.put(TextDecoder.decodeString(new byte[]{}, 158), InfoCache.getInstance().getIntValue(TextDecoder.decodeString(new byte[]{}, 168), 1));
        params.put(TextDecoder.decodeString(new byte[]{}, 81), AppState.getInstance().active ? 1 : 0);
        params.put(TextDecoder.decodeString(new byte[]{}, 124), MmkvPrefs.getString3(StringDecoder.decodeString(new byte[]{}, 84), ""));
        params.put(StringDecoder.decodeString(new byte[]{}, 53), AppState.getInstance().getSessionTag());
        params.put(TextDecoder.decodeString(new byte[]{}, 26), DeviceInfo.getInstallId());
        params.put(StringDecoder.decodeString(new byte[]{}, 231), DeviceInfo.getPackageSignature());
        params.put(StringDecoder.decodeString(new byte[]{}, 38), DeviceInfo.getAppVersionName());
        params.put(StringDecoder.decodeString(new byte[]{}, 17), DeviceInfo.getDeviceId2());
        params.put(StringDecoder.decodeString(new byte[]{}, 7), DeviceInfo.getOverrideOrDefault());
        // User info is added last, so any of its keys replace shared fields that have the same
        // key.
        HashMap<String, Object> userInfo = InfoCache.getInstance().userInfo;
        if (userInfo != null && userInfo.size() > 0) {
            LogHelper.d(StringDecoder.decodeString(new byte[]{}, 197), StringDecoder.decodeString(new byte[]{}, 125) + userInfo);
            params.putAll(userInfo);
        }
    }

    /**
     * Skips blocking and shared fields. The map is serialized to JSON, inserted, and an upload
     * starts at once.
     */
    public void saveJsonReport(String eventName, HashMap<String, Object> params) {
        JSONObject jsonObject = new JSONObject(params);
        EventUploader.getInstance().insertEvent(eventName, jsonObject.toString());
        EventUploader.getInstance().upload();
    }

    /**
     * Writes the current time only while the value read is still 0, which is its default when
     * unset.
     */
    public void recordFirstLaunch() {
        long latestLaunchTime = MmkvPrefs.getLong3(TextDecoder.decodeString(new byte[]{}, 254), 0L);
        if (latestLaunchTime == 0L) {
            MmkvPrefs.putLong3(TextDecoder.decodeString(new byte[]{}, 14), AppState.getInstance().getCalendar().getTime());
        }
    }

    /**
     * Always refreshes lastActiveTime. Page timing starts only if it is not already running.
     */
    public void updateActiveTime() {
        this.lastActiveTime = AppState.getInstance().getCalendar().getTime();
        if (this.pageStartTime == 0L) {
            this.pageStartTime = AppState.getInstance().getCalendar().getTime();
        }
    }

    /**
     * Synchronized, so events are filtered and stored one at a time, under the same lock that
     * onActivityPaused uses for timing.
     */
    public synchronized void reportEvent(String eventName, Map<String, Object> params) {
        try {
            String trimmedName;

            // The block check receives the untrimmed name and the possibly null map.
            if (shouldBlockReport(eventName, params)) return;

            trimmedName = trimString(eventName);
            // A null map is replaced so that fillCommonParams has a map to write into.
            if (params == null) params = new HashMap<String, Object>();

            fillCommonParams(trimmedName, params);
            // Until init() has run, events are only kept in the cache
            if (!this.initialized) {
                InfoCache.getInstance().recordEvent(trimmedName, params);
                return;
            }

            EventReporter.getInstance().onEvent(trimmedName, params);

            // Untrusted events are stored as a JSON log line and wait for a batch upload.
            if (!handleByStrategy(trimmedName, params)) {
                JSONObject jsonObject = new JSONObject(params);
                EventUploader.getInstance().insertLog(trimmedName, jsonObject.toString());
            }
            int pending = EventUploader.getInstance().countLogs();
            // Stored logs are uploaded in batches. With 29 pending no upload runs, and the 30th
            // triggers one.
            if (pending >= 30)
                EventUploader.getInstance().upload();
        } catch (Throwable th) {
            th.printStackTrace();
            LogHelper.e(StringDecoder.decodeString(new byte[]{}, 129), StringDecoder.decodeString(new byte[]{}, 117) + th);
        }
    }

    /**
     * Only stops ReportScheduler; no session value is changed here.
     */
    public void refreshSession() {
        ReportScheduler.getInstance().stop();
    }

    public void cacheEvent(String eventName, HashMap<String, Object> params) {
        EventUploader.getInstance().reportEvent(eventName, params);
    }

    /**
     * The error map built by EventReporter goes through reportEvent, so it can be blocked like any
     * other event.
     */
    public void reportError(int errorCode, String message, String stack) {
        HashMap<String, Object> errorEvent = EventReporter.getInstance().buildEvent(errorCode, message, stack);
        reportEvent(StringDecoder.decodeString(new byte[]{}, 35), errorEvent);
    }

    /**
     * Three checks run in order. A session count of 0 blocks everything. Next comes a stored-date
     * match. Finally, events that RemoteConfig ranks are counted instead of reported.
     */
    public boolean shouldBlockReport(String evtStr, Map<String, Object> paramsMap) {
        if (InfoCache.getInstance().getSessionCount() == 0) {
            LogHelper.d(TextDecoder.decodeString(new byte[]{}, 165), TextDecoder.decodeString(new byte[]{}, 198));
            return true;
        }

        String lastNewDate = MmkvPrefs.getString3(TextDecoder.decodeString(new byte[]{}, 63), "");
        String normalDate = StringDecoder.decodeString(new byte[]{}, 239);
        // Blocks when the stored string equals the fixed string and RemoteConfig.isBlocked returns
        // false for this event.
        if (normalDate.equals(lastNewDate) && !RemoteConfig.getInstance().isBlocked(evtStr)) {
            LogHelper.d(TextDecoder.decodeString(new byte[]{}, 37), evtStr + StringDecoder.decodeString(new byte[]{}, 176) + lastNewDate + StringDecoder.decodeString(new byte[]{}, 86));
            return true;
        }

        int listRanking = RemoteConfig.getInstance().getListRank(evtStr);
        // A rank of -1 means the event is not listed. Any other rank records the event through
        // countEvent, and it is then dropped.
        if (listRanking != -1) {
            LogHelper.d(TextDecoder.decodeString(new byte[]{}, 19), TextDecoder.decodeString(new byte[]{}, 197) + evtStr + StringDecoder.decodeString(new byte[]{}, 173) + paramsMap);
            RemoteConfig.getInstance().countEvent(listRanking, evtStr, paramsMap);
            return true;
        }
        return false;
    }

    public void onActivityPaused(Activity activity) {
        LogHelper.d(StringDecoder.decodeString(new byte[]{}, 60), StringDecoder.decodeString(new byte[]{}, 40) + activity.getLocalClassName());

        // Only IBase activities are timed. For those, an upload runs on every pause, even when no
        // timer was running.
        if (activity instanceof IBase) {
            LogHelper.d(StringDecoder.decodeString(new byte[]{}, 207), StringDecoder.decodeString(new byte[]{}, 205) + this.pageStartTime);
            synchronized (this) {
                if (this.pageStartTime > 0L) {
                    long calcTime = AppState.getInstance().getCalendar().getTime();
                    // Example: start 1000, now 4500, so 3500 is sent. The difference is cast to
                    // int.
                    int elapsedTime = (int) (calcTime - this.pageStartTime);
                    // Cleared before sending, so a second pause without a resume reports nothing
                    // more.
                    this.pageStartTime = 0L;
                    if (elapsedTime > 0) {
                        EventReporter.getInstance().sendReport(elapsedTime);
                    }
                }
            }
            EventUploader.getInstance().upload();
        }
    }

    public void onActivityResumed(Activity activity) {
        LogHelper.d(StringDecoder.decodeString(new byte[]{}, 125), TextDecoder.decodeString(new byte[]{}, 183) + activity.getLocalClassName());
        // Keeps an existing start time, so only the first resume after a pause sets it.
        if (activity instanceof IBase && this.pageStartTime == 0L) {
            this.pageStartTime = AppState.getInstance().getCalendar().getTime();
        }
    }

    /**
     * Removes the entry for the key from InfoCache.
     */
    public void clearCache(String cacheKey) {
        InfoCache.getInstance().removeCached(cacheKey);
    }
}
