// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.ad.show.record;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ShowRecord extends BaseJsonModel {
    public long lastShowTime;
    public int showCount;
}
