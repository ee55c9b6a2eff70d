// Stands in for the Kuaishou ad SDK (not part of this source): the device ids the SDK reads.
package com.kwad.sdk.device;

public interface DeviceProvider {
    String getImei();

    String getMeid();

    String getAndroidId();

    String getIccId();

    String getOaid();
}
