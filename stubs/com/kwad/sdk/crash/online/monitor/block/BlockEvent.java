// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class BlockEvent extends BaseJsonModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.StackTraceSample> stackTraceSample = new ArrayList<>();

    public static class BlockInfo extends BaseJsonModel {
        public long blockDuration;
        public int repeatCount;
        public boolean foreground;
        public String stackTrace;
        public long timestamp;
    }

    public static class StackTraceSample extends BaseJsonModel {
    }
}
