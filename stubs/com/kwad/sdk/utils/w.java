// Stands in for the Kuaishou ad SDK (not part of this source): file helpers under their shrunk names (a copies an asset
// of the app into a file).
package com.kwad.sdk.utils;

import android.content.Context;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class w extends PrefsReader {
    public static void S(File file) {
        deleteFile(file);
    }

    public static void X(File dir) {
        ensureDir(dir);
    }

    public static void a(Context context, String asset, File file) throws IOException {
        try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
            ByteStreams.copy(in, out);
        }
    }
}
