// Stands in for the Kuaishou ad SDK (not part of this source): file helpers under their shrunk names.
package com.kwad.sdk.utils;

import java.io.File;

public class w extends PrefsReader {
    public static void S(File file) {
        deleteFile(file);
    }

    public static void X(File dir) {
        ensureDir(dir);
    }
}
