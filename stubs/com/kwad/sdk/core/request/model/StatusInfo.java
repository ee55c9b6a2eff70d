// Stands in for the Kuaishou ad SDK (not part of this source): a model of its JSON, with the fields its converters read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class StatusInfo {
    public static class NativeAdRequestInfo extends BaseJsonModel {
        public NativeAdStyleControl nativeAdStyleControl = new NativeAdStyleControl();
    }

    public static class NativeAdStyleControl extends BaseJsonModel {
        public boolean enableShake;
        public boolean enableRotate;
    }

    public static class SplashAdInfo extends BaseJsonModel {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl = new StatusInfo.SplashStyleControl();
    }

    public static class SplashStyleControl extends BaseJsonModel {
    }
}
