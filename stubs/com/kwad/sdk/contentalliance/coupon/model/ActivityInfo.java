// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ActivityInfo extends BaseJsonModel {
    public int actTypeId;
    public int sceneTypeId;
}
