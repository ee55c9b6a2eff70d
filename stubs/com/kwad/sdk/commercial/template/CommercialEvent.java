// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CommercialEvent extends BaseJsonModel {
    public int status;
    public String url;
    public String message;
    public String extra;
}
