// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TemplateLogBuilder extends BaseJsonModel {
    public int status;
    public String detail;
    public int actionType;
    public int reportCount;
    public int retryCount;
    public int extraCode;
    public String extraMessage;
    public int retryStage;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate = new com.kwad.sdk.core.response.model.AdTemplate();

    public static TemplateLogBuilder obtain() {
        return new TemplateLogBuilder();
    }

    public TemplateLogBuilder setEventType(int value) {
        this.actionType = value;
        return this;
    }

    public TemplateLogBuilder setCode(int value) {
        this.status = value;
        return this;
    }

    public TemplateLogBuilder setMessage(String value) {
        this.detail = value;
        return this;
    }

    public TemplateLogBuilder setExtraCode(int value) {
        this.extraCode = value;
        return this;
    }

    public TemplateLogBuilder setExtraMessage(String value) {
        this.extraMessage = value;
        return this;
    }

    public TemplateLogBuilder setRetryStage(int value) {
        this.retryStage = value;
        return this;
    }

    public TemplateLogBuilder setRetryCount(int value) {
        this.retryCount = value;
        return this;
    }

    public TemplateLogBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate value) {
        this.adTemplate = value;
        return this;
    }
}
