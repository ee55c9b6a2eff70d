/*
 * Static helpers that read screen size, density and system-bar facts from the Android display and
 * resources, and convert between dp, sp and pixels. Size readers get a window service, fill a
 * fresh DisplayMetrics from the default display and return one field of it. Converters scale by
 * density or scaledDensity and round by adding 0.5 before truncating to int. Two methods rely on
 * reflection with decoded names, and the navigation-bar methods combine key checks, resource
 * lookups and a system property. No state is kept, so calls can come in any order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.codec.strings.text.decode.TextDecoder;

import com.mv.bl.StringDecoder;

import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * Throwing here means even a reflective call to the constructor fails, so the class only ever
     * serves its static methods.
     */
    private DisplayUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException(StringDecoder.decodeString(new byte[]{}, 226));
    }

    public static int getScreenWidth(Context ctx) {
        // The service name comes from a decoder and the result is cast to WindowManager, so any
        // other service object would throw ClassCastException.
        WindowManager wm = (WindowManager) ctx.getSystemService(TextDecoder.decode(new byte[]{}, 252));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕真实高度与显示高度之差
     */
    public static int getRealScreenHeight(Context ctx) {
        // Stays 0 when any reflective step fails, so callers get 0 instead of an exception.
        int ret = 0;
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decodeString(new byte[]{}, 161));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            // The class and method are found by decoded names and the method must take a single
            // DisplayMetrics; invoking it fills dm in place.
            Class c = Class.forName(TextDecoder.decode(new byte[]{}, 102));
            Method method = c.getMethod(TextDecoder.decode(new byte[]{}, 233), DisplayMetrics.class);
            method.invoke(display, dm);
            // Subtracts the height from getHeight from the height the reflected call wrote, e.g.
            // 2340 − 2200 gives 140 pixels.
            ret = dm.heightPixels - wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static int getDensityDpi(Context ctx) {
        return ctx.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 根据dp转换像素
     *
     * @param ctx
     * @param dp
     * @return px
     */
    public static int dp2px(Context ctx, float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: density 2.75 and 10 dp
        // give 27.5 + 0.5 = 28. Negative inputs are truncated toward zero instead.
        return (int) (ctx.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * 获取导航栏高度(如果有导航栏)
     *
     * @return
     */
    public static int getNavigationBarHeight(Context ctx) {
        // A bar height is looked up only when neither a permanent menu key nor a back key is
        // reported; otherwise the result is 0.
        boolean hasMenuKey = ViewConfiguration.get(ctx).hasPermanentMenuKey();
        // 既没有返回键也没有菜单键时才认为有导航栏
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) && !hasMenuKey) {
            Resources resources = ctx.getResources();
            // Name, type and package for the lookup are decoded; there is no id check here, so a
            // lookup that finds nothing reaches getDimensionPixelSize with id 0.
            int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 25), StringDecoder.decodeString(new byte[]{}, 58), StringDecoder.decodeString(new byte[]{}, 201));
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断是否有导航栏
     *
     * @param context
     * @return True or False
     */
    public static boolean hasNavigationBar(Context context) {

        // Used as the answer when neither the resource nor the property decides.
        boolean hasSoftwareKeys = false;

        // 先获取配置文件中有无虚拟按键
        Resources resources = context.getResources();
        int id = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 214), TextDecoder.decode(new byte[]{}, 95), StringDecoder.decodeString(new byte[]{}, 227));
        // getIdentifier returns 0 when nothing matches, so only a found id is read.
        if (id > 0) {
            hasSoftwareKeys = resources.getBoolean(id);
        }

        // 再获取厂商设置，看看是否有虚拟按键
        try {
            // A static getter found by decoded names is invoked with a decoded key; the receiver
            // argument is ignored for a static method.
            Class<?> systemPropertiesClass = Class.forName(TextDecoder.decode(new byte[]{}, 164));
            Method method = systemPropertiesClass.getMethod(TextDecoder.decode(new byte[]{}, 93), String.class);
            String navBarOverride = (String) method.invoke(systemPropertiesClass, StringDecoder.decodeString(new byte[]{}, 17));
            // Two decoded values override the resource result, the first forcing false and the
            // second true; null or any other value keeps it.
            if (TextDecoder.decode(new byte[]{}, 13).equals(navBarOverride)) {
                hasSoftwareKeys = false;
            } else if (StringDecoder.decodeString(new byte[]{}, 222).equals(navBarOverride)) {
                hasSoftwareKeys = true;
            }
        } catch (Exception e) {
        }

        return hasSoftwareKeys;
    }

    /**
     * 获取DisplayMetrics
     *
     * @param activity
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        // Like getScreenWidth, but hands back the whole filled DisplayMetrics for an Activity.
        WindowManager wm = (WindowManager) activity.getSystemService(TextDecoder.decode(new byte[]{}, 158));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(StringDecoder.decodeString(new byte[]{}, 13));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 将数值乘以 scaledDensity 后四舍五入
     *
     * @param ctx
     * @param sp
     * @return
     */
    public static int sp2px(Context ctx, float sp) {
        // scaledDensity includes the user font scale, so 14 sp at 3.0 gives 42 + 0.5 = 42.5,
        // truncated to 42.
        float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (sp * fontScale + 0.5f);
        // Every call writes the input, scale and result to standard output with decoded labels.
        System.out.println(StringDecoder.decodeString(new byte[]{}, 188) + sp + StringDecoder.decodeString(new byte[]{}, 228) + fontScale + TextDecoder.decode(new byte[]{}, 129) + px);
        return px;
    }

    /**
     * 根据px转换dp
     *
     * @param ctx
     * @param px
     * @return dp
     */
    public static int px2dp(Context ctx, float px) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Inverse of dp2px with the same rounding: 84 px at density 3.0 gives 28 + 0.5 = 28.5,
        // truncated to 28.
        return (int) (px / scale + 0.5f);
    }

    /**
     * 将数值除以 scaledDensity 后四舍五入
     *
     * @param ctx
     * @param px
     * @return
     */
    public static int px2sp(Context ctx, float px) {
        float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        // 42 px at scaledDensity 3.0 gives 14 + 0.5 = 14.5, truncated to 14.
        int sp = (int) (px / fontScale + 0.5f);
        System.out.println(StringDecoder.decodeString(new byte[]{}, 84) + px + TextDecoder.decode(new byte[]{}, 51) + fontScale + StringDecoder.decodeString(new byte[]{}, 117) + sp);
        return sp;
    }
}
