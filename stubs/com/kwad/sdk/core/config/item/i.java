// Stands in for the Kuaishou ad SDK (not part of this source): the config of its server domains.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.network.idc.model.IdcConfig;

import org.json.JSONObject;

public class i extends ConfigItem<IdcConfig> {
    public i() {
        super("idc", new IdcConfig());
    }

    @Override
    public void parseJson(JSONObject json) {
        IdcConfig config = new IdcConfig();
        config.parseJson(json == null ? null : json.optJSONObject(getKey()));
        setValue(config);
    }

    @Override
    public void saveTo(android.content.SharedPreferences.Editor editor) {
        editor.putString(getKey(), getValue().toJson().toString());
    }

    @Override
    public void loadFrom(android.content.SharedPreferences preferences) {
        try {
            IdcConfig config = new IdcConfig();
            config.parseJson(new JSONObject(preferences.getString(getKey(), "{}")));
            setValue(config);
        } catch (Exception e) {
            setValue(getDefaultValue());
        }
    }
}
