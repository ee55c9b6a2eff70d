// Stands in for the Kuaishou ad SDK (not part of this source): the SDK config its server sends (a JSON model; the
// app's part is kept as it came).
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.apk.model.PreloadSceneConfig;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.function.ResultCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SdkConfigData extends BaseJsonModel {
    public int goodIdcThresholdMs = 200;
    public List<PreloadSceneConfig> h5PreloadConfigs = new ArrayList<>();
    private JSONObject appConfig;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        goodIdcThresholdMs = json.optInt("goodIdcThresholdMs", goodIdcThresholdMs);
        appConfig = json.optJSONObject("appConfig");
        h5PreloadConfigs = new ArrayList<>();
        JSONArray array = json.optJSONArray("h5PreloadConfigs");
        for (int i = 0; array != null && i < array.length(); i++) {
            PreloadSceneConfig config = new PreloadSceneConfig();
            config.parseJson(array.optJSONObject(i));
            h5PreloadConfigs.add(config);
        }
    }

    // Hands the app's part of the config (none when the server sent none) to the reader.
    public JSONObject getAppConfigData(String key, ResultCallback2 reader) {
        Object value = reader.apply(appConfig);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    public static class CouponActiveConfig extends BaseJsonModel {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public TemplateConfig couponOpenConfig = new TemplateConfig();
        public TemplateConfig couponInfoConfig = new TemplateConfig();
        public ActivityInfo activityInfo = new ActivityInfo();
    }

    public static class TemplateConfigMap extends BaseJsonModel {
        public TemplateConfig couponOpenConfig = new TemplateConfig();
        public TemplateConfig couponInfoConfig = new TemplateConfig();
    }
}
