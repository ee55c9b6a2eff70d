package app.sdk.core.base.display;

import android.content.Context;

/**
 * dp 与 px 的换算，按屏幕密度四舍五入
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    /** 视图宽度（px）折成 dp */
    public static int convertWidth(Context context, int widthPx) {
        return pxToDp(context, widthPx);
    }
}
