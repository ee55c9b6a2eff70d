// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write, set by chained setters.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class HybridLoadMsg extends BaseJsonModel {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;

    public HybridLoadMsg setSceneId(String value) {
        this.sceneId = value;
        return this;
    }

    public HybridLoadMsg setH5Version(String value) {
        this.h5Version = value;
        return this;
    }

    public HybridLoadMsg setLoadType(int value) {
        this.loadType = value;
        return this;
    }

    public HybridLoadMsg setState(int value) {
        this.state = value;
        return this;
    }

    public HybridLoadMsg setInterval(String value) {
        this.interval = value;
        return this;
    }

    public HybridLoadMsg setFailState(int value) {
        this.failState = value;
        return this;
    }

    public HybridLoadMsg setFailReason(String value) {
        this.failReason = value;
        return this;
    }

    public HybridLoadMsg setUrl(String value) {
        this.url = value;
        return this;
    }

    public HybridLoadMsg setPackageUrl(String value) {
        this.packageUrl = value;
        return this;
    }
}
