// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class IntConfig extends BaseJsonModel {
    public int primaryValue;
    public int secondaryValue;
    public int tertiaryValue;
    public int quaternaryValue;
}
