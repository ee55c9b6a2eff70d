// Stands in for the Kuaishou ad SDK (not part of this source): hears that an app was installed on the phone.
package com.kwad.sdk.app;

public interface AppStatusListener {
    void onPackageInstalled(String packageName);
}
