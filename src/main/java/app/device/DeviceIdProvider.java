/*
 * Supplies a device identifier, preferring a value already held in the session MMKV store and
 * otherwise reading the telephony IMEI, or the MEID as a fallback, and writing it back.
 * getDeviceId reads the store first and asks the system only when that read is empty. readDeviceId
 * gates the system lookup by API level, by context and by runtime permission. Every failure path
 * yields an empty string rather than null, and warnings and errors go to the account config's
 * report methods.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import com.tencent.mmkv.MMKV;

import app.user.session.UserSessionStore;
import app.ui.base.AppContext;
import common.codec.TextDecoder;

public final class DeviceIdProvider {

    private static String cachedId = "";
    public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();

    private DeviceIdProvider() {
    }

    private final String readStoredId() {
        MMKV mmkv = UserSessionStore.INSTANCE.getKvStore();
        String key = StringDecoder.decodeString(new byte[]{}, 102);
        String raw = mmkv.getString(key, "");

        // Turns a null store value into empty, so the length check in getDeviceId never sees null.
        String id = raw != null ? raw : "";
        this.cachedId = id;
        return id;
    }

    @SuppressLint(value = {"MissingPermission", "NewApi"})
    private final String readImei(Context context) {
        // Without a context there is no way to reach the telephony service, so the result is
        // empty.
        if (context == null) {
            return "";
        } else {
            String imei;
            try {
                Object service = context.getSystemService(TextDecoder.decode(new byte[]{}, 186));
                // A null service is thrown as a NullPointerException so the catch below reports it
                // and the result becomes empty.
                if (service == null) {
                    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, 118));
                }
                TelephonyManager tm = (TelephonyManager) service;
                imei = tm.getImei();
                // Falls back to the MEID when getImei returns null or empty, as on CDMA devices.
                if (TextUtils.isEmpty(imei)) {
                    imei = tm.getMeid();
                }
            } catch (Exception ex) {
                UserSessionStore.INSTANCE.getAccountConfig().reportError(ex.getMessage());
                imei = "";
            } catch (Error err) {
                UserSessionStore.INSTANCE.getAccountConfig().reportError(err.getMessage());
                imei = "";
            }
            return imei;
        }
    }

    private final void storeId(String id) {
        MMKV mmkv = UserSessionStore.INSTANCE.getKvStore();
        String key = StringDecoder.decodeString(new byte[]{}, 185);
        mmkv.putString(key, id);

        this.cachedId = id;
    }

    private final String readDeviceId(Context context) {
        // From API 29 the method only reports a warning and returns empty, without querying
        // telephony.
        if (Build.VERSION.SDK_INT >= 29) {
            String msg = StringDecoder.decodeString(new byte[]{}, 135);
            UserSessionStore.INSTANCE.getAccountConfig().reportWarning(msg);
            return "";
        } else if (context == null) {
            return "";
        } else if (Build.VERSION.SDK_INT < 23 ||
                context.checkSelfPermission(StringDecoder.decodeString(new byte[]{}, 244)) == 0) {
            return readImei(context);
        } else {
            String msg = TextDecoder.decode(new byte[]{}, 86);
            UserSessionStore.INSTANCE.getAccountConfig().reportWarning(msg);
            return "";
        }
    }

    public final String getDeviceId() {
        // 1. 从MMKV读取
        String stored = readStoredId();

        // 2. 若为空，则尝试从系统拿，再写回MMKV
        if (stored.length() == 0) {
            Context context = AppContext.INSTANCE.getApplication();
            String deviceId = readDeviceId(context);
            // 可能是 null，要做判空
            storeId(deviceId != null ? deviceId : "");
        }

        // 3. 再次读取，返回之
        return readStoredId();
    }
}
