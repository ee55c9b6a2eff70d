// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write, set by chained setters.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewLoadMsg extends BaseJsonModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;

    public WebViewLoadMsg setUrl(String value) {
        this.url = value;
        return this;
    }

    public WebViewLoadMsg setState(int value) {
        this.state = value;
        return this;
    }

    public WebViewLoadMsg setInterval(String value) {
        this.interval = value;
        return this;
    }

    public WebViewLoadMsg setFailReason(String value) {
        this.failReason = value;
        return this;
    }

    public WebViewLoadMsg setCostTime(String value) {
        this.costTime = value;
        return this;
    }
}
