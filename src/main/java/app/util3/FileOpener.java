/*
 * Hands a file to another app by building an Intent with the file's Uri and a MIME type, then
 * starting it from the given context. From API 24 on it uses a FileProvider content Uri with a
 * read grant; below that it uses a plain file Uri, and a null file returns at once.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.codec.text.strings.decode.StringDecoder;

import com.mv.bl.TextDecoder;

import java.io.File;

/**
 * File open utils class
 */
public class FileOpener {

    public static final String LABEL = StringDecoder.decodeString(new byte[]{}, 87);

    /**
     * Opens the given file in an external app; does nothing for a null file.
     */
    public static void openFile(Context context, File file) {
        if (file == null) {
            return;
        }
        String type;
        Uri uri;
        Intent intent;
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(TextDecoder.decode(new byte[]{}, 132));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus a fixed suffix; it must match a provider the
            // app declares, or getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decodeString(new byte[]{}, 149), file);
            type = TextDecoder.decode(new byte[]{}, 111);
        } else {
            intent = new Intent(TextDecoder.decode(new byte[]{}, 11));
            uri = Uri.fromFile(file);
            type = StringDecoder.decodeString(new byte[]{}, 184);
        }
        intent.setDataAndType(uri, type);
        // addFlags keeps the read grant set earlier; NEW_TASK allows starting the activity from a
        // context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
