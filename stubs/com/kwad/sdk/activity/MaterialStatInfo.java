// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.activity;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class MaterialStatInfo extends BaseJsonModel {
    public long funcSwitch;
    public long byteCount;
    public double sampleRate;
    public List<String> stringList = new ArrayList<>();
    public List<MaterialStatInfo.AdStringInfo> adStringInfos = new ArrayList<>();
    public List<com.kwad.sdk.binding.BindingHolder> bindingHolders = new ArrayList<>();
    public List<com.kwad.sdk.binding.MaterialSampleEntry> sampleEntries = new ArrayList<>();

    public static class AdStringInfo extends BaseJsonModel {
    }
}
