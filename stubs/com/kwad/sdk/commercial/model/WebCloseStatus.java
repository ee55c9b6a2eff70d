// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebCloseStatus extends BaseJsonModel {
    public boolean interactSuccess;
    public int closeType;
}
