/*
 * Works out the screen area covered by a display cutout as SafeInsets, in pixels. getInsets uses
 * the platform DisplayCutout API on API 28 and later. Below that it tries three reflection- or
 * feature-based probes in turn and takes the first non-null answer, and each probe gives only a
 * top inset. The probe helpers catch their exceptions and report false or a default value instead
 * of throwing.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.codec.TextDecoder;
import app.log.dispatch.SafeInsets;

import com.mv.bl.StringDecoder;

import java.lang.reflect.Method;

public class ScreenInsets {

    public static SafeInsets getInsets(Activity activity) {
        // On API 28 and later the fallbacks are never tried, so a null cutout result is returned
        // directly.
        if (Build.VERSION.SDK_INT >= 28) {
            return getDisplayCutoutInsets(activity);
        }

        SafeInsets reflectedInsets = getReflectedInsets(activity);
        if(null != reflectedInsets){
            return reflectedInsets;
        }
        
        SafeInsets featureInsets = getFeatureInsets(activity);
        if(null != featureInsets){
            return featureInsets;
        }
        
        SafeInsets legacyInsets = getLegacyInsets(activity);
        if(null != legacyInsets){
            return legacyInsets;
        }
        
        return null;
    }

    public static SafeInsets getLegacyInsets(Context context){
        // Only a top inset is reported, equal to the status bar height.
        if(hasNotchProperty(context)){
            float top = getStatusBarHeight(context);
            return new SafeInsets(0, top, 0, 0);
        }
        return null;
    }

    public static SafeInsets getDisplayCutoutInsets(Activity activity){
        // getRootWindowInsets returns null until the view is attached to a window, so calling this
        // too early yields null.
        View decorView = activity.getWindow().getDecorView();
        if(Build.VERSION.SDK_INT >= 28) {
            WindowInsets insets = decorView.getRootWindowInsets();
            if (null != insets) {
                DisplayCutout displayCutout = insets.getDisplayCutout();
                if(null != displayCutout){
                    float left = displayCutout.getSafeInsetLeft();
                    float top = displayCutout.getSafeInsetTop();
                    float right = displayCutout.getSafeInsetRight();
                    float bottom = displayCutout.getSafeInsetBottom();

                    return new SafeInsets(left, top, right, bottom);
                }
            }
        }

        return null;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks the dimension up by name through getIdentifier; a result of 0 means not found and
        // leaves the height at 0.
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decodeString(new byte[]{}, 232), StringDecoder.decodeString(new byte[]{}, 176), TextDecoder.decode(new byte[]{}, 183));
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean hasNotchProperty(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            // Loads a class by name at runtime; any failure, including a missing class or a
            // non-Boolean result, lands in the catch and gives false.
            Class featureClass = cl.loadClass(StringDecoder.decodeString(new byte[]{}, 243));
            Method[] methods = featureClass.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            int i = 0;
            // Scans the declared methods for the first whose name matches case-insensitively and
            // invokes it statically with the argument 32, returning its Boolean; if none matches,
            // the loop ends and false is returned.
            while (i < methods.length) {
                Method method = methods[i];
                if (method == null || !method.getName().equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 107))) {
                    i++;
                } else {
                    Object result = method.invoke(featureClass, new Object[]{Integer.valueOf(32)});
                    return ((Boolean) result).booleanValue();
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasNotchFeature(Context context) {
        // Asks the PackageManager for a named system feature, with no reflection involved.
        return context.getPackageManager().hasSystemFeature(TextDecoder.decode(new byte[]{}, 63));
    }

    public static SafeInsets getFeatureInsets(Context context){
        if(hasNotchFeature(context)){
            float top = ScreenInsets.getStatusBarHeight(context);
            return new SafeInsets(0, top, 0, 0);
        }
        return null;
    }

    public static boolean hasSystemFlag(Context context){
        Class flagClass;
        try {
            flagClass = context.getClassLoader().loadClass(TextDecoder.decode(new byte[]{}, 127));
            Method get = flagClass.getMethod(TextDecoder.decode(new byte[]{}, 150), String.class, int.class);
            // Calls a static (String, int) method with a default of 0; only a result of exactly 1
            // counts as true.
            int ret = (int) get.invoke(flagClass, TextDecoder.decode(new byte[]{}, 65), 0);
            return (ret == 1);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // Errors are swallowed without logging.
        }
        return false;
    }

    public static boolean isNotchEnabled(Context context) {
        Class notchClass;
        try {
            notchClass = context.getClassLoader().loadClass(StringDecoder.decodeString(new byte[]{}, 109));
            Method get = notchClass.getMethod(StringDecoder.decodeString(new byte[]{}, 52));
            // Invokes a static no-argument method and unboxes its result; a null result would
            // throw during unboxing and be caught, giving false.
            boolean ret = (boolean) get.invoke(notchClass);
            return ret;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // Errors are swallowed without logging.
        }
        return false;
    }

    public static int[] getCutoutRect(Context context){
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> notchSizeClass = cl.loadClass(StringDecoder.decodeString(new byte[]{}, 33));
            Method getNotchSize = notchSizeClass.getMethod(StringDecoder.decodeString(new byte[]{}, 23));
            // The returned array is passed back as it is, possibly null or short, and the caller
            // checks its length.
            int[] ret = (int[]) getNotchSize.invoke(notchSizeClass);
            return ret;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // Errors are swallowed without logging.
        }
        // On failure a two-element zero array is returned, so getReflectedInsets would then report
        // a top inset of 0.
        return new int[]{0, 0};
    }

    public static SafeInsets getReflectedInsets(Context context){
        boolean bHasNotchInScreen = isNotchEnabled(context);
        if (bHasNotchInScreen) {
            int[] notchSize = getCutoutRect(context);
            // Index 1 becomes the top inset: for {120, 80} the result is SafeInsets(0, 80, 0, 0).
            if (notchSize != null && notchSize.length >= 2) {
                float top = notchSize[1];
                return new SafeInsets(0, top, 0, 0);
            }
        }
        return null;
    }
}
