// Stand-in for the Kuaishou ad SDK (not part of this source): one SDK stat event.
package com.kwad.components.core.eventlog;

import com.kwad.sdk.core.response.base.JsonModel;

public class EventBuilder extends JsonModel {
    public String firstText;
    public long firstMetric;
    public long secondMetric;
    public long defaultedMetric;
    public String secondText;
    public String extra;

    public EventBuilder setKey(String key) {
        firstText = key;
        return this;
    }

    public EventBuilder setTime(long time) {
        firstMetric = time;
        return this;
    }

    public EventBuilder setIntValue(int value) {
        secondMetric = value;
        return this;
    }

    public EventBuilder setCode(int code) {
        secondMetric = code;
        return this;
    }

    public EventBuilder setType(long type) {
        defaultedMetric = type;
        return this;
    }

    public EventBuilder setLabel(String label) {
        secondText = label;
        return this;
    }

    public EventBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }
}
