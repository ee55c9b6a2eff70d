// Stand-in for the Kuaishou ad SDK (not part of this source): one SDK client event.
package com.kwad.components.core.eventlog;

import com.kwad.sdk.core.response.base.JsonModel;

public class ClientExtraInfo extends JsonModel {
    public String sessionId;
    public long startTime;
    public long endTime;
    public long duration;
    public String referer;
    public long type;
    public int code;
    public String extra;

    public ClientExtraInfo setKey(String key) {
        sessionId = key;
        return this;
    }

    public ClientExtraInfo setTime(long time) {
        startTime = time;
        return this;
    }

    public ClientExtraInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ClientExtraInfo setType(long type) {
        this.type = type;
        return this;
    }

    public ClientExtraInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public ClientExtraInfo setLabel(String label) {
        referer = label;
        return this;
    }

    public ClientExtraInfo setExtra(String extra) {
        this.extra = extra;
        return this;
    }
}
