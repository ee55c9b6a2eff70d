// Stands in for the Kuaishou ad SDK (not part of this source): what the SDK tells of the device in its requests.
package com.kwad.sdk.core.info;

import android.content.Context;

public interface DeviceInfoProvider {
    String getParams(Context context);

    String getPrefix();

    String getUserAgent(Context context);

    void setEnabled(boolean enabled);
}
