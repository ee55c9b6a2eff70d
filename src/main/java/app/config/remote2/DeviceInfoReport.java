package app.config.remote2;

import android.os.Build;

import com.mv.bl.StringCodec;
import com.velraria.DeviceInfo;

import app.analytics.net.InfoCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The header of every report batch: app and device fields, and the empty list the uploader fills with events.
public class DeviceInfoReport {
    private static DeviceInfoReport instance;

    private DeviceInfoReport() {
    }

    public static synchronized DeviceInfoReport getInstance() {
        if (instance == null) {
            instance = new DeviceInfoReport();
        }
        return instance;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app_key", InfoCache.getInstance().getAppKey());
        json.put("channel", DeviceInfo.getDeviceId2());
        json.put("version", DeviceInfo.getAppVersionName());
        json.put("install_id", DeviceInfo.getInstallId());
        json.put("device_id", DeviceInfo.getDeviceId());
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("os_version", Build.VERSION.SDK_INT);
        json.put(StringCodec.decode(new byte[]{}, 131), new JSONArray());
        return json;
    }
}
