// Stands in for the Kuaishou ad SDK (not part of this source): a commercial log event, built by chained setters.
package com.kwad.sdk.commercial.extra;

import com.kwad.sdk.commercial.params.CommercialInfo;

public class ExtraInfo extends CommercialInfo {
    public int status;
    public String tag;
    public int index;
    public int secondIndex;
    public String extra;

    public static ExtraInfo create() {
        return new ExtraInfo();
    }

    public ExtraInfo setStatus(int value) {
        this.status = value;
        return this;
    }

    public ExtraInfo setTag(String value) {
        this.tag = value;
        return this;
    }

    public ExtraInfo setIndex(int value) {
        this.index = value;
        return this;
    }

    public ExtraInfo setSecondIndex(int value) {
        this.secondIndex = value;
        return this;
    }

    public ExtraInfo setExtra(String value) {
        this.extra = value;
        return this;
    }

    public ExtraInfo setErrorCode(int value) {
        this.errorCode = value;
        return this;
    }

    public ExtraInfo setErrorMsg(String value) {
        this.errorMsg = value;
        return this;
    }
}
