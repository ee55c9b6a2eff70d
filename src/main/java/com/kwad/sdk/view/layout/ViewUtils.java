/*
 * Converts between density units and pixels, reads screen, status bar and content sizes, and
 * resizes or positions views from their parent's measured size and a media aspect ratio. Most
 * members are independent static helpers that read the Context's DisplayMetrics or a view's
 * LayoutParams. The view-resizing ones return early on a null view, a zero media size, a missing
 * parent or a parent not yet laid out, and otherwise write new LayoutParams. Two static fields
 * hold state shared by all callers: the status bar height, cached after its first positive lookup,
 * and the time of the last click. setEllipsizedTextWithImage measures text with the TextView's
 * paint, trims it to fit maxLines and spans a bitmap onto its final character.
 */
package com.kwad.sdk.view.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.utils.ReflectionUtils;
import com.mv.bl.StringDecoder;

import protect.strings.codec.runtime.core.StringCodec;

public final class ViewUtils {

    /**
     * Status bar height in pixels. It is 0 until getStatusBarHeight first finds a positive value;
     * after that it is returned for every context without being read again.
     */
    private static int cachedStatusBarHeight;

    /**
     * uptimeMillis of the previous isFastClick call, shared by every caller in the process.
     */
    private static long lastClickTime;

    /**
     * Reports whether this call came less than 500 ms after the previous one. The timestamp is
     * updated on both branches, so a steady run of taps, each under 500 ms apart, keeps returning
     * true. Example: calls at 1000 and 1400 give true for the second; a third call at 2000 gives
     * false.
     */
    public static boolean isFastClick() {
        long curTime = SystemClock.uptimeMillis();
        if (Math.abs(curTime - lastClickTime) < 500) {
            lastClickTime = curTime;
            return true;
        } else {
            lastClickTime = curTime;
            return false;
        }
    }

    /**
     * Tests the view's system UI layout flag, unlike isActivityFullScreen, which tests the
     * window's FLAG_FULLSCREEN.
     */
    public static boolean isFullScreen(View v) {
        return (v.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    /**
     * Does nothing for a null view or one without a parent. Otherwise it sets both dimensions to
     * MATCH_PARENT and reapplies the params so that layout is requested.
     */
    public static void setMatchParent(View view) {
        if (view == null) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }

    /**
     * Center in window coordinates: the window location plus half the size, using integer
     * division. Example: a view at (100, 200) with size 301x50 gives (250, 225). Before layout the
     * size is 0, so the top-left corner is returned.
     */
    @Nullable
    public static int[] getViewCenter(View view) {
        if (view == null) {
            return null;
        }

        int[] center = new int[2];
        view.getLocationInWindow(center);

        int width = view.getWidth();
        int height = view.getHeight();

        center[0] += width / 2;
        center[1] += height / 2;

        return center;
    }

    /**
     * 获取view所使用的gravity
     * @param view view
     * @return 如果view的LayoutParams是FrameLayout.LayoutParams，则返回其gravity；否则：返回0
     */
    public static int getGravity(View view) {
        if (view == null) {
            return 0;
        }

        ViewGroup.LayoutParams lParams = view.getLayoutParams();
        if (lParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) lParams;
            return flParams.gravity;
        }

        return 0;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncation. Example: at density 2.75, 25 dip gives
     * 68.75 + 0.5 = 69.25, so 69.
     */
    public static int dip2px(Context context, float dip) {
        final Resources resources = context.getResources();
        return (int) (dip * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Takes the pixel height from getStatusBarHeight and converts it back to dip with px2dip.
     */
    public static int getStatusBarDp(@Nullable Context context) {
        int status = getStatusBarHeight(context);
        return px2dip(context, status);
    }

    @Deprecated
    public static int getRealScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }

        // The service name comes from StringDecoder and the result is cast to WindowManager. From
        // API 17, getRealMetrics includes system decoration areas; older versions fall back to
        // getMetrics.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 188));
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        return metrics.heightPixels;
    }

    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 将sp值转换为px值
     */
    public static int sp2px(Context context, float sp) {
        // Unlike dip2px, this goes through toPx, so a nonzero sp never rounds to 0 px.
        return toPx(TypedValue.COMPLEX_UNIT_SP, sp, context);
    }

    /**
     * android.R.id.content is the frame that holds the activity's set content, so its size
     * excludes the window decor.
     */
    private static View getContentView(@NonNull Window window) {
        View decorView = window.getDecorView();
        return decorView.findViewById(android.R.id.content);
    }

    public static boolean isActivityFullScreen(Activity act) {
        final Window window = act.getWindow();
        return isWindowFullScreen(window);
    }

    private static View getActivityContentView(@NonNull Activity activity) {
        Window window = activity.getWindow();
        return getContentView(window);
    }

    public static int getDimenPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Returns 0 before the content view has been laid out.
     */
    public static int getContentHeight(@NonNull Activity activity) {
        View content = getActivityContentView(activity);
        return content.getHeight();
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int id) {
        Resources resources = context.getResources();
        return resources.getColor(id);
    }

    @Deprecated
    public static int getScreenHeight(@Nullable Context context) {
        if (context == null) {
            return 0;
        }

        // getMetrics gives the app's display area, which can be smaller than the value from
        // getRealScreenHeight.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 163));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }

    @Deprecated
    public static int getScreenWidth(@Nullable Context context) {
        if (context == null) {
            return 0;
        }

        WindowManager wm = (WindowManager) context.getSystemService(StringCodec.decode(new byte[]{}, 239));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * Lookup order: the cache, then a resource found by name through getIdentifier, then an
     * Integer read through ReflectionUtils, then 25 dip. With a null context and an empty cache it
     * returns 0 and caches nothing.
     */
    public static int getStatusBarHeight(@Nullable Context context) {
        if (cachedStatusBarHeight > 0) {
            return cachedStatusBarHeight;
        }

        if (context == null) {
            return cachedStatusBarHeight;
        }

        int resourceId = context.getResources().getIdentifier(StringCodec.decode(new byte[]{}, 63),
                StringCodec.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 216));
        if (resourceId > 0) {
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Any failure here is printed and swallowed, including a null field value or a missing
            // resource, so the 25 dip fallback below still applies.
            try {
                // 通过反射读取资源id
                Integer dimenId = (Integer) ReflectionUtils.getField(StringDecoder.decode(new byte[]{}, 50),
                        StringCodec.decode(new byte[]{}, 178));
                cachedStatusBarHeight = context.getResources().getDimensionPixelSize(dimenId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (cachedStatusBarHeight <= 0) {
            // 取不到，就直接取默认的
            cachedStatusBarHeight = ViewUtils.dip2px(context, 25);
        }
        return cachedStatusBarHeight;
    }

    /**
     * A height of 0 is ignored, so this cannot collapse a view. Negative constants such as
     * MATCH_PARENT are applied as given.
     */
    public static void setHeight(View view, int height) {
        if (view == null) {
            return;
        }
        if (height == 0) {
            return;
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Only FrameLayout params carry gravity; other params are left unchanged. The params object is
     * mutated in place, and no relayout is requested here.
     */
    public static void setGravity(View view, int gravity) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams lParams = view.getLayoutParams();
        if (lParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) lParams;
            flParams.gravity = gravity;
        }
    }

    /**
     * Inverse of dip2px with the same rounding. Example: 69 px at density 2.75 gives 25.09 + 0.5,
     * so 25.
     */
    public static int px2dip(Context context, float px) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        return (int) ((px / metrics.density) + 0.5f);
    }

    /**
     * Rounds half away from zero, then keeps the sign for small nonzero inputs. Example: 0.3 sp at
     * scaled density 1 gives 0.3, which rounds to 0; since the value is positive it returns 1. An
     * input of -0.3 returns -1, and 0 returns 0.
     */
    private static int toPx(int unit, float value, Context context) {
        final Resources res = context.getResources();
        final float ret = TypedValue.applyDimension(unit, value, res.getDisplayMetrics());
        // 保证有值的情况，不可能为零
        int result = (int) (ret >= 0 ? ret + 0.5f : ret - 0.5f);
        if (result != 0) {
            return result;
        } else if (value == 0) {
            return 0;
        } else if (value > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    private static boolean isWindowFullScreen(Window window) {
        final WindowManager.LayoutParams attrs = window.getAttributes();
        return (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 根据ratio 调整高度，尽可能的展示其全部内容
     */
    public static void fitInParentByRatio(View view, int w, int h) {
        // The media fills the parent when a landscape parent holds wider media or a portrait
        // parent holds taller media. Otherwise it is letterboxed along the parent's longer side.
        // Example: a 1080x1920 parent with 1920x1080 media gives width 1080 and height 0.5625 *
        // 1080 = 607.5, truncated to 607. Square media takes the height-fit branch in a landscape
        // parent and the width-fit branch in a portrait parent.
        if (view == null) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (parentWidth > parentHeight) {
            // 横屏
            if (w > h) {
                // 横屏视频，占满范围
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // 竖屏视频
                lp.width = (int) ((w * 1.0f / h) * parentHeight);
                lp.height = parentHeight;
            }
        } else {
            // 竖屏
            if (h > w) {
                // 竖屏视频，占满范围
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // 横屏视频
                lp.width = parentWidth;
                lp.height = (int) ((h * 1.0f / w) * parentWidth);
            }
        }
        view.setLayoutParams(lp);
    }

    // 宽大于高时按父视图宽度适配, 否则按父视图高度适配
    public static void fillParentByRatio(View view, int w, int h) {
        // Example: a 1080x1920 parent with 720x1280 media gives width 0.5625 * 1920 = 1080 and
        // height 1920; 1280x720 media gives width 1080 and height 607. Square media fits the
        // parent height, so its width can exceed a landscape parent.
        if (view == null) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (w > h) {
            lp.width = parentWidth;
            lp.height = (int) ((h * 1.0f / w) * parentWidth);
        } else {
            lp.width = (int) ((w * 1.0f / h) * parentHeight);
            lp.height = parentHeight;
        }

        view.setLayoutParams(lp);
    }

    public static int getContentWidth(@NonNull Activity activity) {
        View content = getActivityContentView(activity);
        return content.getWidth();
    }

    // 下边距固定设为0
    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        // Views whose params are not margin params are left untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, 0);
            view.requestLayout();
        }
    }

    /**
     * Height-fit is used only for a landscape parent with portrait or square media; every other
     * case fits the parent width. Example: a 1920x1080 parent with 720x1280 media gives width
     * 0.5625 * 1080 = 607 and height 1080.
     */
    public static void fitInParentByRatioLandscape(View view, int w, int h) {
        if (view == null) {
            return;
        }
        if (w == 0 || h == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (parentWidth > parentHeight && (w <= h)) {
            // 横屏
            // 竖屏视频
            lp.width = (int) ((w * 1.0f / h) * parentHeight);
            lp.height = parentHeight;
        } else {
            // 竖屏
            // 横屏视频
            lp.width = parentWidth;
            // 控制按照比例展示整个视频画面
            lp.height = (int) ((h * 1.0f / w) * parentWidth);
        }
        view.setLayoutParams(lp);
    }

    public static void setOnClickListeners(
            View.OnClickListener onClickListener, View... views) {
        // views must not contain null entries; each one gets the same listener instance.
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    public static View inflateView(ViewGroup viewGroup, int layoutId, boolean attachToRoot) {
        // When inflate is called with attach true, it returns the root viewGroup rather than the
        // inflated child.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(layoutId, viewGroup, true);
        return view;
    }

    /**
     * Scales the view to cover the parent: one side matches the parent and the other side matches
     * or overflows. Example: a 1080x1920 parent (ratio 1.78) with 1280x720 media (ratio 0.5625)
     * takes the else branch, giving height 1920 and width 1920 / 0.5625 = 3413.
     */
    public static void scaleToParentRatio(final View view, final float mediaWidth,
                                          final float mediaHeight) {
        if (view == null) {
            return;
        }
        if (mediaWidth == 0 || mediaHeight == 0) {
            return;
        }

        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }

        float parentWidth = parent.getWidth();
        float parentHeight = parent.getHeight();
        if (parentWidth == 0 || parentHeight == 0) {
            return;
        }

        float mediaRatio = mediaHeight / mediaWidth;
        float parentRatio = parentHeight / parentWidth;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (mediaRatio > parentRatio) {
            lp.width = (int) parentWidth;
            lp.height = (int) (parentWidth * mediaRatio);
        } else {
            lp.height = (int) parentHeight;
            lp.width = (int) (parentHeight / mediaRatio);
        }

        view.setLayoutParams(lp);
    }

    /**
     * 填充TextView, 处理文字过多的情况, 由于最后一个文字的下面要放置一个图标,所以要进行截取
     *
     * @param textView     要替换文字的TextView
     * @param sourceString 原始的文字
     */
    public static void setEllipsizedTextWithImage(TextView textView, String sourceString, Bitmap flagBitmap) {
        // The decoded end string is appended before measuring, so its width counts against the
        // space the whole text needs.
        String endString = StringCodec.decode(new byte[]{}, 102);
        sourceString += endString;

        TextPaint textPaint = textView.getPaint();

        //计算文字高度
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The height is ceil(descent - top) plus 2 px, and the flag is scaled to this height
        // keeping its aspect. Example: a 60x30 bitmap with fontHeight 40 becomes 80 px wide, with
        // its bounds starting 1 dip below the top.
        int fontHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;

        //计算flag的尺寸
        BitmapDrawable flagDrawable = new BitmapDrawable(textView.getContext().getResources(), flagBitmap);
        int newFlagWidth = flagDrawable.getIntrinsicWidth() * fontHeight / flagDrawable.getIntrinsicHeight();
        flagDrawable.setBounds(0, ViewUtils.dip2px(textView.getContext(), 1), newFlagWidth, fontHeight);
        int width = textView.getWidth();
        float textPaintWidth = textPaint.measureText(sourceString);

        // Trimming runs only when the text, measured as a single line, is wider than the view. The
        // width is 0 before layout, so any nonempty text then enters the loop.
        if (textPaintWidth > width) {
            int endIndex = 1;
            int lines = 1;
            int lastEndIndex = 0;
            boolean moreLine = false;
            // lastEndIndex marks where the current line starts, and endIndex grows one character
            // at a time while the line still fits. On overflow, the next line starts at the
            // character that overflowed. On the last allowed line, the flag, the end string and
            // another decoded string must also fit; if they don't, endIndex steps back and
            // moreLine is set. Once they fit after a step back, the text is cut at endIndex and a
            // decoded marker plus the end string are appended. The continue jumps to the while
            // condition.
            do {
                float measureWidth = textPaint.measureText(sourceString.substring(lastEndIndex, endIndex));
                if (measureWidth < width) {//可以测量出来就在对应的行上操作
                    if (lines == textView.getMaxLines()) {//最后一行
                        float withFlagWidth = measureWidth + newFlagWidth;
                        if (!(textPaint.measureText(endString) + withFlagWidth < width)
                                || !(withFlagWidth + textPaint.measureText(StringDecoder.decode(new byte[]{}, 170))
                                + textPaint.measureText(endString) < width)) {
                            //剩余空间不够, 回退一个字符后重新测量
                            endIndex--;
                            moreLine = true;
                            continue;
                        }
                        if (moreLine) {
                            sourceString = sourceString.substring(0, endIndex)
                                    + StringDecoder.decode(new byte[]{}, 149) + endString;
                            break;
                        }
                    }
                    endIndex++;
                } else {//测量不出来, 换行
                    lastEndIndex = endIndex - 1;
                    lines++;
                }
            } while (endIndex <= sourceString.length() && lines <= textView.getMaxLines());
        }
        // The string appended here ends the text, and the span below covers only its last
        // character with the flag bitmap.
        sourceString += StringDecoder.decode(new byte[]{}, 110);
        SpannableString spannableString = new SpannableString(sourceString);

        spannableString.setSpan(
                new com.kwad.sdk.core.view.BitmapSpan(textView.getContext(), flagBitmap), sourceString
                        .length() - 1,
                sourceString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    // 1 for a tablet (smallest width of 600dp or more), 0 for a phone.
    public static int getDeviceFlag(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
    }

    // 1 while the view is on screen (wholly, when asked), else 0.
    public static int getVisibleState(View view, boolean whole) {
        android.graphics.Rect rect = new android.graphics.Rect();
        // getGlobalVisibleRect returns false when the view is entirely clipped. isShown fails when
        // the view or an ancestor is not visible, or when the view is detached.
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return 0;
        }
        // Partial clipping shows up as a visible rect smaller than the view's full size.
        if (whole && (rect.width() < view.getWidth() || rect.height() < view.getHeight())) {
            return 0;
        }
        return 1;
    }
}
