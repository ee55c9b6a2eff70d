// Stands in for the Kuaishou ad SDK (not part of this source): the MD5 hex of a text.
package com.kwad.library.solder.lib.util;

import com.kwad.sdk.utils.HashUtils;

public class Md5Utils {
    public static String getMD5(String text) {
        return HashUtils.hash(text);
    }
}
