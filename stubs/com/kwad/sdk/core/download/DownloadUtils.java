// Stands in for the Kuaishou ad SDK (not part of this source): download helpers; an ad's downloaded file is where
// AdInfoHelper says.
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;

public class DownloadUtils {
    public static String getDownloadFilePath(AdInfo info) {
        return AdInfoHelper.getDownloadFilePath(info);
    }
}
