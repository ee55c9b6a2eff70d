// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class ApkStatusInfo extends CommercialInfo {
    public int status;
    public long duration;
    public int installSource;
    public int installType;

    public static ApkStatusInfo create() {
        return new ApkStatusInfo();
    }

    public ApkStatusInfo setStatus(int value) {
        this.status = value;
        return this;
    }

    public ApkStatusInfo setDuration(long value) {
        this.duration = value;
        return this;
    }

    public ApkStatusInfo setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public ApkStatusInfo setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }

    public ApkStatusInfo setInstallSource(int value) {
        this.installSource = value;
        return this;
    }

    public ApkStatusInfo setInstallType(int value) {
        this.installType = value;
        return this;
    }

    public ApkStatusInfo withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate template) {
        setAdTemplate(template);
        return this;
    }
}
