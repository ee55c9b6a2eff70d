// Stand-in for the Kuaishou ad SDK (not part of this source): a user action a web card reports:
// {"actionType": int, ...} with its raw data.
package com.kwad.components.ad.reward.webbridge;

import org.json.JSONObject;

public final class JsActionEvent {
    private final String data;
    private final int actionType;

    public JsActionEvent(String data) {
        this.data = data;
        int type = 0;
        try {
            type = new JSONObject(data).optInt("actionType");
        } catch (Exception ignored) {
        }
        this.actionType = type;
    }

    public int getActionType() {
        return actionType;
    }

    public String getData() {
        return data;
    }
}
