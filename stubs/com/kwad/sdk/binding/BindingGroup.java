// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.binding;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

public class BindingGroup extends BaseJsonModel {
    public String name;
    public boolean flagged;
    public List<Object> entries = new ArrayList<>();
}
