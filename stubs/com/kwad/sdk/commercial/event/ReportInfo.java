// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class ReportInfo extends CommercialInfo {
    public String methodName;
    public boolean flag;
    public int adNum;
    public boolean extraFlag;
    public String extraInfo;
    public String adSource;
    public String eventName;
    public String sceneName;
    public String sceneValue;

    public static ReportInfo create() {
        return new ReportInfo();
    }

    public static ReportInfo newBuilder() {
        return new ReportInfo();
    }

    public ReportInfo setEventName(String value) {
        this.eventName = value;
        return this;
    }

    public ReportInfo setSceneName(String value) {
        this.sceneName = value;
        return this;
    }

    public ReportInfo setSceneValue(String value) {
        this.sceneValue = value;
        return this;
    }

    public ReportInfo setPosId(long value) {
        this.posId = value;
        return this;
    }

    public ReportInfo setAdNum(int value) {
        this.adNum = value;
        return this;
    }

    public ReportInfo setFlag(boolean value) {
        this.flag = value;
        return this;
    }

    public ReportInfo setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public ReportInfo setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }
}
