/*
 * Static helpers for screen sizes, bar heights and unit conversion, built on WindowManager,
 * Resources and DisplayMetrics. Each method reads fresh values from the passed Context and shares
 * no state, so calls can come in any order. The dp and sp conversions scale by density or
 * scaledDensity and round by adding 0.5 before truncating. Navigation bar presence starts from a
 * framework boolean resource. A system property read through reflection then overrides it when it
 * matches either of two values.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.mv.bl.StringDecoder;

import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * Throwing here blocks instances even when the constructor is reached by reflection.
     */
    private DisplayUtils() {
        throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 68));
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeString(new byte[]{}, 229));
        // Without a window manager the height is reported as -1.
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        // From API 17 getRealSize gives the full panel including system bars. Older versions fall
        // back to getSize, which covers only the app's usable area.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 81));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 把px转化为dp
     */
    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 and then casting rounds half up for non-negative values: 31px at density 2.0
        // gives 15.5 + 0.5 = 16.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 获取屏幕密度 dpi
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 把dp转化为px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dp * scale + 0.5f);
    }

    // 获取 DisplayMetrics 中的屏幕高度
    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 判断是否存在虚拟导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier(StringDecoder.decodeString(new byte[]{}, 14), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 2), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 133));
        // getIdentifier returns 0 when no such resource exists, which leaves the default false.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 205));
            Method m = systemPropertiesClass.getMethod(StringDecoder.decodeString(new byte[]{}, 6), String.class);
            // Any exception from the reflective lookup or call is swallowed, so the resource
            // answer stands. A property value that matches neither string also leaves it
            // unchanged.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, StringDecoder.decodeString(new byte[]{}, 160));
            if (StringDecoder.decodeString(new byte[]{}, 159).equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if (app.codec.strings.StringDecoder.decodeString(new byte[]{}, 147).equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    /**
     * 把px转化为sp
     */
    public static int pxToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 42px at scaledDensity 3.0 gives 14 + 0.5, truncated to 14sp. The inputs and the
        // result are also printed to standard output.
        int sp = (int) (px / scaledDensity + 0.5f);
        System.out.println(StringDecoder.decodeString(new byte[]{}, 179) + px + app.codec.strings.StringDecoder.decodeString(new byte[]{}, 32) + scaledDensity + StringDecoder.decodeString(new byte[]{}, 222) + sp);
        return sp;
    }

    // 获取手机屏幕的宽度
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 15));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The width comes from getMetrics, so it is the app's usable width rather than the real
        // panel width.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        return widthPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        boolean hasNavigationKey = vc.hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A permanent menu key or a hardware back key is taken to mean physical navigation, so the
        // height is 0.
        if (hasNavigationKey || hasBackKey) {
            return 0;
        }
        Resources resources = context.getResources();
        int result = 0;
        int resourceId = resources.getIdentifier(StringDecoder.decodeString(new byte[]{}, 155), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 217), StringDecoder.decodeString(new byte[]{}, 239));
        // If the dimension is not found, resourceId is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException to the caller, unlike in getStatusBarHeight.
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 把sp转化为px
     */
    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (sp * scaledDensity + 0.5f);
        System.out.println(StringDecoder.decodeString(new byte[]{}, 174) + sp + app.codec.strings.StringDecoder.decodeString(new byte[]{}, 33) + scaledDensity
                + StringDecoder.decodeString(new byte[]{}, 159) + px);
        return px;
    }

    // 获取状态栏的高度
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 40), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 27), app.codec.strings.StringDecoder.decodeString(new byte[]{}, 156));
        int result = 0;
        // A lookup failure is caught and the height stays 0.
        try {
            result = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
        }
        return result;
    }

    public static int getSoftKeyHeight(Context cx) {
        WindowManager wm = (WindowManager) cx.getSystemService(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 33));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int result = 0;
        try {
            Method mGetDisplayMetrics = Class.forName(StringDecoder.decodeString(new byte[]{}, 105)).getMethod(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 191), DisplayMetrics.class);
            mGetDisplayMetrics.invoke(display, dm);
            // The reflective call fills dm, and the default display's getHeight is subtracted from
            // its heightPixels: 2340 - 2210 gives 130px. Any reflection failure prints its stack
            // trace and returns 0.
            result = dm.heightPixels - wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
/**
 * 屏幕相关的常用辅助类
 */
