/*
 * Caches the installed app's version code and name in static fields and compares them with copies
 * held in PrefsStore, so callers can tell whether the app changed since saveVersion last ran.
 * getVersionCode fills both fields on its first successful package lookup. shouldUpdate and
 * saveVersion both call getVersionCode before they read versionName, because that field stays
 * empty until then. The cache is process-wide and is never reset after a success.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.mv.bl.StringDecoder;

import app.text.TextDecoder;
import app.util3.PrefsStore;

public class VersionHelper {
    /**
     * -1 means not yet looked up, or the lookup failed; getVersionCode queries PackageManager
     * again whenever it sees this value.
     */
    private static long versionCode = -1;
    private static String versionName = "";
    private static final String DECODED_TEXT = StringDecoder.decode(new byte[]{}, 169);
    // True unless the stored version code and name match the installed ones.
    public static boolean shouldUpdate(Context context) {
        boolean bl = PrefsStore.hasKey(TextDecoder.decode(new byte[]{}, 132), "");
        // If either presence check fails, nothing is read back and the method falls through to
        // return true.
        if(bl&&PrefsStore.hasKey(StringDecoder.decode(new byte[]{}, 152),"")) {
            long currentVersionCode = getVersionCode(context);
            long savedVersionCode = PrefsStore.loadLong(TextDecoder.decode(new byte[]{}, 232), "", -1);
            String savedVersionName = PrefsStore.loadString(StringDecoder.decode(new byte[]{}, 49), "", "");
            // Worked example: a stored code of 41 with 42 installed gives true, and equal codes
            // with equal names give false.
            return currentVersionCode != savedVersionCode || !versionName.equals(savedVersionName);
        }
    return true;
    }

    public static long getVersionCode( Context context) {
        if (versionCode == -1) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                // getLongVersionCode exists only from API 28; older releases expose the int
                // versionCode field, which widens to long.
                if (Build.VERSION.SDK_INT >= 28) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionCode = -1;
            }
        }
        return versionCode;
    }

    public static void saveVersion( Context context) {
        // Run first so the static versionName is filled before it is stored.
        long currentVersionCode = getVersionCode(context);
        PrefsStore.saveLong(TextDecoder.decode(new byte[]{}, 145), "", currentVersionCode);
        String currentVersionName = versionName;
        PrefsStore.saveString(StringDecoder.decode(new byte[]{}, 49), "", currentVersionName);
    }
}
