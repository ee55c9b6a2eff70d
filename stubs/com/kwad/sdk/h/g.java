// Stands in for the Kuaishou ad SDK (not part of this source): the device and app facts that the sampled-report
// rules match on, and the common fields (LU) each report carries.
package com.kwad.sdk.h;

import org.json.JSONObject;

public interface g {
    String getSdkVersion();

    String getAppId();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();

    JSONObject LU();
}
