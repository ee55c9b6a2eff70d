// Stands in for the Kuaishou ad SDK (not part of this source): saves a page's file to the app's external
// files (the description is the file's note; the stand-in keeps no media index).
package com.kwad.sdk.core.local;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class LocalFileWriter {
    public static LocalWriteResult writeFile(Context context, String name, byte[] data, String description) {
        if (name == null || data == null) {
            return LocalWriteResult.FAIL;
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalFilesDir(null), name))) {
            out.write(data);
            return LocalWriteResult.SUCCESS;
        } catch (Exception e) {
            return LocalWriteResult.FAIL;
        }
    }
}
