/*
 * Sets status-bar color, transparency and the darkness of status-bar text and icons on an
 * Activity's window, and reads the status-bar height from resources. setStatusBarDarkMode picks a
 * mode from the SDK level and RomUtils checks, then applyDarkMode dispatches to setLightStatusBar,
 * setFlymeDarkMode or setMiuiDarkMode. The last two use reflection with decoded field and method
 * names and return false on any failure. Coloring on SDK 19 and 20 goes through
 * setTransparentStatusBar and a SystemBarTintManager. No state is kept between calls.
 */
package app.util.window;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.codec.strings.text.decode.TextDecoder;

import com.mv.bl.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 统一处理的导航栏和状态栏<br>
 * 当前支持的设备有 MIUI 小米、MEIZU 魅族、ANDROID M 及以上版本<br>
 *
 */
public class StatusBarUtils {

    /**
     * Read by applyDarkMode; any value other than MODE_MIUI and MODE_FLYME, including
     * MODE_ANDROID_M, takes the setLightStatusBar path.
     */
    public static final int MODE_MIUI = 0;
    public static final int MODE_FLYME = 1;
    public static final int MODE_ANDROID_M = 3;


    /**
     * 设置状态栏背景颜色<br>
     * 5.0及以上直接设置状态栏颜色,4.4 先使状态栏透明再用 {@link SystemBarTintManager} 着色
     *
     * @param act
     * @param colorOnTop
     */
    public static void setStatusBarColor2(Activity act, int colorOnTop) {

        // On SDK 21 and up the window color is set directly; below SDK 19 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上
            act.getWindow().setStatusBarColor(colorOnTop);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4
            setTransparentStatusBar(act);

            // Created after the bar has been made translucent; the manager is not stored, so each
            // call builds a new one.
            SystemBarTintManager tintManager = new SystemBarTintManager(act);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(colorOnTop);
        }

    }


    /**
     * 设置状态栏字体及图标的深色模式,对 ANDROID M 及以上、MIUI 和 Flyme 有效
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {

        int mode;
        // 设置状态栏字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // SDK 23 and up always takes the platform path, even where RomUtils would match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mode = MODE_ANDROID_M;
            } else {
                if (RomUtils.isMiui()) {
                    // 修改 MIUI 状态栏字体颜色
                    mode = MODE_MIUI;
                } else if (RomUtils.isFlyme()) {
                    //修改 魅族状态栏字体颜色
                    mode = MODE_FLYME;
                } else {
                    // 其他情况
                    return false;
                }
            }
            // The result of applyDarkMode is ignored, so true here means only that a mode was
            // chosen.
            applyDarkMode(activity, mode, dark);
            return true;
        }
        return false;
    }

    /**
     * 设置状态栏,黑色字体;只在 ANDROID M 及以上版本有效
     *
     * @return boolean 成功执行返回true
     */
    public static boolean setLightStatusBar(Activity activity, boolean dark) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (dark) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                // The visibility is written back only when the flag actually changes; true is
                // returned either way.
                if (decorView.getSystemUiVisibility() != vis) {
                    decorView.setSystemUiVisibility(vis);
                }
                return true;
            }
        }
        return false;
    }


    /**
     * @param ctx
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context ctx) {
        int sbHeight = 0;
        // 获得状态栏高度
        int resourceId = ctx.getResources().getIdentifier(StringDecoder.decodeString(new byte[]{}, 73), TextDecoder.decode(new byte[]{}, 161), StringDecoder.decodeString(new byte[]{}, 78));
        // getIdentifier gives 0 when nothing matches, leaving the height at 0.
        if (resourceId > 0) {
            sbHeight = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        return sbHeight;
    }

    public static boolean setFlymeDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField(TextDecoder.decode(new byte[]{}, 213));
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField(TextDecoder.decode(new byte[]{}, 223));
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit comes from a static field (null receiver) and is merged into an instance
            // field of the window params: with value 0b0101 and bit 0b0010, dark gives 0b0111 and
            // light leaves 0b0101.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // setAttributes applies the changed params to the window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean setMiuiDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            Class<?> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName(StringDecoder.decodeString(new byte[]{}, 226));
            // The flag is read from a class loaded by a decoded name; for a static field the Class
            // object passed to getInt is ignored as receiver.
            int darkModeFlag = layoutParams.getField(StringDecoder.decodeString(new byte[]{}, 177)).getInt(layoutParams);
            // The method is looked up on the window's concrete class and invoked with (flag, flag)
            // when dark and (0, flag) otherwise.
            Method extraFlagField = clazz.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 58), int.class, int.class);
            //修改 MIUI 状态栏字体颜色
            extraFlagField.setAccessible(true);
            if (dark) {
                //开启miui的字体黑色
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                //还原成白色
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param ctx
     * @param isAddPadding 是否让 {@code contentView} 的第一个子布局适应系统窗口
     */
    public static void setContentFitsSystemWindows(Activity ctx, boolean isAddPadding) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) ctx.findViewById(android.R.id.content);
            // The content view is cast to ViewGroup and only its first child is changed; with no
            // children nothing happens.
            if (contentView.getChildCount() > 0) {
                ViewGroup rl = (ViewGroup) contentView.getChildAt(0);
                if (rl != null) {
                    rl.setFitsSystemWindows((isAddPadding ? true : false));
                }
            }

        }
    }


    /**
     * 按模式设置状态栏字体及图标颜色
     *
     * @param around   需要设置的 {@code Activity}
     * @param darkMode {@link #MODE_MIUI}、{@link #MODE_FLYME} 或其他(使用 ANDROID M 方式)
     * @param isDark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean applyDarkMode(Activity around, int darkMode, boolean isDark) {

        // Dispatch by mode code; unknown codes fall through to the platform flag.
        switch (darkMode) {
            case MODE_FLYME:
                return setFlymeDarkMode(around, isDark);
            case MODE_MIUI:
                return setMiuiDarkMode(around, isDark);
            default:
                return setLightStatusBar(around, isDark);
        }
    }


    /**
     * 取消全屏,并让窗口内容布局在整个屏幕内且不受限制
     *
     * @param around
     */
    public static void setDrawsSystemBarBackground(Activity around) {
        // FLAG_FULLSCREEN is cleared through the params, then the two layout flags let content
        // extend under the system bars.
        WindowManager.LayoutParams win1 = around.getWindow().getAttributes();
        win1.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        around.getWindow().setAttributes(win1);
        around.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        around.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    /**使状态栏透明
     */
    public static void setTransparentStatusBar(Activity around) {
        // On SDK 21 and up the layout flags let content sit under the bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the transparent status-bar color to
        // take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = around.getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = around.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // On SDK 19 and 20 the translucent-status flag is added to the current window params.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
    }
}
