// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdLogEventBuilder extends BaseJsonModel {
    public int status;
    public int actionType;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int sceneType;
    public int sourceType;
    public long timestamp;
    public boolean realTime;
    public long costTime;
    public int templateStatus;
    public String extra;
    public String sourceId;
    public String subSource;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate = new com.kwad.sdk.core.response.model.AdTemplate();

    public static AdLogEventBuilder obtain() {
        return new AdLogEventBuilder();
    }

    public AdLogEventBuilder setEventType(int value) {
        this.actionType = value;
        return this;
    }

    public AdLogEventBuilder setCode(int value) {
        this.errorCode = value;
        return this;
    }

    public AdLogEventBuilder setCostTime(long value) {
        this.costTime = value;
        return this;
    }

    public AdLogEventBuilder setTemplateStatus(int value) {
        this.templateStatus = value;
        return this;
    }

    public AdLogEventBuilder setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }

    public AdLogEventBuilder setScene(int value) {
        this.sceneType = value;
        return this;
    }

    public AdLogEventBuilder setExtra(String value) {
        this.extra = value;
        return this;
    }

    public AdLogEventBuilder setSourceId(String value) {
        this.sourceId = value;
        return this;
    }

    public AdLogEventBuilder setSubSource(String value) {
        this.subSource = value;
        return this;
    }

    public AdLogEventBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate value) {
        this.adTemplate = value;
        return this;
    }
}
