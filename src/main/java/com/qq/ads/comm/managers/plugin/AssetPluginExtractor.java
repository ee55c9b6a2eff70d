/*
 * Copies a plugin bundled in the app's assets into a target file and writes a companion info file
 * holding the built-in plugin version and the asset signature. It first checks the asset directory
 * listing for the plugin name, then calls PluginFiles.cleanOldPlugins, then writes the info file,
 * and only then copies the plugin bytes. The plugin is copied as-is when no XOR key is configured,
 * and otherwise with every byte after the first 64 XORed against the key. A successful copy is
 * passed to PluginFiles.setReadOnlyIfRequired. Any throwable is logged and rethrown, and a false
 * result ends in an exception.
 */
package com.qq.ads.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.mv.bl.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import stringcodec.support.runtime.text.decoding.TextDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class AssetPluginExtractor {

    /**
     * Null is ignored and an IOException from close is swallowed, so cleanup cannot replace an
     * error that is already propagating.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static void extractAssetPlugin(Context context, File file, File file2) throws Throwable {
        InputStream inputStream2 = null;
        FileOutputStream fileOutputStream = null;
        boolean z;
        AssetManager assets = context.getAssets();
        try {
            String[] list = assets.list(PluginFiles.getDecodedText());
            // binarySearch returns a negative index when the name is absent, and it relies on the
            // listing being sorted.
            if (Arrays.binarySearch(list, PluginFiles.getDecodedString()) < 0) {
                String joined;
                if (list != null && list.length > 0) {
                    // The directory contents are joined into the error text so the log shows what
                    // the asset directory actually holds.
                    joined = TextUtils.join(StringDecoder.decode(new byte[]{}, 171), list);
                } else {
                    joined = StringDecoder.decode(new byte[]{}, 0);
                }
                String message = StringDecoder.decode(new byte[]{}, 124);
                message = message + joined;
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String str = PluginFiles.getDecodedText() + File.separator + PluginFiles.getDecodedString();
            String str2 = Sig.ASSET_PLUGIN_SIG;
            // A missing signature becomes the empty string, so the info file still has the form
            // version, separator, signature.
            if (str2 == null) {
                str2 = "";
            }
            String str3 = str2;
            PluginFiles.cleanOldPlugins(context);
            PluginFiles.writeStringToFile(SDKStatus.getBuildInPluginVersion() + TextDecoder.decodeString(new byte[]{}, 222) + str3, file2);
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                // Without a key, the result of the plain stream copy becomes the success flag.
                z = PluginFiles.copyStreamToFile(assets.open(str), file);
            } else {
                inputStream2 = assets.open(str);
                if (!file.canWrite()) {
                    file.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(file);
                byte[] bytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 44)));
                byte[] bArr = new byte[1024];
                int length = bytes.length;
                // i counts bytes across all reads and i2 advances only on transformed bytes. This
                // keeps the key aligned at byte 64 whatever the buffer boundaries are: with a
                // 3-byte key, bytes 64, 65, 66 and 67 use key indices 0, 1, 2 and 0.
                int i = 0;
                int i2 = 0;
                while (true) {
                    int i3 = inputStream2.read(bArr);
                    // read returns -1 at end of stream, and a zero-length read also ends the copy.
                    if (i3 <= 0) {
                        break;
                    }
                    // the first 64 bytes are left as they are, the rest is xored with the key
                    for (int i4 = 0; i4 < i3; i4++) {
                        int i5 = i + 1;
                        // The test uses the position before it is incremented, so positions 0 to
                        // 63 pass through unchanged.
                        if (i >= 64) {
                            bArr[i4] = (byte) (bytes[i2 % length] ^ bArr[i4]);
                            i2++;
                        }
                        i = i5;
                    }
                    fileOutputStream.write(bArr, 0, i3);
                }
                // The XOR path counts as successful once the loop ends without an exception.
                z = true;
            }
            if (z) {
                // The read-only step can still turn a successful copy into failure.
                z = PluginFiles.setReadOnlyIfRequired(file, context);
            }
        } catch (Throwable th) {
            try {
                GDTLogger.e(TextDecoder.decodeString(new byte[]{}, 178), th);
                throw th;
            } finally {
                closeQuietly(inputStream2);
                closeQuietly(fileOutputStream);
            }
        }
        // Only the XOR branch assigns these streams, and closeQuietly tolerates the nulls left by
        // the plain-copy branch.
        closeQuietly(inputStream2);
        closeQuietly(fileOutputStream);
        if (z) {
            return;
        }
        throw new Exception(StringDecoder.decode(new byte[]{}, 192));
    }
}
