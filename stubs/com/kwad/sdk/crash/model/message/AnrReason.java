// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AnrReason extends BaseJsonModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
