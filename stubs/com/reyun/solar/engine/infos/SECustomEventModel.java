// Stand-in for SolarEngine's custom event (com.reyun.solar.engine, not served by a registry).
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel {
    public final String customEventName;

    public SECustomEventModel(String customEventName, JSONObject customProperties, JSONObject presetProperties) {
        this.customEventName = customEventName;
    }
}
