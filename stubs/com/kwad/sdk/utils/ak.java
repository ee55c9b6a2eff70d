// Stands in for the Kuaishou ad SDK (not part of this source): a file's SHA-1, under its shrunk name.
package com.kwad.sdk.utils;

import java.io.File;

public class ak extends HashUtils {
    public static String ab(File file) {
        return digest(file, "SHA-1");
    }
}
