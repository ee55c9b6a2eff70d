/*
 * Keeps analytics state in one lazily created instance. Three in-memory maps (extra info, user
 * info and pending events) are filled from JSON strings stored through MmkvPrefs by the load
 * methods, and the save, record and remove methods write them back as JSON. Other methods read or
 * bump single preference values, build parameter maps, route events to ReportManager, and read
 * device details such as network state, the Wi-Fi address and a Umeng ID. readConfig chains
 * readAsset, gunzip and CipherUtils to decrypt a packaged asset named after the app signature
 * digest. Saving rewrites the stored JSON from the in-memory map alone, so a load should come
 * before any save that must keep earlier entries.
 */
package app.analytics.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.ads.sdk.EventReporter;
import app.ads.sdk.SdkManager;
import app.config.remote2.ReportManager;
import app.config.strings.StringConstants;
import app.event.upload.EventUploader;
import app.report.session.SessionCounter;
import app.util3.CipherUtils;
import app.util3.AppState;
import app.util3.FileUtils;
import app.util3.HexDigests;
import app.util3.LogHelper;
import app.util3.MmkvPrefs;

import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Singleton cache of analytics data persisted in preferences.
 */
public class InfoCache {
    /**
     * Shared instance: getInstance creates it on the first call, and nothing in this class resets
     * it.
     */
    private static InfoCache instance;
    /**
     * Filled by loadExtraInfo and loadExtraInfoJson and persisted whole by saveExtraInfo; values
     * keep the types JSONObject.get returned, so nested objects stay JSONObject or JSONArray.
     */
    public HashMap<String, Object> extraInfo = new HashMap();
    /**
     * Merged into by loadUserInfo, replaced wholesale by updateUserInfo and written out by
     * saveUserInfo.
     */
    public HashMap<String, Object> userInfo = new HashMap();
    /**
     * Outer keys are either loaded as stored or built by recordEvent as event id plus a timestamp;
     * each change rewrites the whole map as one JSON string.
     */
    public HashMap<String, Map<String, Object>> eventMap = new HashMap();

    /**
     * Private so that callers go through getInstance.
     */
    private InfoCache() {
    }

    /**
     * Decompresses a complete GZIP byte array in 1 KB chunks and returns null when decoding fails,
     * because result is only set after the whole stream has been read; a null argument throws
     * inside the try and also gives null.
     */
    public static byte[] gunzip(byte[] bytes) {
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        GZIPInputStream gis = null;
        byte[] result = null;

        try {
            bis = new ByteArrayInputStream(bytes);
            gis = new GZIPInputStream(bis);
            byte[] b = new byte[1024];
            bos = new ByteArrayOutputStream();

            int len;
            // read returns -1 at end of stream and may fill fewer than 1024 bytes, so only len
            // bytes are copied each pass.
            while((len = gis.read(b, 0, b.length)) != -1) {
                bos.write(b, 0, len);
            }

            // The bytes are taken before flush; flushing a ByteArrayOutputStream leaves its
            // contents unchanged.
            result = bos.toByteArray();
            bos.flush();
        } catch (Throwable ex) {
            // If logging the failure itself throws, the streams are closed and that logging error
            // is rethrown instead of returning.
            try {
                ex.printStackTrace();
                LogHelper.debug(app.codec.strings.StringDecoder.decodeString(new byte[0], 62), app.codec.strings.StringDecoder.decodeString(new byte[0], 73) + ex);
            } catch (Throwable logEx) {
                try {
                    if (bos != null) {
                        bos.close();
                    }

                    if (gis != null) {
                        gis.close();
                    }

                    if (bis != null) {
                        bis.close();
                    }
                } catch (Throwable closeEx) {
                    closeEx.printStackTrace();
                    LogHelper.debug(StringDecoder.decode(new byte[0], 23), app.codec.strings.StringDecoder.decodeString(new byte[0], 31) + closeEx);
                }
                throw logEx;
            }

            // Streams that were never created are still null, for example when the GZIP header is
            // invalid and the GZIPInputStream constructor throws, so each close is guarded.
            try {
                if (bos != null) {
                    bos.close();
                }

                if (gis != null) {
                    gis.close();
                }

                if (bis != null) {
                    bis.close();
                }
            } catch (Throwable closeEx) {
                closeEx.printStackTrace();
                LogHelper.debug(StringDecoder.decode(new byte[0], 148), app.codec.strings.StringDecoder.decodeString(new byte[0], 30) + closeEx);
            }

            return result;
        }

        // On the success path all three streams exist, so they are closed without null checks; a
        // failure while closing is only logged and the decompressed bytes are still returned.
        try {
            bos.close();
            gis.close();
            bis.close();
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[0], 1), app.codec.strings.StringDecoder.decodeString(new byte[0], 144) + ex);
        }

        return result;
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static InfoCache getInstance() {
        if (instance == null) {
            instance = new InfoCache();
        }

        return instance;
    }

    /**
     * Copies only the top-level keys of a JSON object into a map; text that cannot be parsed
     * throws before any put, so it yields an empty map.
     */
    private HashMap<String, Object> jsonToMap(String content) {
        HashMap<String, Object> result = new HashMap<>();

        try {
            JSONObject json = new JSONObject(content);
            Iterator keys = json.keys();

            String key;
            while(keys.hasNext()) {
                key = (String)keys.next();
                Object value = json.get(key);
                result.put(key, value);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Returns true only when an active network exists and reports itself available, and false when
     * there is no manager or no active network. Any exception while asking is treated as connected
     * and returns true.
     */
    public boolean isNetworkAvailable(Context ctx) {
        try {
            // The service name comes from the decoder, and the result is cast to
            // ConnectivityManager.
            ConnectivityManager manager = (ConnectivityManager)ctx.getApplicationContext().getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[0], 48));
            if (manager == null) {
                return false;
            }

            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debug(StringDecoder.decode(new byte[0], 206), app.codec.strings.StringDecoder.decodeString(new byte[0], 20) + ex);
            return true;
        }

        return false;
    }

    /**
     * An empty stored value counts as missing, and DeviceInfo.readConfig then supplies the value;
     * that fallback is not written back.
     */
    public String getChannel() {
        String result = MmkvPrefs.getString3(app.codec.strings.StringDecoder.decodeString(new byte[0], 194), "");
        if (TextUtils.isEmpty(result)) {
            result = DeviceInfo.readConfig(StringDecoder.decode(new byte[0], 64), app.codec.strings.StringDecoder.decodeString(new byte[0], 47));
        }

        return result;
    }

    /**
     * Each top-level value of the stored JSON becomes a parameter map that is handed to
     * EventUploader together with one of its fields. An empty string is written to a preference
     * only if every insert completed, because any exception skips that write.
     */
    public void loadEventConfigs() {
        try {
            String eventJsonLruStrings = MmkvPrefs.getString3(app.codec.strings.StringDecoder.decodeString(new byte[0], 52), "");
            if (!TextUtils.isEmpty(eventJsonLruStrings)) {
                JSONObject jSONObject = new JSONObject(eventJsonLruStrings);
                Iterator keys = jSONObject.keys();

                while(keys.hasNext()) {
                    Object eventJson = keys.next();
                    // A value that is not itself a JSON object fails to parse and becomes an empty
                    // map.
                    HashMap<String, Object> paramMap = jsonToMap(jSONObject.get(eventJson.toString()).toString());
                    // String.valueOf turns a missing field into the text "null" rather than a null
                    // reference.
                    String minVersion = String.valueOf(paramMap.get(StringDecoder.decode(new byte[0], 7)));
                    JSONObject tempJson = new JSONObject(paramMap);
                    EventUploader.getInstance().insertEvent(minVersion, tempJson.toString());
                }

                MmkvPrefs.putString3(app.codec.strings.StringDecoder.decodeString(new byte[0], 223), "");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Thin pass-through to the stored int, with the caller's default when the key is absent.
     */
    public int getIntValue(String key, int defaultValue) {
        return MmkvPrefs.getInt3(key, defaultValue);
    }

    /**
     * Defaults to 1 when no count has been stored yet.
     */
    public int getSessionCount() {
        return MmkvPrefs.getInt3(StringDecoder.decode(new byte[0], 102), 1);
    }

    public String getDeviceId() {
        return MmkvPrefs.getString3(app.codec.strings.StringDecoder.decodeString(
                new byte[] {  }, 196), "");
    }

    public boolean isEnabled() {
        return MmkvPrefs.getBoolean3(app.codec.strings.StringDecoder.decodeString(
                new byte[] {  }, 125), false);
    }

    /**
     * Adds con to the stored value, which defaults to 0, then stores and returns the sum; for
     * example, stored 3 plus con 2 stores 5. The lock is this object, so only updates made through
     * this method are serialized.
     */
    public synchronized int addToInt(String key, int con) {
        con += MmkvPrefs.getInt3(key, 0);
        MmkvPrefs.putInt3(key, con);
        return con;
    }

    /**
     * Merges the stored events into eventMap without clearing it first; a key that already exists
     * is overwritten by the stored parameters.
     */
    public void loadEventMap() {
        try {
            String eventData = MmkvPrefs.getString3(StringDecoder.decode(new byte[0], 163), "");
            if (!TextUtils.isEmpty(eventData)) {
                LogHelper.debugPlain(StringDecoder.decode(new byte[0], 159), app.codec.strings.StringDecoder.decodeString(new byte[0], 235) + eventData);
                JSONObject jSONObject = new JSONObject(eventData);
                Iterator keys = jSONObject.keys();

                while(keys.hasNext()) {
                    Object eventJson = keys.next();
                    HashMap<String, Object> paramMap = jsonToMap(jSONObject.get(eventJson.toString()).toString());
                    // eventMap is a public, non-final field, so it is checked before use.
                    if (this.eventMap != null) {
                        this.eventMap.put(eventJson.toString(), paramMap);
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debugPlain(StringDecoder.decode(new byte[0], 84), StringDecoder.decode(new byte[0], 81) + ex);
        }

    }

    /**
     * Merges the stored top-level pairs into userInfo; keys already in memory but absent from
     * storage are kept.
     */
    public void loadUserInfo() {
        try {
            String eventData = MmkvPrefs.getString3(StringDecoder.decode(new byte[0], 52), "");
            if (!TextUtils.isEmpty(eventData)) {
                LogHelper.debugPlain(StringDecoder.decode(new byte[0], 142), app.codec.strings.StringDecoder.decodeString(new byte[0], 38) + eventData);
                JSONObject jSONObject = new JSONObject(eventData);
                Iterator keys = jSONObject.keys();

                while(keys.hasNext()) {
                    Object key = keys.next();
                    Object value = jSONObject.get(key.toString());
                    this.userInfo.put(key.toString(), value);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debugPlain(StringDecoder.decode(new byte[0], 31), StringDecoder.decode(new byte[0], 52) + ex);
        }

    }

    /**
     * Adds the parameters under a unique key and persists the whole event map. Null or empty
     * parameter maps are skipped but the id is still logged; for example, id "open" at millis
     * 12345 is stored as "open12345".
     */
    public void recordEvent(String eventId, Map<String, Object> paramMap) {
        try {
            if (paramMap != null && paramMap.size() > 0 && this.eventMap != null) {
                // Stored under the event id suffixed with the current time
                this.eventMap.put(eventId + System.currentTimeMillis(), paramMap);
                JSONObject tempJson = new JSONObject(this.eventMap);
                MmkvPrefs.putString3(app.codec.strings.StringDecoder.decodeString(new byte[0], 237), tempJson.toString());
            }

            LogHelper.debugPlain(StringDecoder.decode(new byte[0], 154), StringDecoder.decode(new byte[0], 245) + eventId);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Encodes content with the platform default charset and gzips it, returning null on
     * IOException; a null content throws NullPointerException to the caller because only
     * IOException is caught.
     */
    public byte[] gzipCompress(String content) {
        byte[] result = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream(content.getBytes().length);

        try {
            // Closing gos finishes the GZIP trailer, so it must happen before os.toByteArray() or
            // the output would be incomplete.
            GZIPOutputStream gos = new GZIPOutputStream(os);
            gos.write(content.getBytes());
            gos.close();
            result = os.toByteArray();
            os.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Same merge as loadUserInfo but into extraInfo; a parse failure is logged and leaves any
     * pairs already merged in place.
     */
    public void loadExtraInfo() {
        try {
            String eventData = MmkvPrefs.getString3(StringDecoder.decode(new byte[0], 186), "");
            if (!TextUtils.isEmpty(eventData)) {
                LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[0], 208), StringDecoder.decode(new byte[0], 65) + eventData);
                JSONObject jSONObject = new JSONObject(eventData);
                Iterator keys = jSONObject.keys();

                while(keys.hasNext()) {
                    Object key = keys.next();
                    Object value = jSONObject.get(key.toString());
                    this.extraInfo.put(key.toString(), value);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[0], 182), StringDecoder.decode(new byte[0], 213) + ex);
        }

    }

    public void saveInt(String key, int con) {
        MmkvPrefs.putInt3(key, con);
    }

    /**
     * WifiInfo.getIpAddress packs the address with the first octet in the lowest byte, so the
     * bytes are read from low to high and joined by decoded separators. For example, 0x0100A8C0
     * gives 192, 168, 0 and 1 in that order. Masking with 255 removes the sign bits that the
     * arithmetic shift brings in for the top byte. Any failure returns "".
     */
    public String getIpAddress2(Context context) {
        String ipAddress = "";
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService(StringDecoder.decode(new byte[0], 70));
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddressInt = wifiInfo.getIpAddress();
            ipAddress = (ipAddressInt & 255) + app.codec.strings.StringDecoder.decodeString(new byte[0], 117)
                    + (ipAddressInt >> 8 & 255) + StringDecoder.decode(new byte[0], 225)
                    + (ipAddressInt >> 16 & 255) + app.codec.strings.StringDecoder.decodeString(new byte[0], 167)
                    + (ipAddressInt >> 24 & 255);
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debug(app.codec.strings.StringDecoder.decodeString(new byte[0], 121), app.codec.strings.StringDecoder.decodeString(new byte[0], 42) + ex);
        }

        return ipAddress;
    }

    /**
     * The asset name is the hex digest of the package signature. Its gzipped bytes are
     * decompressed, read as default-charset text and decrypted with key. A missing asset gives "";
     * a null from gunzip makes new String throw, which is caught and also gives "".
     */
    public String readConfig(String key) {
        String signature = HexDigests.digestToHex(DeviceInfo.getPackageSignature());
        String result = "";
        try {
            byte[] content = this.readAsset(signature, SdkManager.instance().getContext());
            if (content != null) {
                content = gunzip(content);
                result = CipherUtils.decryptBase64(new String(content), key);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[0], 248), app.codec.strings.StringDecoder.decodeString(new byte[0], 116) + ex);
        }

        return result;
    }

    /**
     * An empty map is never written, so clearing userInfo in memory cannot erase the stored copy
     * through this method.
     */
    public void saveUserInfo() {
        if (this.userInfo != null && this.userInfo.size() > 0) {
            JSONObject tempJson = new JSONObject(this.userInfo);
            MmkvPrefs.putString3(app.codec.strings.StringDecoder.decodeString(new byte[0], 163), tempJson.toString());
        }

    }

    /**
     * Builds the timing parameters for an event: milliseconds since ReportManager's last activity,
     * clamped at 0, and an active time in seconds.
     */
    public HashMap<String, Object> buildEventParams(String eventId, int minActiveTime) {
        HashMap<String, Object> paramMap = new HashMap();
        int agreeTime = (int)(AppState.getInstance().now().getTime() - ReportManager.getInstance().lastActiveTime);
        if (agreeTime < 0) {
            agreeTime = 0;
        }

        paramMap.put(StringDecoder.decode(new byte[0], 59), agreeTime);
        if (minActiveTime == 0) {
            // The cast applies before the division, so the millisecond difference is truncated to
            // int and then divided; for example, 95 500 ms becomes 95.
            minActiveTime = (int)(AppState.getInstance().now().getTime() - EventReporter.getStartTime()) / 1000;
        }

        // Active time is capped at 40
        if (minActiveTime > 40) {
            paramMap.put(StringDecoder.decode(new byte[0], 23), 40);
            paramMap.put(app.codec.strings.StringDecoder.decodeString(new byte[0], 36), 40);
            paramMap.put(StringDecoder.decode(new byte[0], 232), StringDecoder.decode(new byte[0], 92));
        } else {
            paramMap.put(StringDecoder.decode(new byte[0], 149), minActiveTime);
            paramMap.put(app.codec.strings.StringDecoder.decodeString(new byte[0], 95), minActiveTime);
        }

        return paramMap;
    }

    /**
     * Falls back to StringConstants.stringConstant01 when no key is stored or the stored one is
     * empty; the fallback is not saved.
     */
    public String getAppKey() {
        String appKey = MmkvPrefs.getString3(StringDecoder.decode(
                new byte[] {  }, 106), "");
        if (TextUtils.isEmpty(appKey)) {
            appKey = StringConstants.stringConstant01;
        }

        return appKey;
    }

    /**
     * Maps six known event ids to sub-keys, converts some parameter values to integers and
     * forwards the result to ReportManager. With a non-empty sub-key the event may be reported
     * zero, one or two times under rebuilt names; unknown ids are reported once unchanged. A null
     * paramMap throws.
     */
    public void reportEvent(String eventId, HashMap<String, String> paramMap) {
        HashMap<String, Object> tempMap = new HashMap();
        // -1 means that no known id matched, which leaves subKey empty.
        byte eventIndex = -1;
        // hashCode narrows the candidates and the equals check in each case resolves hash
        // collisions, as Java's string switch does.
        switch(eventId.hashCode()) {
            case -1434360120:
                if (eventId.equals(StringDecoder.decode(
                        new byte[] {  }, 219))) {
                    eventIndex = 4;
                }
                break;
            case -1274241265:
                if (eventId.equals(app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 86))) {
                    eventIndex = 2;
                }
                break;
            case 207125154:
                if (eventId.equals(StringDecoder.decode(
                        new byte[] {  }, 18))) {
                    eventIndex = 1;
                }
                break;
            case 264576131:
                if (eventId.equals(app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 186))) {
                    eventIndex = 5;
                }
                break;
            case 270055497:
                if (eventId.equals(StringDecoder.decode(
                        new byte[] {  }, 185))) {
                    eventIndex = 3;
                }
                break;
            case 1818829815:
                if (eventId.equals(app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 5))) {
                    eventIndex = 0;
                }
        }

        String subKey = "";
        switch(eventIndex) {
            case 0:
                subKey = StringDecoder.decode(
                        new byte[] {  }, 84);
                break;
            case 1:
                subKey = StringDecoder.decode(
                        new byte[] {  }, 6);
                break;
            case 2:
                subKey = StringDecoder.decode(
                        new byte[] {  }, 81);
                break;
            case 3:
                subKey = StringDecoder.decode(
                        new byte[] {  }, 31);
                break;
            case 4:
                subKey = app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 151);
                break;
            case 5:
                subKey = app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 10);
        }

        // Copies every parameter except one decoded key into tempMap.
        for (String key : paramMap.keySet()) {
            if (app.codec.strings.StringDecoder.decodeString(
                    new byte[] {  }, 233).equals(key)) {
                continue;
            }

            String value = (String)paramMap.get(key);
            // Keys containing the decoded marker with non-empty values are converted to Integer.
            // For example, "7" becomes 7, while "7a" or "3000000000" throw NumberFormatException
            // and stay strings.
            if (key.contains(app.codec.strings.StringDecoder.decodeString(
                    new byte[] {  }, 114)) && !TextUtils.isEmpty(value)) {
                try {
                    tempMap.put(key, Integer.valueOf(value));
                    continue;
                } catch (Exception ex) {
                    tempMap.put(key, value);
                    continue;
                }
            }

            tempMap.put(key, value);
        }

        if (subKey.length() > 0) {
            if (eventId.equals(StringDecoder.decode(
                    new byte[] {  }, 203)) || eventId.equals(StringDecoder.decode(
                    new byte[] {  }, 240)) || eventId.equals(StringDecoder.decode(
                    new byte[] {  }, 26))) {
                // The report name joins a decoded prefix, one parameter value and subKey; a
                // missing parameter is concatenated as the text "null".
                ReportManager.getInstance().reportEvent(StringDecoder.decode(
                        new byte[] {  }, 40) + paramMap.get(app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 101)) + app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 215) + subKey, tempMap);
            }

            // type is replaced inside the branch before it is used, so the value read here is
            // never sent.
            String type = (String)paramMap.get(StringDecoder.decode(
                    new byte[] {  }, 114));
            if (subKey.contains(app.codec.strings.StringDecoder.decodeString(
                    new byte[] {  }, 55))) {
                type = StringDecoder.decode(
                        new byte[] {  }, 50);
                // Reassigning eventId only affects the name passed to this second report.
                eventId = StringDecoder.decode(
                        new byte[] {  }, 164) + paramMap.get(StringDecoder.decode(
                        new byte[] {  }, 40)) + StringDecoder.decode(
                        new byte[] {  }, 8) + type + app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 86) + subKey;
                ReportManager.getInstance().reportEvent(eventId, tempMap);
            }
        } else {
            // Events without a sub-key go out under their own id with the converted parameters.
            ReportManager.getInstance().reportEvent(eventId, tempMap);
        }

    }

    // Drops a cached event and stores the remaining ones
    public void removeCached(String key) {
        try {
            // Persists only when the key was present, so removing an unknown key writes nothing;
            // the JSON is rebuilt from the whole remaining map.
            if (this.eventMap != null && this.eventMap.remove(key) != null) {
                JSONObject tempJson = new JSONObject(this.eventMap);
                MmkvPrefs.putString3(app.codec.strings.StringDecoder.decodeString(new byte[0], 237), tempJson.toString());
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void updateLastActive() {
        // Stores the current wall-clock time in milliseconds into SessionCounter's count field.
        SessionCounter.getInstance().count = System.currentTimeMillis();
    }

    public int getTimeoutSeconds() {
        // Defaults to 30 when nothing is stored.
        return MmkvPrefs.getInt3(StringDecoder.decode(
                new byte[] {  }, 195), 30);
    }

    /**
     * Replaces userInfo instead of merging, then saves. Null or empty input is ignored, leaving
     * both the memory copy and the stored copy as they were.
     */
    public void updateUserInfo(Map<String, Object> userInfo) {
        try {
            if (userInfo != null && userInfo.size() > 0) {
                LogHelper.debugPlain(StringDecoder.decode(
                        new byte[] {  }, 89), StringDecoder.decode(
                        new byte[] {  }, 233) + userInfo);
                if (this.userInfo != null) {
                    this.userInfo.clear();
                    this.userInfo.putAll(userInfo);
                    this.saveUserInfo();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debugPlain(StringDecoder.decode(
                    new byte[] {  }, 15), StringDecoder.decode(
                    new byte[] {  }, 195) + ex);
        }

    }

    /**
     * Returns the cached ID. On a miss it asks UMConfigure and caches a non-empty answer; an empty
     * answer returns "" without caching, so the next call asks again.
     */
    public String getUmengId(Context context) {
        String zid = MmkvPrefs.getString3(StringDecoder.decode(
                new byte[] {  }, 235), "");

        try {
            if (TextUtils.isEmpty(zid)) {
                zid = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(zid)) {
                    return "";
                }

                MmkvPrefs.putString3(app.codec.strings.StringDecoder.decodeString(
                        new byte[] {  }, 202), zid);
            }
        } catch (Throwable ex) {
            // If the cache write throws, the freshly fetched ID is still returned, but it is not
            // saved.
            ex.printStackTrace();
        }

        return zid;
    }

    /**
     * Merges the pairs into extraInfo and then saves, even when the input is empty; in that case
     * saveExtraInfo writes only if the map already held entries.
     */
    public void loadExtraInfoJson(String extraInfoJson) {
        LogHelper.debugPlain(StringDecoder.decode(
                new byte[] {  }, 144), StringDecoder.decode(
                new byte[] {  }, 223) + extraInfoJson);

        try {
            if (!TextUtils.isEmpty(extraInfoJson)) {
                JSONObject jSONObject = new JSONObject(extraInfoJson);
                Iterator keys = jSONObject.keys();

                while(keys.hasNext()) {
                    Object key = keys.next();
                    Object value = jSONObject.get(key.toString());
                    this.extraInfo.put(key.toString(), value);
                    LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(
                            new byte[] {  }, 244), app.codec.strings.StringDecoder.decodeString(
                            new byte[] {  }, 247) + key + StringDecoder.decode(
                            new byte[] {  }, 111) + value);
                }
            }

            this.saveExtraInfo();
        } catch (Throwable ex) {
            ex.printStackTrace();
            LogHelper.debugPlain(app.codec.strings.StringDecoder.decodeString(new byte[0], 10), StringDecoder.decode(new byte[0], 140) + ex);
        }

    }

    /**
     * Returns null when the asset does not exist or cannot be opened. The buffer is sized from
     * available() and filled by a single read call, so if that read throws, the allocated but
     * unfilled buffer is returned.
     */
    public byte[] readAsset(String fileName, Context context) {
        byte[] buffer = null;
        if (FileUtils.assetExists(fileName, context)) {
            try {
                InputStream isStream = context.getAssets().open(fileName);
                int size = isStream.available();
                buffer = new byte[size];
                isStream.read(buffer);
                isStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return buffer;
    }

    public int getUploadInterval() {
        // Defaults to 60 when nothing is stored.
        return MmkvPrefs.getInt3(StringDecoder.decode(
                new byte[] {  }, 202), 60);
    }

    /**
     * Writes extraInfo only when it is non-empty, so an empty map leaves the previously stored
     * JSON in place.
     */
    public void saveExtraInfo() {
        if (this.extraInfo != null && this.extraInfo.size() > 0) {
            JSONObject tempJson = new JSONObject(this.extraInfo);
            MmkvPrefs.putString3(StringDecoder.decode(
                    new byte[] {  }, 35), tempJson.toString());
        }

    }
}
