// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SplashExtraDataImpl extends BaseJsonModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
