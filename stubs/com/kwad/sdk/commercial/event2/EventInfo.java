// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.event2;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class EventInfo extends BaseJsonModel {
    public String eventKey;
    public String eventValue;
}
