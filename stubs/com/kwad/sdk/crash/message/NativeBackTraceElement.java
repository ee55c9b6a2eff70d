// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class NativeBackTraceElement extends BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
