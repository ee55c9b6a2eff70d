/*
 * Reads device and environment facts from the Android platform: identifiers from Settings and
 * TelephonyManager, window and display sizes from WindowManager, hardware addresses from
 * NetworkInterface, and checks based on file existence, class loading and manifest metadata. Every
 * method is static and independent, with no shared state and no required call order. System
 * service names, permission names, format patterns and similar strings are produced at call time
 * by StringDecoder.decodeString or StringDecoder.decode. The telephony identifier lookups give an
 * empty string or empty list when the SDK level is above 28 or the permission is not granted.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.display.insets.NotchCompat;

import com.mv.bl.StringDecoder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Holds only static methods and no fields, so each call reads live platform state and nothing is
 * cached between calls.
 */
public final class DeviceInfoUtil {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private DeviceInfoUtil() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Reads one secure setting whose key is decoded at call time; the result is whatever the
        // settings provider returns, which can be null.
        return Settings.Secure.getString(context.getContentResolver(), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 219));
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isRooted() {
        // The decoded name is appended to each directory prefix to form a full candidate path.
        String suBinaryName = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 255);
        boolean rooted = false;
        String[] suBinaryPaths = {};

        // Stops at the first candidate file that exists, so true means at least one path matched
        // and false means none did.
        for (int i = 0; i < 8; i++) {
            String binarySuCheckPath = suBinaryPaths[i];
            File f = new File(binarySuCheckPath + suBinaryName);
            if (f.exists()) {

                rooted = true;
                break;
            }
        }
        return rooted;
    }

    public static String getSdkIntString() {
        // Concatenation with an empty string gives the same text as getSdkVersion; for example,
        // level 33 becomes "33".
        return "" + getSdkInt();
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getBuildVersionInfo() {
        BuildInfo.DeviceInfo buildVersionInfo = BuildInfo.DeviceInfo.detect();

        StringBuilder builder = new StringBuilder();
        // Brand and version from the detected device info are joined by a decoded separator, in
        // that order.
        builder.append(buildVersionInfo.getBrand());
        builder.append(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 101));
        builder.append(buildVersionInfo.getVersion());
        return builder.toString();
    }

    @SuppressLint("HardwareIds")
    public static String getSubscriberId(Context context) {
        // The read is attempted only on SDK 28 or lower and only when the decoded permission is
        // granted; otherwise the empty string is returned.
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 22)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 154));

                    if (telephonyManager.getSubscriberId() != null) {
                        return telephonyManager.getSubscriberId();
                    }
                } catch (Exception e) {
                    // Failures are written to standard output and fall through to the empty-string
                    // return.
                    System.out.println(e.toString());
                }
            }
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String imie = "";
        // Uses the same SDK and permission gate as getSubscriberId; the empty string is the result
        // when either check fails or an exception is caught.
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 148)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 112));
                    if (telephonyManager.getDeviceId() != null) {
                        imie = telephonyManager.getDeviceId();
                    }
                    // Below SDK 26 the legacy device ID is kept; from 26 up the earlier value is
                    // replaced by the IMEI, or by the MEID when the IMEI is null, so the result
                    // can be null if both are.
                    if (Build.VERSION.SDK_INT < 26) {
                        if (telephonyManager.getDeviceId() != null) {
                            imie = telephonyManager.getDeviceId();
                        }
                    } else {
                        imie = telephonyManager.getImei() != null ? telephonyManager.getImei() : telephonyManager.getMeid();
                    }
                } catch (Exception e) {
                }
            }
        }
        return imie;
    }

    @SuppressLint("HardwareIds")
    public static ArrayList<String> getImeiList(Context context) {
        ArrayList<String> imies = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= 28) {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, 49)) == PackageManager.PERMISSION_GRANTED) {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[]{52, 73, 106, 108, 104, 117, 115, 61, 10}, 210));
                    if (Build.VERSION.SDK_INT < 26) {
                        if (telephonyManager.getDeviceId() != null) {
                            imies.add(telephonyManager.getDeviceId());
                        }
                    } else {
                        // From SDK 26, slots 0 and 1 are queried, and each adds one entry: the
                        // IMEI, or else the MEID, which may be null. An exception partway through
                        // keeps the entries added before it.
                        for (int i = 0; i < 2; i++) {
                            imies.add(telephonyManager.getImei(i) != null ? telephonyManager.getImei(i) : telephonyManager.getMeid(i));
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return imies;
    }

    public static boolean isLandscape(Context context) {
        try {
            // Any exception while reading the configuration yields false, so portrait, square and
            // undefined orientations are all reported as not landscape.
            return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the bounds of the current window, which in multi-window setups can be smaller than the
     * physical display.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static IntPair currentWindowSize(Context context) {
        // A null context or a missing window manager both give 0 by 0 rather than null.
        if (context == null) {
            return new IntPair(0, 0);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 88));
        if (null != windowManager) {
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            Rect rect = metrics.getBounds();
            return new IntPair(rect.width(), rect.height());
        }
        return new IntPair(0, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static IntPair realDisplaySize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 253));
        if (null != windowManager) {
            Point point = new Point();
            // getRealSize reports the full display pixels without subtracting system decoration
            // areas.
            windowManager.getDefaultDisplay().getRealSize(point); //this takes in account the soft keys
            return new IntPair(point.x, point.y);
        }
        return new IntPair(0, 0);
    }

    public static boolean isEmulator(Context context) {
        // The checks run in sequence and stop at the first positive: two class lookups, then a
        // non-empty manifest metadata value, then five more class lookups. Any single hit makes
        // the result true.
        boolean flag = isClassPresent(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 163));
        if (!flag) {
            flag = isClassPresent(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 132));
        }

        if (!flag) {
            flag = !TextUtils.isEmpty(DeviceInfo.getMetaData(context, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 28)));
        }


        if (!flag) {
            flag = isClassPresent(StringDecoder.decode(new byte[]{}, 223));
        }
        if (!flag) {
            flag = isClassPresent(StringDecoder.decode(new byte[]{}, 146));
        }
        if (!flag) {
            flag = isClassPresent(StringDecoder.decode(new byte[]{}, 205));
        }
        if (!flag) {
            flag = isClassPresent(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 90));
        }
        if (!flag) {
            flag = isClassPresent(StringDecoder.decode(new byte[]{}, 207));
        }
        if (!flag) {
            flag = isClassPresent(StringDecoder.decode(new byte[]{}, 198));
        }
        return flag;
    }

    public static boolean isInMultiWindowMode(Activity activity) throws IllegalAccessException, InvocationTargetException {
        // Returns the result of NotchCompat.hasNotch for the activity; reflective exceptions from
        // that call propagate to the caller unchanged.
        return NotchCompat.hasNotch(activity);
    }

    public static String getDeviceType(Context context) {
        // Chooses between two decoded labels depending on whether DeviceInfo.isLargeScreen reports
        // a large screen.
        return DeviceInfo.isLargeScreen(context) ? StringDecoder.decode(new byte[]{}, 97) : StringDecoder.decode(new byte[]{}, 51);
    }

    public static String getWifiMacAddress(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only an interface whose name matches the decoded name, ignoring case, is used,
                // and the first match decides the result.
                if (!intf.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 119)))
                    continue;
                byte[] mac = intf.getHardwareAddress();
                // A matching interface with no hardware address yields the empty string, not the
                // decoded fallback.
                if (mac == null) {
                    return "";
                }
                StringBuilder buf = new StringBuilder();
                for (Byte aByte : mac) {
                    // Each byte is formatted with the decoded pattern; if the output ends in a
                    // colon, that colon is trimmed below.
                    buf.append(String.format(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 72), aByte));
                }
                if (buf.charAt(buf.length() - 1) == ':') {
                    return buf.substring(0, buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no interface matches or the enumeration throws.
        return app.codec.strings.StringDecoder.decodeString(new byte[]{}, 129);
    }

    public static String getMacAddress() {
        String wifiMac = StringDecoder.decode(new byte[]{}, 185);
        try {
            // Looks up the interface that owns the first non-loopback local address; if none is
            // found or anything throws, the decoded default in wifiMac is returned unchanged.
            byte[] mac = NetworkInterface.getByInetAddress(getLocalIpAddress()).getHardwareAddress();
            StringBuilder buf = new StringBuilder();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                String str = Integer.toHexString(mac[i] & 0xFF);
                // Single hex digits are padded. Byte 0x0A masks to 10, giving "a", and int 0 plus
                // "a" gives "0a"; byte -1 masks to 255, giving "ff". So bytes {0x0A, 0xFF} become
                // "0a:ff", then "0A:FF" after uppercasing.
                buf.append(str.length() == 1 ? 0 + str : str);
            }
            wifiMac = buf.toString().toUpperCase();
        } catch (Exception e) {
        }
        return wifiMac;
    }

    public static boolean isClassPresent(String className) {
        try {
            // Catching Throwable covers ClassNotFoundException as well as linkage and initializer
            // errors, and each miss prints a stack trace.
            Class.forName(className);
            return true;
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return false;
    }

    public static IntPair getDisplaySize(Context context) {
        if (context == null) {
            return new IntPair(0, 0);
        }
        // The value -1 marks "not measured" and survives only below SDK 21, because both helpers
        // return either real sizes or 0 by 0. Only there do display metrics supply the size. For
        // example, on SDK 29 the real display size is returned as is, and a missing window manager
        // gives 0 by 0 rather than the fallback.
        int[] result = {-1, -1};
        if (Build.VERSION.SDK_INT >= 30) {
            IntPair pair = currentWindowSize(context);
            result[0] = pair.getFirst();
            result[1] = pair.getSecond();
        } else if (Build.VERSION.SDK_INT >= 21) {
            IntPair pair = realDisplaySize(context);
            result[0] = pair.getFirst();
            result[1] = pair.getSecond();
        }
        if (result[0] == -1 || result[1] == -1) {
            return new IntPair(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        }
        return new IntPair(result[0], result[1]);
    }

    public static Rect getActivityVisibleRect(Activity activity) throws IllegalAccessException, InvocationTargetException {
        // Delegates to NotchCompat.getSafeAreaRect, whose reflective exceptions propagate to the
        // caller.
        return NotchCompat.getSafeAreaRect(activity);
    }

    public static IntPair getScreenSize(Context context) {
        IntPair sizePair = new IntPair(0, 0);
        // For an Activity, the decor view's visible frame excludes areas covered by system bars,
        // so it can be smaller than what getDisplaySize reports.
        if (context instanceof Activity) {
            // 获取当前Activity的窗口尺寸
            Rect rect = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            sizePair = new IntPair(rect.width(), rect.height());
        } else {
            // 尝试获取WindowManager的窗口尺寸
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 52));
            if (windowManager != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Uses the default display's metrics; if the window manager lookup returns null,
                // the initial 0 by 0 pair is returned.
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                sizePair = new IntPair(displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
        }
        return sizePair;
    }

    /**
     * 获取IP地址
     */
    private static InetAddress getLocalIpAddress() {
        // Returns the first non-loopback address whose host text lacks the decoded substring,
        // scanning interfaces in enumeration order; the result is null when none qualifies or a
        // SocketException occurs.
        InetAddress result = null;
        try {
            for (Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces(); networkInterfaceEnumeration.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                for (Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses(); inetAddressEnumeration.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (!inetAddress.getHostAddress().contains(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 37))) {
                            result = inetAddress;
                            // This break only leaves the address loop; the null check below stops
                            // the interface loop.
                            break;
                        }
                    }
                }
                if (result != null) {
                    break;
                }
            }
        } catch (SocketException socketException) {
            socketException.printStackTrace();
        }
        return result;
    }

    public static String getSystemProperty(String key) {
        // The empty string is the default when the lookup fails.
        return getSystemPropertyOrDefault(key, "");
    }

    public static String getSystemPropertyOrDefault(String key, String defaultValue) {
        String propertyValue = defaultValue;
        // The method name is decoded and resolved reflectively on Build as a declared method
        // taking one String. It is then made accessible and invoked statically with the key.
        String methodName = app.codec.strings.StringDecoder.decodeString(new byte[]{}, 198);
        try {
            Class<?> classType = Build.class;
            Method method = classType.getDeclaredMethod(methodName, String.class);
            method.setAccessible(true);
            propertyValue = (String) method.invoke(null, key);
        } catch (Throwable ignore) {
        }
        return propertyValue;
    }

    public static String getReleaseVersion() {
        // Returns the user-visible release string, which is distinct from the numeric SDK level
        // returned by the methods above.
        return Build.VERSION.RELEASE;
    }


}
