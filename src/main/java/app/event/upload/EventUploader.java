/*
 * Buffers analytics records in three SQLite stores (log, event and user) and uploads each store as
 * a batch. Every batch run works on a pool thread: it reads rows, builds one JSON payload headed
 * by the device report plus device key, user key and clock time, deletes the rows it read, gzips
 * and posts the payload, and reinserts the records when the post fails. upload() is gated by
 * shouldSkipUpload and the shared uploadState flag, while reportEvent posts one event at once and
 * falls back to the log store. init(Context) must run first: inserts and deletes log and return on
 * a null helper, but the upload runnables call getWritableDatabase on the helpers directly.
 */
package app.event.upload;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ads.sdk.SdkManager;
import app.analytics.device.DeviceInfo;
import app.analytics.net.HttpClient;
import app.analytics.net.InfoCache;
import app.analytics.net.ThreadPoolManager;
import app.codec.strings.StringDecoder;
import app.config.remote2.DeviceInfoReport;
import app.config.remote2.ReportManager;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import app.report.session.SessionCounter;
import app.util3.AppState;
import app.util3.EncodedLabels;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import com.mv.bl.StringCodec;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lazily created singleton; all callers share one instance and therefore one set of database
 * helpers and one uploadState.
 */
public class EventUploader {

    /**
     * Set on the first getInstance call and never cleared.
     */
    private static EventUploader instance;
    /**
     * Log store: read by upload(), filled by insertLog, restoreLogs and the reportEvent fallback,
     * emptied by delete.
     */
    private LogDbHelper logDb;
    /**
     * Event store: read by uploadEvents, refilled by restoreEvents after a failed post.
     */
    private EventDbHelper eventDb;
    /**
     * User store: read by uploadUsers, filled by insertUser from saveIfChanged and by
     * restoreUsers.
     */
    private UserDbHelper userDb;

    private EventUploader() {

    }

    /**
     * 0 means idle and 1 means an upload() batch is in flight; shouldSkipUpload refuses to start
     * while it is 1, and the upload runnable and postEvents set it back to 0.
     */
    public int uploadState = 0;

    //检查当前内存内的userKey是否和本地的userKey一致
    private boolean saveIfChanged(JSONObject uploadJson, String userProfile){
        // Returns true only when the record carries a non-empty device key and user key and at
        // least one differs from the in-memory current keys; the record is then copied into the
        // user store so upload() leaves it out of the log batch. Matching keys, an empty key or
        // any parse failure give false.
        try {
            JSONObject user = new JSONObject(userProfile);
            String m_deviceKey_Sister = DeviceInfo.getInstance().currentDeviceKey;
            String deviceKey = user.optString(StringDecoder.decode(new byte[]{}, 245));

            String uk_sis = DeviceInfo.getInstance().currentUserKey;
            String userKey = user.optString(StringDecoder.decode(new byte[]{}, 157));

            // getString throws when the field is missing, unlike the optString calls above, so
            // such a record goes to the catch and yields false.
            String userId = user.getString(StringDecoder.decode(new byte[]{}, 96));

            if (TextUtils.isEmpty(deviceKey) || TextUtils.isEmpty(userKey)) {
                return false;
            }

            // TextUtils.equals treats two nulls as equal, so if the in-memory keys are still null
            // while the record has keys "a" and "b", the test is true and the record moves to the
            // user store.
            if (!TextUtils.equals(m_deviceKey_Sister,deviceKey) || !TextUtils.equals(uk_sis,userKey)){
                insertUser(userId,userProfile);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 179),StringCodec.decode(new byte[]{}, 57) + e);
        }
        return false;
    }

    /**
     * No locking: two threads making the first call at once could each build an instance.
     */
    public static EventUploader getInstance() {
        if (instance == null) {
            instance = new EventUploader();
        }
        return instance;
    }

    /**
     * Puts each object of a failed event batch back into the event store under one fixed id
     * string, so the rows get new ids and are retried on the next uploadEvents.
     */
    private void restoreEvents(JSONArray array) {
        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 125),StringCodec.decode(new byte[]{}, 161));
        try {
            // The catch is outside the loop, so a non-object element stops the restore; elements
            // before it stay inserted.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                insertEvent(StringDecoder.decode(new byte[]{}, 44), jsonObject.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 90),StringCodec.decode(new byte[]{}, 202) + e);
        }
    }

    /**
     * User-store counterpart of restoreEvents, used after a failed uploadUsers post.
     */
    private void restoreUsers(JSONArray array) {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 205),StringCodec.decode(new byte[]{}, 131));
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                insertUser(StringDecoder.decode(new byte[]{}, 181),jsonObject.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 214),StringDecoder.decode(new byte[]{}, 187) + e);
        }
    }

    /**
     * Removes the rows whose ids were joined by uploadEvents; with no event helper it only logs.
     */
    private void deleteEventRows(String ids) {
        if (eventDb == null) {
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 245),StringCodec.decode(new byte[]{}, 14));
            return;
        }
        try {
            SQLiteDatabase db = eventDb.getWritableDatabase();
            // The id list is spliced between two fixed statement fragments, so it must be exactly
            // the string built in uploadEvents.
            db.execSQL(StringDecoder.decode(new byte[]{}, 112) + ids + StringCodec.decode(new byte[]{}, 163));
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 161),StringCodec.decode(new byte[]{}, 182) + ids + StringDecoder.decode(new byte[]{}, 163));
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 42),e.getMessage());
        }
    }

    /**
     * User-store counterpart of deleteEventRows, fed by uploadUsers.
     */
    private void deleteUserRows(String ids) {
        if (userDb == null) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 186),StringCodec.decode(new byte[]{}, 203));
            return;
        }
        try {
            SQLiteDatabase db = userDb.getWritableDatabase();
            // Same splicing as deleteEventRows; failures are logged and the rows stay in the
            // store.
            db.execSQL(StringDecoder.decode(new byte[]{}, 234) + ids + StringDecoder.decode(new byte[]{}, 88));
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 101),StringDecoder.decode(new byte[]{}, 175) + ids + StringDecoder.decode(new byte[]{}, 110));
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 36),e.getMessage());
        }
    }

    /**
     * Returns true when upload() must not start a batch now. The checks run in order and the first
     * match wins: a batch in flight, no network, app state not yet initialized, identity keys
     * missing around session start, and finally no log store.
     */
    public boolean shouldSkipUpload() {
        if (uploadState == 1) {
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 12),StringDecoder.decode(new byte[]{}, 144));
            return true; // 上传已经在进行中
        }

        if(!InfoCache.getInstance().isNetworkAvailable(ReportManager.getInstance().appContext)){
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 198),StringCodec.decode(new byte[]{}, 196));
            return true;
        }

        // Starts initialization and still skips this round, so only a later call can pass this
        // check.
        if (!AppState.getInstance().initialized) {
            AppState.getInstance().initialize();
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 192),StringDecoder.decode(new byte[]{}, 194));
            return true;
        }

        long currentTime = System.currentTimeMillis();
        // The counter value is used as a millisecond timestamp and compared with currentTimeMillis
        // below.
        long lastSessionTime = SessionCounter.getInstance().count;

        // A zero counter with either key empty skips. A zero counter with both keys present goes
        // on, because currentTime minus 0 is far over 60 seconds and the next block is bypassed.
        if (lastSessionTime == 0 && (TextUtils.isEmpty(DeviceInfo.getInstance().getUserKey()) || TextUtils.isEmpty(DeviceInfo.getInstance().getDeviceKey()))) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 18),StringCodec.decode(new byte[]{}, 80) + lastSessionTime + StringCodec.decode(new byte[]{}, 215));
            return true;
        }

        // Within 60000 ms of the counter value (for example 30000 ms after it), the key
        // requirements below apply; after that window, missing keys no longer block the upload.
        if (currentTime - lastSessionTime <= 60 * 1_000) {
            String deviceId = com.velraria.DeviceInfo.getDeviceId2();
            // A non-empty device id without the fixed fragment needs both keys; otherwise only the
            // user key is required.
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains(StringCodec.decode(new byte[]{}, 36))) {
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getUserKey()) || TextUtils.isEmpty(DeviceInfo.getInstance().getDeviceKey())) {
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 180),StringCodec.decode(new byte[]{}, 47));
                    return true;
                }
            } else {
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getUserKey())) {
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 229),StringDecoder.decode(new byte[]{}, 129));
                    return true;
                }
            }
        }

        // Checked last, so a missing init still lets the earlier side effects, such as starting
        // AppState initialization, happen.
        if (logDb == null) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 15),StringDecoder.decode(new byte[]{}, 124));
            return true;
        }

        return false;
    }

    /**
     * Sends one event immediately on a pool thread, bypassing the stores. When the HTTP status or
     * the body code is not the accepted value, the parameter map is saved to the log store so a
     * later upload() resends it.
     */
    public void reportEvent(String eventName, Map<String, Object> param) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 构建 JSON
                    JSONObject json = DeviceInfoReport.getInstance().toJson();
                    // The header reuses the device report JSON and adds the same key, user and
                    // clock fields that the batch uploads add.
                    json.put(StringCodec.decode(new byte[]{}, 66), DeviceInfo.getInstance().getDeviceKey());
                    json.put(StringDecoder.decode(new byte[]{}, 15), DeviceInfo.getInstance().getUserKey());
                    json.put(StringCodec.decode(new byte[]{}, 175), AppState.getInstance().getClock().getTime());
                    json.put(StringCodec.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 21));
                    // The event name is written into the caller's map itself, so the map must
                    // accept put; an unmodifiable map throws here and the event is only logged.
                    param.put(StringCodec.decode(new byte[]{}, 192), eventName);

                    // getJSONArray throws if the report JSON has no such array, which sends the
                    // run to the catch without posting anything.
                    json.getJSONArray(StringCodec.decode(new byte[]{}, 131)).put(new JSONObject(param));
                    String originData = json.toString();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 156), StringCodec.decode(new byte[]{}, 199) + originData);
                    // The payload goes out gzip-compressed, and the channel from InfoCache is the
                    // post target.
                    byte[] postData = InfoCache.getInstance().gzipCompress(originData);
                    String channel = InfoCache.getInstance().getChannel();

                    HttpResponse response = HttpClientManager.getInstance().postBytes(channel, postData);
                    String responseBody = response.getText();
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 144) + channel + StringCodec.decode(new byte[]{}, 150) + responseBody);

                    // The HTTP status is compared as a string with a fixed value; the body is
                    // parsed only when it matches.
                    if (StringDecoder.decode(new byte[]{}, 37).equals(response.getCode() + "")) {
                        JSONObject object = new JSONObject(responseBody);
                        int code = object.optInt(StringCodec.decode(new byte[]{}, 251));
                        String msg = object.optString(StringDecoder.decode(new byte[]{}, 212));
                        // 0xc8 is 200; the body code must equal it, independent of the HTTP status
                        // checked above.
                        if (code == 0x000000c8) {
                            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 25), StringCodec.decode(new byte[]{}, 173) + code + StringCodec.decode(new byte[]{}, 5) + msg);
                        } else {
                            // Body code rejected: the parameters, now including the event name, go
                            // to the log store for upload() to retry.
                            EventUploader.getInstance().insertLog(eventName, new JSONObject(param).toString());
                            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 252), StringCodec.decode(new byte[]{}, 41) + code + StringDecoder.decode(new byte[]{}, 252) + msg);
                        }
                    } else {
                        // HTTP status rejected: same fallback into the log store.
                        EventUploader.getInstance().insertLog(eventName, new JSONObject(param).toString());
                        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 162));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 174), StringCodec.decode(new byte[]{}, 151) + e);
                }
            }
        });
    }

    /**
     * Posts the whole event store as one batch on a pool thread, deleting the rows before the post
     * and restoring them through restoreEvents if it fails.
     */
    public void uploadEvents() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                StringBuffer ids = new StringBuffer();
                JSONArray unsent = null;
                SQLiteDatabase db = eventDb.getWritableDatabase();
                // The query text ends with the value from getTimeoutSeconds.
                cursor = db.rawQuery(StringDecoder.decode(new byte[]{}, 73) + InfoCache.getInstance().getTimeoutSeconds(), null);
                try {
                    int count = cursor.getCount();
                    // Empty store: nothing is sent and the finally block closes the cursor.
                    if (count == 0) {
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 180));
                        return;
                    }
                    JSONObject json = DeviceInfoReport.getInstance().toJson();
                    json.put(StringDecoder.decode(new byte[]{}, 2), DeviceInfo.getInstance().getDeviceKey());
                    json.put(StringDecoder.decode(new byte[]{}, 24), DeviceInfo.getInstance().getUserKey());
                    json.put(StringCodec.decode(new byte[]{}, 243), AppState.getInstance().getClock().getTime());
                    // The header records how many rows this batch read.
                    json.put(StringCodec.decode(new byte[]{}, 230), count);

                    JSONArray array = json.getJSONArray(StringCodec.decode(new byte[]{}, 94));
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 148)));
                        String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 140)));
                        // Each row passes through buildEventJson, which fixes its timestamp and
                        // strips fields before it joins the array.
                        array.put(buildEventJson(json, value));
                        // Each id is followed by a fixed separator; the trailing character is
                        // removed after the loop.
                        ids.append(id + StringCodec.decode(new byte[]{}, 113));
                    }
                    cursor.close();
                    if (ids.length() > 0) {
                        // For example, ids 3 and 4 produce 3, separator, 4, separator, and
                        // deleteCharAt drops the final character.
                        ids.deleteCharAt(ids.length() - 1);
                    }
                    // Rows are deleted before the post; the in-memory array is then the only copy
                    // until the outcome is known.
                    deleteEventRows(ids.toString());
                    // Set only after the delete, so the catch reinserts only a batch whose rows
                    // are already gone; an exception earlier leaves the rows in the store.
                    unsent = array;

                    String originData = json.toString();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 217) + originData);
                    byte[] postData = InfoCache.getInstance().gzipCompress(originData);
                    String channel = InfoCache.getInstance().getChannel();
                    HttpResponse response = HttpClientManager.getInstance().postBytes(channel, postData);
                    String responseBody = response.getText();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 221), StringCodec.decode(new byte[]{}, 86) + channel + StringCodec.decode(new byte[]{}, 163) + responseBody);

                    if (StringCodec.decode(new byte[]{}, 249).equals(response.getCode() + "")) {
                        final JSONObject object = new JSONObject(responseBody);
                        int code = object.optInt(StringCodec.decode(new byte[]{}, 158));
                        String msg = object.optString(StringDecoder.decode(new byte[]{}, 110));
                        if (code == 0x000000c8) {
                            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 158) + code + StringCodec.decode(new byte[]{}, 220) + msg);
                        } else {
                            // Body code rejected: the batch is reinserted as new rows.
                            restoreEvents(array);
                        }
                    } else {
                        // HTTP status rejected: the batch is reinserted as well.
                        restoreEvents(array);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (unsent != null) restoreEvents(unsent);
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, 123), StringCodec.decode(new byte[]{}, 255) + e);
                } finally {
                    // Also covers the early return and exceptions thrown before the explicit close
                    // inside the loop path.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * Retry path for upload(): posts the same gzip bytes synchronously on the caller's thread,
     * with the app key as the target. Every path resets uploadState to 0; on any status other than
     * 200, or on an exception, the batch goes back into the log store.
     */
    public void postEvents(byte[] postData, JSONArray array){
        try {
            Response response = HttpClient.getInstance().postBytesSync(InfoCache.getInstance().getAppKey(), postData);
            int code = response.code();
            // Only the HTTP status is checked here; no response body is parsed.
            if (code == 200) {
                uploadState = 0;
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 177), StringCodec.decode(new byte[]{}, 216));
            } else {
                LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 66), StringDecoder.decode(new byte[]{}, 41) + code + StringDecoder.decode(new byte[]{}, 108) + response.message());
                uploadState = 0;
                restoreLogs(array);
            }
        } catch (Throwable e) {
            uploadState = 0;
            e.printStackTrace();
            restoreLogs(array);
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 242) + e);
        }
    }

    /**
     * Creates each helper only while its field is null, so repeated calls keep the existing
     * helpers; all three use schema version 1.
     */
    public void init(Context context) {
        if (logDb == null) {
            logDb = new LogDbHelper(context, StringCodec.decode(new byte[]{}, 192), null, 1);
        }
        if (eventDb == null) {
            eventDb = new EventDbHelper(context, StringDecoder.decode(new byte[]{}, 213), null, 1);
        }
        if (userDb == null) {
            userDb = new UserDbHelper(context, StringDecoder.decode(new byte[]{}, 75), null, 1);
        }
    }

    /**
     * Parses one stored user record for uploadUsers. The record's header fields are copied onto
     * the shared root and its internal fields are removed. Returns null when originData is not
     * JSON, and the partly edited object if a later step throws.
     */
    public JSONObject buildUserJson(JSONObject headerJsonObj, String originData) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(originData);
            int isServerTime = jsonData.optInt(StringCodec.decode(new byte[]{}, 5));
            // With the flag at 0, the stored time is taken as an elapsedRealtime reading. Example:
            // stored 440000, elapsed now 500000, clock 1000000 gives 1000000 - 60000 = 940000.
            if (isServerTime == 0) {
                long timeMillis = jsonData.optLong(StringCodec.decode(new byte[]{}, 172));
                long curElapsedRealtimeMillis = SystemClock.elapsedRealtime();
                // Values of zero or below, or not earlier than the current elapsed time, are left
                // unchanged.
                if (timeMillis > 0 && timeMillis < curElapsedRealtimeMillis) {
                    long timeMillis2 = AppState.getInstance().getClock().getTime();
                    timeMillis2 -= (curElapsedRealtimeMillis - timeMillis);
                    jsonData.put(StringCodec.decode(new byte[]{}, 87), timeMillis2);
                }
            }
            jsonData.remove(StringCodec.decode(new byte[]{}, 201));
            jsonData.remove(StringCodec.decode(new byte[]{}, 171));
            // The root is overwritten on every row, so the posted header carries the values of the
            // last record in the batch.
            headerJsonObj.put(StringCodec.decode(new byte[]{}, 227), jsonData.optString(StringDecoder.decode(new byte[]{}, 204)));
            headerJsonObj.put(StringCodec.decode(new byte[]{}, 54), jsonData.optString(StringCodec.decode(new byte[]{}, 138)));
            headerJsonObj.put(StringDecoder.decode(new byte[]{}, 248), jsonData.optString(StringDecoder.decode(new byte[]{}, 206)));
            headerJsonObj.put(StringCodec.decode(new byte[]{}, 194), jsonData.optString(StringDecoder.decode(new byte[]{}, 224)));
            headerJsonObj.put(StringDecoder.decode(new byte[]{}, 233), jsonData.optString(StringCodec.decode(new byte[]{}, 119)));
            jsonData.remove(StringCodec.decode(new byte[]{}, 109));
            jsonData.remove(StringCodec.decode(new byte[]{}, 15));
            jsonData.remove(StringDecoder.decode(new byte[]{}, 18));
            jsonData.remove(StringCodec.decode(new byte[]{}, 22));
            jsonData.remove(StringCodec.decode(new byte[]{}, 232));
            return jsonData;
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 152), StringCodec.decode(new byte[]{}, 174) + e);
            return jsonData;
        }
    }

    /**
     * User-store counterpart of uploadEvents: reads the rows, builds each with buildUserJson,
     * deletes them, posts, and on failure restores them with restoreUsers. These rows include the
     * records moved aside by saveIfChanged during upload().
     */
    public void uploadUsers() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                StringBuffer ids = new StringBuffer();
                JSONArray unsent = null;
                final SQLiteDatabase db = userDb.getWritableDatabase();

                cursor = db.rawQuery(StringCodec.decode(new byte[]{}, 9) + InfoCache.getInstance().getTimeoutSeconds(), null);
                try {
                    int count = cursor.getCount();
                    // Empty store: return early; the finally block closes the cursor.
                    if (count == 0) {
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 196), StringCodec.decode(new byte[]{}, 160));
                        return;
                    }
                    JSONObject root = DeviceInfoReport.getInstance().toJson();
                    root.put(StringCodec.decode(new byte[]{}, 90), DeviceInfo.getInstance().getDeviceKey());
                    root.put(StringCodec.decode(new byte[]{}, 182), DeviceInfo.getInstance().getUserKey());
                    root.put(StringDecoder.decode(new byte[]{}, 233), AppState.getInstance().getClock().getTime());
                    root.put(StringDecoder.decode(new byte[]{}, 238), count);

                    JSONArray array = root.getJSONArray(StringCodec.decode(new byte[]{}, 61));
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 178)));
                        String originData = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 121)));

                        array.put(buildUserJson(root, originData));

                        // The ids are joined as in uploadEvents, and the trailing character is
                        // dropped after the loop.
                        ids.append(id + StringDecoder.decode(new byte[]{}, 195));
                    }
                    cursor.close();

                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }
                    // Deletes before posting; unsent is set right after, so the catch restores
                    // only what was removed.
                    deleteUserRows(ids.toString());
                    unsent = array;

                    String originData = root.toString();
                    LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 208) + originData);
                    byte[] postData = InfoCache.getInstance().gzipCompress(originData);
                    String channel = InfoCache.getInstance().getChannel();
                    HttpResponse response = HttpClientManager.getInstance().postBytes(channel, postData);
                    String responseBody = response.getText();
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 188) + channel + StringDecoder.decode(new byte[]{}, 15) + responseBody);

                    if (StringDecoder.decode(new byte[]{}, 231).equals(response.getCode() + "")) {
                        JSONObject object = new JSONObject(responseBody);
                        int code = object.optInt(StringDecoder.decode(new byte[]{}, 16));
                        String msg = object.optString(StringDecoder.decode(new byte[]{}, 207));
                        // 0xc8 (200) in the body marks success; any other code or status triggers
                        // restoreUsers below.
                        if (code == 0x000000c8) {
                            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 249) + code + StringCodec.decode(new byte[]{}, 100) + msg);
                        } else {
                            restoreUsers(array);
                        }
                    } else {
                        restoreUsers(array);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (unsent != null) restoreUsers(unsent);
                    LogHelper.debug(StringCodec.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 41) + e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * Deletes log-store rows by the joined id list built in upload(); with no log helper it only
     * logs.
     */
    public void delete(String ids) {
        if (logDb == null) {
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 25), StringCodec.decode(new byte[]{}, 140));
            return;
        }
        try {
            SQLiteDatabase db = logDb.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 206) + ids + StringCodec.decode(new byte[]{}, 45));
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 8), StringCodec.decode(new byte[]{}, 10) + ids + StringCodec.decode(new byte[]{}, 244));
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 162), e.getMessage());
        }
    }

    /**
     * Returns the first column of the first row from a fixed count query, or -1 on any failure,
     * including a null log helper or an empty result, because both throw inside the try.
     */
    public synchronized int countLogs() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = logDb.getWritableDatabase();
            cursor = db.rawQuery(StringDecoder.decode(new byte[]{}, 251), null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            return count;
        } catch (Throwable e) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 37) + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Adds one user-store row; userId and userProfile are passed as bind arguments, not spliced
     * into the statement.
     */
    public void insertUser(String userId, String userProfile) {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 69), StringCodec.decode(new byte[]{}, 167) + userId);
        if (userDb == null) {
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 71));
            return;
        }
        try {
            SQLiteDatabase db = userDb.getWritableDatabase();
            // The statement must have exactly two placeholders, matching the two-element argument
            // array.
            db.execSQL(StringCodec.decode(new byte[]{}, 181), new String[]{userId, userProfile});
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringCodec.decode(new byte[]{}, 108), e.getMessage());
        }
    }

    /**
     * Adds one log-store row with bound id and value; it is used by reportEvent's fallback and by
     * restoreLogs.
     */
    public void insertLog(String id, String value) {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 66) + id);
        if (logDb == null) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 85));
            return;
        }
        try {
            SQLiteDatabase db = logDb.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 236), new String[]{id, value});
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 3), e.getMessage());
        }
    }

    /**
     * Adds one event-store row with bound id and value, and is called per element by
     * restoreEvents.
     */
    public void insertEvent(String id, String value) {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 192), StringCodec.decode(new byte[]{}, 77) + id);
        if (eventDb == null) {
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 229));
            return;
        }
        try {
            SQLiteDatabase db = eventDb.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 2), new String[]{id, value});
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 232), e.getMessage());
        }
    }

    /**
     * Reinserts each object of a failed log batch under one fixed id string; it is called by
     * postEvents and by upload()'s catch, and it stops at the first non-object element.
     */
    public void restoreLogs(JSONArray array) {
        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 57));
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                insertLog(StringDecoder.decode(new byte[]{}, 20), jsonObject.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 147), StringCodec.decode(new byte[]{}, 123) + e);
        }
    }

    /**
     * Runs after a successful upload() response and keeps the first non-empty value seen for each
     * of three preference labels; a label that already holds a value is never overwritten.
     */
    public void saveIdentifiers(JSONObject object) {
        LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 169));

        String encodeLabel = EncodedLabels.encodedLabelH;
        String value = MmkvPrefs.getString3(encodeLabel, "");
        // The response field is read only while the stored value is empty.
        if (TextUtils.isEmpty(value)) {
            value = object.optString(StringCodec.decode(new byte[]{}, 197));
            if (!TextUtils.isEmpty(value)) {
                MmkvPrefs.putString3(encodeLabel, value);
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 189), StringCodec.decode(new byte[]{}, 117) + value);
            }
        }

        encodeLabel = EncodedLabels.encodedLabelG;
        value = MmkvPrefs.getString3(encodeLabel, "");
        if (TextUtils.isEmpty(value)) {
            value = object.optString(StringCodec.decode(new byte[]{}, 197));
            if (!TextUtils.isEmpty(value)) {
                MmkvPrefs.putString3(encodeLabel, value);
                LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 166), StringCodec.decode(new byte[]{}, 170) + value);
            }
        }

        encodeLabel = EncodedLabels.encodedLabelI;
        value = MmkvPrefs.getString3(encodeLabel, "");
        if (TextUtils.isEmpty(value)) {
            value = object.optString(StringCodec.decode(new byte[]{}, 141));
            if (!TextUtils.isEmpty(value)) {
                MmkvPrefs.putString3(encodeLabel, value);
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 14), StringCodec.decode(new byte[]{}, 238) + value);
            }
        }

        // When InfoCache reports not enabled and the response carries both values, it sets an int
        // flag to 1, reports a launch with them and 0, and then sets a boolean flag. This repeats
        // on each successful upload for as long as isEnabled returns false.
        if (!InfoCache.getInstance().isEnabled()) {
            String appKey = object.optString(StringCodec.decode(new byte[]{}, 189));
            String channelCode = object.optString(StringDecoder.decode(new byte[]{}, 102));
            if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(channelCode)) {
                MmkvPrefs.putInt3(StringDecoder.decode(new byte[]{}, 123), 1);
                SdkManager.instance().reportLaunch(appKey, channelCode, 0);
                MmkvPrefs.putBoolean3(StringCodec.decode(new byte[]{}, 250), true);
                LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 233), StringCodec.decode(new byte[]{}, 251) + channelCode + StringDecoder.decode(new byte[]{}, 197) + appKey);
            }
        }
    }

    /**
     * Parses one stored event record, converts an elapsed-time stamp to clock time as
     * buildUserJson does, and removes seven fields. Unlike buildUserJson it leaves the header
     * untouched. Returns null if originData is not JSON.
     */
    public JSONObject buildEventJson(JSONObject headerJsonObj, String originData) {
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(originData);

            int isServerTime = jsonData.optInt(StringDecoder.decode(new byte[]{}, 132));
            // Only a 0 flag triggers the conversion; the value must lie strictly between 0 and the
            // current elapsedRealtime.
            if (isServerTime == 0) {
                long timeMillis = jsonData.optLong(StringDecoder.decode(new byte[]{}, 202));
                long curElapsedRealtimeMillis = SystemClock.elapsedRealtime();
                if (timeMillis > 0 && timeMillis < curElapsedRealtimeMillis) {
                    long timeMillis2 = AppState.getInstance().getClock().getTime();
                    timeMillis2 -= (curElapsedRealtimeMillis - timeMillis);
                    jsonData.put(StringDecoder.decode(new byte[]{}, 231), timeMillis2);
                }
            }

            jsonData.remove(StringCodec.decode(new byte[]{}, 21));
            jsonData.remove(StringCodec.decode(new byte[]{}, 201));
            jsonData.remove(StringCodec.decode(new byte[]{}, 239));
            jsonData.remove(StringDecoder.decode(new byte[]{}, 160));
            jsonData.remove(StringCodec.decode(new byte[]{}, 212));
            jsonData.remove(StringDecoder.decode(new byte[]{}, 215));
            jsonData.remove(StringCodec.decode(new byte[]{}, 255));
            return jsonData;
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 12) + e);
            return jsonData;
        }
    }


    /**
     * synchronized so that the skip check and setting uploadState to 1 happen together for
     * concurrent upload() callers; the work itself runs later on a pool thread.
     */
    public synchronized void upload() {
        if(shouldSkipUpload()) return;

        uploadState = 1;

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                StringBuffer ids = new StringBuffer();
                JSONArray unsent = null;
                final SQLiteDatabase db = logDb.getWritableDatabase();

                // The query text ends with the getTimeoutSeconds value, as in the other batch
                // readers.
                cursor = db.rawQuery(StringCodec.decode(new byte[]{}, 26) + InfoCache.getInstance().getTimeoutSeconds(), null);
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        // An empty store must clear the flag, or shouldSkipUpload would block
                        // every later call.
                        uploadState = 0;
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 130));
                        return;
                    }
                    JSONObject root = DeviceInfoReport.getInstance().toJson();
                    root.put(StringDecoder.decode(new byte[]{}, 1), DeviceInfo.getInstance().getDeviceKey());
                    root.put(StringCodec.decode(new byte[]{}, 171), DeviceInfo.getInstance().getUserKey());
                    root.put(StringCodec.decode(new byte[]{}, 154), AppState.getInstance().getClock().getTime());
                    root.put(StringDecoder.decode(new byte[]{}, 139), count);

                    JSONArray array = root.getJSONArray(StringCodec.decode(new byte[]{}, 99));
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 82)));
                        String originData = cursor.getString(cursor.getColumnIndex(StringCodec.decode(new byte[]{}, 179)));

                        // Records whose keys changed go to the user store instead of this batch,
                        // but their ids are still collected, so they are deleted from the log
                        // store as well.
                        if(!saveIfChanged(root,originData)){
                            JSONObject json = buildEventJson(root, originData);
                            array.put(json);
                        }
                        ids.append(id + StringCodec.decode(new byte[]{}, 208));
                    }
                    cursor.close();
                    if (ids.length() > 0)
                        ids.deleteCharAt(ids.length() - 1);
                    // Rows are removed before the post; unsent then holds the batch so the catch
                    // can restore it.
                    delete(ids.toString());
                    unsent = array;

                    // Every row may have moved to the user store; with nothing to post, the flag
                    // is cleared and the run ends.
                    if (array.length() == 0) {
                        uploadState = 0;
                        LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 87));
                        return;
                    }

                    String originData = root.toString();
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 73) + originData);
                    byte[] postData = InfoCache.getInstance().gzipCompress(originData);
                    String channel = InfoCache.getInstance().getChannel();
                    HttpResponse response = HttpClientManager.getInstance().postBytes(channel, postData);
                    String responseBody = response.getText();
                    LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 178) + channel + StringCodec.decode(new byte[]{}, 59) + responseBody);

                    // The HTTP status is compared as a string with a fixed value before the body
                    // is parsed.
                    if (StringDecoder.decode(new byte[]{}, 73).equals(response.getCode() + "")) {
                        final JSONObject object = new JSONObject(responseBody);
                        int code = object.optInt(StringCodec.decode(new byte[]{}, 252));
                        String msg = object.optString(StringCodec.decode(new byte[]{}, 92));
                        if (code == 0x000000c8) {       // HttpURLConnection.HTTP_OK
                            saveIdentifiers(object); // 保存好多标识码
                            uploadState = 0;// 立即重置状态, 否则后续日志等不上传...

                            LogHelper.debugWithTrace(StringCodec.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 215) + code + StringCodec.decode(new byte[]{}, 150) + msg);
                        } else {
                            // A rejected body code falls back to postEvents, which retries
                            // synchronously at the app-key target and restores the batch into the
                            // log store only if that retry fails.
                            postEvents(postData, array);
                        }
                    } else {
                        // A rejected HTTP status takes the same synchronous retry.
                        postEvents(postData, array);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // The batch is restored only after the delete; the flag is cleared so later
                    // upload() calls are not blocked.
                    if (unsent != null) restoreLogs(unsent);
                    uploadState = 0;
                    LogHelper.debug(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 109) + e);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        });
    }
}
