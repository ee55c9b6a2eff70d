// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.m.d;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class a extends BaseJsonModel {
    public String aTY;
    public String aTZ;
}
