// Stands in for the Kuaishou ad SDK (not part of this source): adds the dex files of a folder to a class loader
// (Android's BaseDexClassLoader.addDexPath; other class loaders refuse).
package com.kwad.library.solder.lib.ext;

import java.io.File;

public class d {
    public static void a(ClassLoader loader, File dexDir) throws Exception {
        File[] dexes = dexDir.listFiles();
        if (dexes == null) return;
        for (File dex : dexes) {
            loader.getClass().getMethod("addDexPath", String.class).invoke(loader, dex.getAbsolutePath());
        }
    }
}
