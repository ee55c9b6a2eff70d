/*
 * A lazily created singleton that answers device identifier queries by forwarding each one to a
 * provider set through setProvider. Until a provider is set, every getter returns the same JSON
 * from buildInfoJson, with isComplete false, an empty value and source 2. The provider is a static
 * field, so setting it changes the answers of the one shared instance straight away.
 */
package com.kwad.sdk.device;

import com.mv.bl.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeviceIdentity implements DeviceProvider {
    private static DefaultDeviceProvider provider;
    private static volatile DeviceIdentity instance = null;

    private DeviceIdentity() {
        super();
    }

    /**
     * Every caller gets the single instance, which is created on the first call while the class
     * lock is held.
     */
    public static synchronized DeviceIdentity getInstance() {
        if (instance == null) {
            synchronized (DeviceIdentity.class) {
                if (instance == null) {
                    instance = new DeviceIdentity();
                }
            }
        }

        return instance;
    }

    private static String getDefaultInfo() {
        return buildInfoJson(false, "", 2);
    }

    @Override
    public final String getImei() {
        // The provider field is read on every call, so a provider set after this instance was
        // created still takes effect. The other getters work the same way.
        return provider != null ? provider.getImei() : getDefaultInfo();
    }

    @Override
    public final String getMeid() {
        return provider != null ? provider.getMeid() : getDefaultInfo();
    }

    @Override
    public final String getAndroidId() {
        return provider != null ? provider.getAndroidId() : getDefaultInfo();
    }

    @Override
    public final String getIccId() {
        return provider != null ? provider.getIccId() : getDefaultInfo();
    }

    @Override
    public final String getOaid() {
        return provider != null ? provider.getOaid() : getDefaultInfo();
    }

    /**
     * 设置自定义的设备信息 provider
     * @param defaultDeviceProvider 设备信息 provider
     */
    public static void setProvider(DefaultDeviceProvider defaultDeviceProvider) {
        // Passing null restores the default answers from buildInfoJson.
        provider = defaultDeviceProvider;
    }

    /**
     * Builds a three-entry JSON object. The flag and the source are stored as strings and value is
     * stored as given, so (false, "", 2) gives the string values "false" and "2". The map is a
     * HashMap, so the key order in the output text is not fixed.
     */
    public static String buildInfoJson(boolean isComplete, Object value, int source) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, 107), String.valueOf(isComplete));
        map.put(StringDecoder.decode(new byte[]{}, 97), value);
        map.put(StringDecoder.decode(new byte[]{}, 78), String.valueOf(source));
        return new JSONObject(map).toString();
    }
}
