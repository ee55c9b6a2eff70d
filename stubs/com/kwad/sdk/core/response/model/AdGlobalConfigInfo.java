// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AdGlobalConfigInfo extends BaseJsonModel {
    public int neoPageType;
    public boolean uaidEnable;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
    public AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
    public AdVideoPreCacheConfig adVideoPreCacheConfig = new AdVideoPreCacheConfig();

    public static class CycleAggregationInfo extends BaseJsonModel {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }

    public static class NeoScanAggregationSceneInfo extends BaseJsonModel {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
