// Stands in for the Kuaishou ad SDK (not part of this source): NetworkUtils under another name.
package com.kwad.sdk.utils;

import android.webkit.URLUtil;

public class NetUtils extends NetworkUtils {
    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
