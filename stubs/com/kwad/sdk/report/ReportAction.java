// Stands in for the Kuaishou ad SDK (not part of this source): a queued action report: its id, its log text and
// its event.
package com.kwad.sdk.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class ReportAction extends BaseJsonModel {
    public final String actionId;
    public final String log;
    public final ReportEvent event;

    public ReportAction(String actionId, String log, ReportEvent event) {
        this.actionId = actionId;
        this.log = log;
        this.event = event;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, "actionId", actionId);
        JsonUtils.putValue(json, "log", log);
        return json;
    }
}
