// Stands in for the Kuaishou ad SDK (not part of this source): what the SDK reports of an app installed on the
// device, and how it learnt of it (reportMethod).
package com.kwad.sdk.app;

public class AppPackageInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public boolean isSystemApp;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int reportMethod;
}
