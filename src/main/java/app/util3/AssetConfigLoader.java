package app.util3;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/** Server addresses the app is built with: a manifest meta-data value, else the given default. */
public class AssetConfigLoader {
    private static final HashMap<String, String> cache = new HashMap<>();

    /**
     * The base URL under {@code key}; {@code defaultUrl} when the manifest names none.
     * A value read once is kept unless {@code reload} asks to read the manifest again.
     */
    public static synchronized String getBaseUrlConfig(Context context, boolean reload, String key, String defaultUrl) {
        if (!reload && cache.containsKey(key)) {
            return cache.get(key);
        }
        String url = MetaDataUtils.getMetaData(context, key);
        if (TextUtils.isEmpty(url)) {
            url = defaultUrl;
        }
        cache.put(key, url);
        return url;
    }
}
