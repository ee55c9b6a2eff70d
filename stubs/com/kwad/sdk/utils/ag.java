// Stands in for the Kuaishou ad SDK (not part of this source): fills a format pattern with one value.
package com.kwad.sdk.utils;

import java.util.Locale;

public class ag {
    public static String format(String pattern, String value) {
        return String.format(Locale.US, pattern, value);
    }
}
