// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class KGeoInfo extends BaseJsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
