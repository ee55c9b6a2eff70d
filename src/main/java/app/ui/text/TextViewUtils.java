/*
 * Static helpers that read the screen or window size for the running API level, convert dp to
 * pixels and fill a LinearLayout with styled text lines. showText rewrites the content, then adds
 * it as one plain TextView or hands it to showSplitText, which adds one JustifiedTextView per
 * piece. Views are added only when the target is a LinearLayout.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.mv.bl.StringDecoder;
import com.app.widget.JustifiedTextView;

import app.base.common.res.strings.codec.StringCodec;
import app.util3.LogHelper;

public class TextViewUtils {

    /**
     * API 30 and up uses current window bounds, API 21 to 29 the real display size, and older
     * levels leave both at -1, which yields (0, 0); a missing WindowManager also yields (0, 0)
     * through the helpers.
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        int width = -1, height = -1;

        if (Build.VERSION.SDK_INT >= 30) {
            Size currentWindowSize = getCurrentWindowSize(context);
            width = currentWindowSize.getWidth();
            height = currentWindowSize.getHeight();
        } else if (Build.VERSION.SDK_INT < 21) {
            // Size stays unknown below API 21
        } else {
            Size windowSize = getWindowSize(context);
            width = windowSize.getWidth();
            height = windowSize.getHeight();
        }

        if (width == -1 || height == -1) {
            return new Pair<>(0, 0);
        }

        return new Pair<>(width, height);
    }

    @RequiresApi(api = 21)
    public static Size getWindowSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCodec.decodeString(new byte[]{}, 58));
        if (windowManager == null) {
            return new Size(0, 0);
        }

        Point point = new Point();
        // getRealSize gives the full display size, not reduced by system bars.
        windowManager.getDefaultDisplay().getRealSize(point);
        return new Size(point.x, point.y);
    }

    /**
     * Does nothing unless foreground is a LinearLayout; each call appends one JustifiedTextView at
     * the end.
     */
    private static void addTextLine(String text, View foreground) {
        if (foreground instanceof LinearLayout) {
            LinearLayout linearLayout = ((LinearLayout) foreground);
            JustifiedTextView lineTextView = createLineView(linearLayout.getContext());
            lineTextView.setText(text);
            linearLayout.addView(lineTextView);
        }
    }

    /**
     * Line spacing adds 10 dp converted to px with multiplier 1, size 16 is in sp, and the top
     * margin of 4 is in raw px; createTextView builds a plain TextView with the same style.
     */
    private static JustifiedTextView createLineView(Context context) {
        JustifiedTextView textView = new JustifiedTextView(context);
        textView.setLineSpacing(TextViewUtils.dpToPx(context, 10), 1);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    private static TextView createTextView(Context context) {
        TextView tv0 = new TextView(context);
        tv0.setLineSpacing(TextViewUtils.dpToPx(context, 10), 1);
        tv0.setTextColor(Color.BLACK);
        tv0.setTextSize(16);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 4, 0, 0);
        tv0.setLayoutParams(param);

        return tv0;
    }

    /**
     * content must be non-null: a null passes the isEmpty check and then throws
     * NullPointerException at contains. The replacement runs only when the first decoded marker is
     * present, and a second decoded marker decides between one plain line and the split path.
     */
    public static void showText(String content, View view) {
        if (view == null) {
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            if (content.contains(StringDecoder.decode(new byte[]{}, 211))) {
                content = content.replace(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 13));
            }
        }

        if (!content.contains(StringDecoder.decode(new byte[]{}, 40))) {
            addTextViewLine(content, view);
        } else {
            showSplitText(content, view);
        }
    }

    @RequiresApi(api = 30)
    public static Size getCurrentWindowSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCodec.decodeString(new byte[]{}, 148));
        if (windowManager == null) {
            return new Size(0, 0);
        }

        // The bounds cover the whole current window, not reduced by system bar insets.
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        return new Size(bounds.width(), bounds.height());
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, cast to 26.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Same as addTextLine but with a plain TextView; other view types are ignored.
     */
    private static void addTextViewLine(String text, View view) {
        if (view instanceof LinearLayout) {
            LinearLayout linearLayout = ((LinearLayout) view);
            TextView textView = createTextView((linearLayout).getContext());
            textView.setText(text);
            linearLayout.addView(textView);
        }
    }

    /**
     * Applies its own replacement step, which runs again when reached from showText; null text
     * throws at contains as in showText.
     */
    public static void showSplitText(String text, View view) {
        if (view == null) return;

        if (!TextUtils.isEmpty(text)) {
            if (text.contains(StringDecoder.decode(new byte[]{}, 164))) {
                text = text.replace(StringDecoder.decode(new byte[]{}, 233), StringCodec.decodeString(new byte[]{}, 234));
            }
        }

        String split = StringCodec.decodeString(new byte[]{}, 143);
        // When the split marker is absent, a debug trace is logged and the whole text goes in as
        // one line.
        if (!text.contains(split)) {
            String tag = StringDecoder.decode(new byte[]{}, 153);
            String message1 = StringCodec.decodeString(new byte[]{}, 161);
            LogHelper.debugWithTrace(tag, message1);
            addTextLine(text, view);
        } else {
            // The separately decoded pattern is a regular expression; empty middle pieces become
            // empty lines, trailing empty pieces are dropped, and text made only of separators
            // yields an empty array.
            String[] split1 = text.split(StringDecoder.decode(new byte[]{-32}, 173));
            if (split1 != null && split1.length > 0) {
                // Pieces are added in their original order.
                for (int i = 0; i < split1.length; ++i) {
                    addTextLine(split1[i], view);
                }
            } else {
                // Nothing left after splitting: log and show the whole text as one line
                String tag = StringDecoder.decode(new byte[]{}, 248);
                String message = StringCodec.decodeString(new byte[]{}, 153);
                LogHelper.debugWithTrace(tag, message);
                addTextLine(text, view);
            }
        }
    }
}
