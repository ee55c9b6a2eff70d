/*
 * Static helpers that read device and app state through a Context, such as the active network's
 * label, resource ids, manifest meta-data, installed packages and the screen size class. It also
 * offers a decimal division, a prefix cut, and conversion of a flat string map to and from XML
 * text. No state is kept between calls, and the fixed markers, labels and lookup names are
 * produced by decoder calls each time.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.util.Xml;

import app.codec.ByteStringDecoder;

import com.mv.bl.StringDecoder;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * Returns an empty string for a null context, or when no network is active, connected or
     * connecting.
     */
    public static String getNetworkType(Context context) {
        if (context == null)
            return "";

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(ByteStringDecoder.decode(new byte[]{}, 19))).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting())
            return "";

        // Lowercasing makes this type-name match case-insensitive, and a match returns its label
        // without checking the subtype.
        if (activeNetworkInfo.getTypeName().toLowerCase().equals(StringDecoder.decodeString(new byte[]{}, 247)))
            return StringDecoder.decodeString(new byte[]{}, 181);

        // Subtypes not listed below fall to the default label.
        switch (activeNetworkInfo.getSubtype()) {
            case 3:
                return StringDecoder.decodeString(new byte[]{}, 250);
            case 6:
                return StringDecoder.decodeString(new byte[]{}, 188);
            case 8:
                return StringDecoder.decodeString(new byte[]{}, 141);
            case 9:
                return StringDecoder.decodeString(new byte[]{}, 194);
            case 12:
                return StringDecoder.decodeString(new byte[]{}, 50);
            case 13:
                return ByteStringDecoder.decode(new byte[]{}, 64);
            case 7:
                return ByteStringDecoder.decode(new byte[]{}, 28);
            case 5:
                return ByteStringDecoder.decode(new byte[]{}, 47);
            case 10:
                return ByteStringDecoder.decode(new byte[]{}, 221);
            case 14:
                return ByteStringDecoder.decode(new byte[]{}, 237);
            case 15:
                return ByteStringDecoder.decode(new byte[]{}, 7);
            default:
                return StringDecoder.decodeString(new byte[]{}, 192);
        }
    }

    // Division rounded half-up to the given scale.
    public static double safeDivide(double dividend, double divisor, int scale) {
        // Double.toString makes BigDecimal use the short decimal form rather than the exact binary
        // value, so safeDivide(2, 3, 2) gives 0.67. A zero divisor throws ArithmeticException, and
        // NaN or infinity throws NumberFormatException.
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, 4).doubleValue();
    }

    public static int getAppResId(Context context) {
        if (context != null)
            return getResourceId(context, ByteStringDecoder.decode(new byte[]{}, 7), StringDecoder.decodeString(new byte[]{}, 76));

        return 0;
    }

    public static int getResourceId(Context context, String name, String defType) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                Resources res = pm.getResourcesForApplication(context.getPackageName());
                // getIdentifier yields 0 when nothing matches, so 0 covers a null context, an
                // unknown package and a missing resource alike.
                return res.getIdentifier(name, defType, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return 0;
            }
        }

        return 0;
    }

    public static String substringBefore(String text) {
        // The marker must occur in text, and the result is everything before its first occurrence.
        // If the marker is absent, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return text.substring(0, text.indexOf(StringDecoder.decodeString(new byte[]{}, 144)));
    }

    /**
     * Writes entries in the map's iteration order, and each one becomes key, value and key again
     * between decoded fragments. Entries with a null key or a null value are skipped.
     */
    public static String toXmlString(Map<String, String> entries) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decodeString(new byte[]{}, 119));
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String str = (String) entry.getKey();
            String order = (String) entry.getValue();
            if (str != null && order != null) {
                builder.append(StringDecoder.decodeString(new byte[]{}, 148));
                builder.append(str);
                builder.append(StringDecoder.decodeString(new byte[]{}, 135));
                builder.append(order);
                builder.append(StringDecoder.decodeString(new byte[]{}, 161));
                builder.append(str);
                builder.append(StringDecoder.decodeString(new byte[]{}, 73));
            }
        }
        builder.append(StringDecoder.decodeString(new byte[]{}, 198));
        return builder.toString();
    }

    /**
     * Maps each child start-tag name to the text right after it, and a repeated name keeps the
     * last value. Any parse error is logged and gives null instead of a partial map.
     */
    public static Map<Object, Object> parseXml(String xmlStr) {
        try {
            Map<Object, Object> map = new HashMap<Object, Object>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xmlStr));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String itemKey = parser.getName();
                // Only start tags other than the wrapping element carry values
                if (event != XmlPullParser.START_TAG || StringDecoder.decodeString(new byte[]{}, 92).equals(itemKey)) {
                    event = parser.next();
                    continue;
                }
                // A non-text event after the start tag is left as the current event, so a nested
                // start tag is still handled on the next pass.
                event = parser.next();
                if (event == XmlPullParser.TEXT) {
                    String itemValue = parser.getText();
                    if (itemValue != null)
                        map.put(itemKey, itemValue);
                }
            }
            return map;
        } catch (Exception e) {
            Log.e(ByteStringDecoder.decode(new byte[]{}, 255), e.toString());
            return null;
        }
    }

    public static void setImmersiveMode(Activity activity) {
        // Below API level 19 the call does nothing.
        if (Build.VERSION.SDK_INT >= 19) {     //Build.VERSION_CODES.KITKAT
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public static String getMetaData(Context ctx, String key) {
        String str = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            // A missing value gives an empty string. Any exception, such as a null context or a
            // null meta-data bundle, is printed and also gives an empty string.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(ctx.getPackageName(), 128);
            if (appInfo.metaData.get(key) != null)
                str = str + appInfo.metaData.get(key);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static List<PackageInfo> getInstalledPackages(Context c) {
        try {
            // Returns null, not an empty list, when the query throws.
            return c.getPackageManager().getInstalledPackages(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static boolean isLargeScreen(Context c) {
        // The mask keeps only the size bits, so both large and extra-large layouts count as large.
        if ((c.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE)
            return true;
        return false;
    }

}
