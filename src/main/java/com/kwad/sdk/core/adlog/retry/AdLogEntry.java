/*
 * Holds one failed log upload waiting to be resent: its target URL, request params, tracking
 * status, scene, extra text, creation time and retry count. Entries are built with create() plus
 * chained setters, each of which returns the same instance, and the retry queue reads and
 * increments the public fields directly.
 */
package com.kwad.sdk.core.adlog.retry;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

import org.json.JSONObject;

/**
 * 单条待重试的 AdLog 条目，封装上报 URL、请求体、埋点状态、场景与已重试次数。
 */
public final class AdLogEntry {

    public int scene;
    public String url;
    public String extra;
    /**
     * No setter writes this field. It starts at 0, and the retry queue adds one each time it hands
     * the entry out for another attempt.
     */
    public int retryCount;
    public AdLogInfo status;
    public JSONObject params;
    /**
     * Wall-clock milliseconds. The queue measures an entry's age from this value to decide whether
     * it has expired.
     */
    public long createTime;

    public static AdLogEntry create() {
        return new AdLogEntry();
    }

    public final AdLogEntry setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public final AdLogEntry setStatus(AdLogInfo info) {
        this.status = info;
        return this;
    }

    public final AdLogEntry setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public final AdLogEntry setUrl(String url) {
        this.url = url;
        return this;
    }

    public final AdLogEntry setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public final AdLogEntry setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    @Override
    @NonNull
    public final String toString() {
        // status must be non-null here, because its actionType is read without a check.
        StringBuilder builder = new StringBuilder(fRco.IiILlLi1liL(new byte[]{}, 232))
            .append(status.actionType);
        builder.append(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 246))
            .append(retryCount);
        builder.append(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 54))
            .append(scene);
        builder.append(fRco.IiILlLi1liL(new byte[]{}, 122))
            .append(extra);
        return builder.append('}').toString();
    }
}
