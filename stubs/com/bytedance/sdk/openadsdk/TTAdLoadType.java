// Stand-in for the Pangle (CSJ) ad SDK: whether a load is a preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD, LOAD
}
