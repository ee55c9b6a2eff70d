// Stand-in for SolarEngine's attribution listener (com.reyun.solar.engine, not served by a registry).
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int code);
}
