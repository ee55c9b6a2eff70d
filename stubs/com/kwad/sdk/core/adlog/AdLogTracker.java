// Stands in for the Kuaishou ad SDK (not part of this source): records the tracking calls of an ad-log record and
// answers each through its callback.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.callback.ResultCallback;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;

import java.util.ArrayList;
import java.util.List;

public class AdLogTracker {
    public static class Builder extends BaseJsonModel {
        public final List<AdTrackLog> logs = new ArrayList<>();

        public void track(AdTemplate template, String first, String second, ResultCallback<AdTrackLog> callback) {
            AdTrackLog log = new AdTrackLog();
            log.templateId = first;
            log.sceneId = second;
            logs.add(log);
            if (callback != null) {
                callback.accept(log);
            }
        }
    }
}
