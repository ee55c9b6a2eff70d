// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.binding;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class MaterialSampleEntry extends BaseJsonModel {
    public int count;
    public List<String> imageUrls = new ArrayList<>();
    public BindingHolder bindingHolder;
    public List<String> videoUrls = new ArrayList<>();
    public List<String> tags = new ArrayList<>();
    // The monitor rule fields MonitorRuleManager reads.
    public int ruleId;
    public List<String> keywords;
    public List<String> stackKeywords;
    public List<String> classNames;
    public BindingHolder collectConfig;
}
