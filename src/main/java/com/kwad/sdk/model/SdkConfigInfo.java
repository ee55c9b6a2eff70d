/*
 * JSON model for three integer cache settings, a time-to-live, a size and a limit, with a static
 * accessor that hands out the stored instance only while the config service reports the SDK config
 * as enabled.
 */
package com.kwad.sdk.model;

import androidx.annotation.Nullable;

import codec.strings.runtime.text.bytes.ByteStringDecoder;
import com.kwad.sdk.core.KsAdConfigI;
import com.kwad.sdk.core.response.base.JsonModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ConfigProvider;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class SdkConfigInfo extends JsonModel implements KsAdConfigI {
    public int cacheSize;
    public int cacheTtl;
    public int cacheLimit;

    /**
     * Parameters come in the order ttl, size, limit, which differs from the field declaration
     * order, so positional calls must follow the parameters.
     */
    public SdkConfigInfo(int cache_ttl, int cache_size, int cache_limit_interval) {
        this.cacheTtl = cache_ttl;
        this.cacheSize = cache_size;
        this.cacheLimit = cache_limit_interval;
    }

    /**
     * Returns null when disabled; synchronized on the class, so concurrent callers check and fetch
     * one at a time.
     */
    public static synchronized SdkConfigInfo getConfigIfEnabled() {
        if (!ServiceProvider.get(ConfigService.class).isSdkConfigEnabled()) {
            return null;
        }
        return ConfigProvider.getSdkConfigInfo();
    }

    /**
     * Keys missing from the object read as -1; a null object leaves all three values as they were.
     */
    private static void parseFields(SdkConfigInfo info, JSONObject jSONObject) {
        if (jSONObject != null) {
            info.cacheTtl = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 126), -1);
            info.cacheSize = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 135), -1);
            info.cacheLimit = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 16), -1);
        }
    }

    private static JSONObject writeFields(SdkConfigInfo info, JSONObject jSONObject) {
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 117), info.cacheTtl);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 66), info.cacheSize);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 160), info.cacheLimit);
        return jSONObject;
    }

    @Override
    public final void parseJson(@Nullable JSONObject object) {
        parseFields(this, object);
        super.afterParseJson(object);
    }

    @Override
    public final JSONObject toJson() {
        // Only the three cache fields are written and no afterToJson step runs, while parseJson
        // does call afterParseJson.
        return writeFields(this, new JSONObject());
    }
}
