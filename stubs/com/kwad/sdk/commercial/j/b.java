// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.j;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b extends BaseJsonModel {
    public int status;
    public int atP;
    public String atH;
    public String atI;
    public int requestType;
}
