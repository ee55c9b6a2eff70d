// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.report.net.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ImageListItem extends BaseJsonModel {
    public String key;
    public int value;
}
