// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.i;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class a extends BaseJsonModel {
    public String atH;
    public String atI;
    public String atz;
    public String atJ;
}
