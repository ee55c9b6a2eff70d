// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.info.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class StringListsInfo extends BaseJsonModel {
    public int count;
    public List<String> firstList = new ArrayList<>();
    public List<String> secondList = new ArrayList<>();
    public List<String> thirdList = new ArrayList<>();
}
