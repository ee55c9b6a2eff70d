// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ImageLoaderInfo extends BaseJsonModel {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
