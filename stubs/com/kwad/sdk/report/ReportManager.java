// Stands in for the Kuaishou ad SDK (not part of this source): the settings of the action uploader.
package com.kwad.sdk.report;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private final DeviceInfoProvider deviceInfo = new DeviceInfoProvider();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    // Uploads at most once a minute.
    public long getIntervalTime() {
        return 60_000L;
    }

    public DeviceInfoProvider getDeviceInfo() {
        return deviceInfo;
    }
}
