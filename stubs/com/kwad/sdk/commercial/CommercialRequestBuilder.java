// Stands in for the Kuaishou ad SDK (not part of this source): one commercial log record, built by chained setters.
// The callers name its parts in several ways; each setter stores its value under its own name.
package com.kwad.sdk.commercial;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class CommercialRequestBuilder {
    private final JSONObject record = new JSONObject();
    private final JSONObject params = new JSONObject();

    public static CommercialRequestBuilder create() {
        return new CommercialRequestBuilder();
    }

    public static CommercialRequestBuilder newBuilder() {
        return new CommercialRequestBuilder();
    }

    private CommercialRequestBuilder with(String key, Object value) {
        JsonUtils.putValue(record, key, value);
        return this;
    }

    public CommercialRequestBuilder setEventName(String name) {
        return with("eventName", name);
    }

    public CommercialRequestBuilder setAction(String action) {
        return with("action", action);
    }

    public CommercialRequestBuilder setType(String type) {
        return with("type", type);
    }

    public CommercialRequestBuilder setCategory(Object category) {
        return with("category", String.valueOf(category));
    }

    public CommercialRequestBuilder setChannel(Object channel) {
        return with("channel", String.valueOf(channel));
    }

    public CommercialRequestBuilder setBusinessType(Object type) {
        return with("businessType", String.valueOf(type));
    }

    public CommercialRequestBuilder setEventType(Object type) {
        return with("eventType", String.valueOf(type));
    }

    public CommercialRequestBuilder setSampleRate(double rate) {
        return with("sampleRate", rate);
    }

    public CommercialRequestBuilder setRatio(double rate) {
        return setSampleRate(rate);
    }

    public CommercialRequestBuilder setBatchSampleRate(double rate) {
        return with("batchSampleRate", rate);
    }

    public CommercialRequestBuilder setParams(Object value) {
        return with("params", value);
    }

    public CommercialRequestBuilder addParam(String key, String value) {
        JsonUtils.putValue(params, key, value);
        return with("extraParams", params);
    }

    public CommercialRequestBuilder putParam(String key, String value) {
        return addParam(key, value);
    }

    public CommercialRequestBuilder put(String key, String value) {
        return addParam(key, value);
    }

    public CommercialRequestBuilder setTags(String... tags) {
        return with("tags", tags);
    }

    public CommercialRequestBuilder setEventKeys(String... keys) {
        return with("eventKeys", keys);
    }

    // The event's own data, under whichever name the caller gives it.
    public CommercialRequestBuilder setInfo(Object info) {
        return with("info", info);
    }

    public CommercialRequestBuilder withInfo(Object info) {
        return setInfo(info);
    }

    public CommercialRequestBuilder setMessage(Object info) {
        return setInfo(info);
    }

    public CommercialRequestBuilder setBody(Object info) {
        return setInfo(info);
    }

    public CommercialRequestBuilder setItemList(Object info) {
        return setInfo(info);
    }

    public CommercialRequestBuilder setVersionInfo(Object info) {
        return setInfo(info);
    }

    public CommercialRequestBuilder build(Object group) {
        return with("group", String.valueOf(group));
    }

    @Override
    public String toString() {
        return record.toString();
    }
}
