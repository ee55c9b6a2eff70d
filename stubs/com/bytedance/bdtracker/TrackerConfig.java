// Stand-in for the ByteDance AppLog (analytics) SDK: the tracker's app id and label.
package com.bytedance.bdtracker;

public class TrackerConfig {
    public final String appId;
    public final String label;

    public TrackerConfig(String appId, String label) {
        this.appId = appId;
        this.label = label;
    }
}
