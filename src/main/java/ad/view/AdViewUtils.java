package ad.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告视图的摘除、回收与屏幕方向判断
 */
public final class AdViewUtils {
    /** 最短边小于此 dp 视为小屏 */
    private static final int SMALL_SCREEN_DP = 360;

    private AdViewUtils() {
    }

    /** 从父布局摘下 */
    public static void removeView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void detach(View view) {
        removeView(view);
    }

    public static void detachView(View view) {
        removeView(view);
    }

    /** 清空子视图 */
    public static void clear(ViewGroup group) {
        if (group != null) {
            group.removeAllViews();
        }
    }

    /** 摘下并清空，不再使用 */
    public static void recycleView(View view) {
        removeView(view);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape(Context context) {
        return !isPortrait(context);
    }

    /** 最短边不小于 600dp 视为平板 */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isSmallScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < SMALL_SCREEN_DP;
    }
}
