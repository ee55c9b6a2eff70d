package ad.bridge;

import com.mv.bl.StringDecoder;

import ads.box.config.AdConfig;

import java.util.HashMap;

public class ConfigStore {
    private HashMap<String, String> values = null;

    public ConfigStore() {
    }

    public ConfigStore(HashMap<String, String> values) {
        this.values = values;
    }

    public String getPrimary() {
        return lookup(StringDecoder.decodeString(new byte[]{}, 242));
    }

    public String lookup(String key) {
        String value;
        HashMap<String, String> map = this.values;
        if (map != null) {
            value = map.get(key);
        } else {
            value = null;
        }
        if (value == null) {
            return "";
        }
        return value;
    }

    public String getSecondary() {
        return lookup(StringDecoder.decodeString(new byte[]{}, 157));
    }

    // Values are only replaced when the parsed map contains the required key
    public boolean load(String json) {
        HashMap<String, String> parseJsonMap = AdConfig.parseJsonMap(json);
        if (!parseJsonMap.containsKey(StringDecoder.decodeString(new byte[]{}, 181))) {
            return false;
        }
        this.values = parseJsonMap;
        return true;
    }

    /** 这份广告源配置所属的平台 */
    public String getPlatform() {
        return lookup(StringDecoder.decodeString(new byte[]{}, 181));
    }

    /** 应用配置随广告层一起准备 */
    public static void init() {
        app.config.settings.ConfigStore.init();
    }

    public String getTertiary() {
        return lookup(StringDecoder.decodeString(new byte[]{}, 44));
    }
}
