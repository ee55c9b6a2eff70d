// Stands in for the Kuaishou ad SDK (not part of this source): unpacks a plugin apk's dex files (b) and moves one
// into place (a).
package com.kwad.library.solder.lib.d;

import com.kwad.sdk.utils.PrefsReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class c {
    public static List<String> b(File apk, File dir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(apk)) {
            for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                ZipEntry entry = en.nextElement();
                String name = entry.getName();
                if (name.indexOf('/') >= 0 || !name.startsWith("classes") || !name.endsWith(".dex")) continue;
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                names.add(name);
            }
        }
        return names;
    }

    public static File a(File dir, String name, File dest) throws IOException {
        PrefsReader.ensureDir(dest);
        File target = new File(dest, name);
        return new File(dir, name).renameTo(target) ? target : null;
    }
}
