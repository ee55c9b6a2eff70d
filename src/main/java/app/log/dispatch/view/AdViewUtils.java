package app.log.dispatch.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** View helpers of the ad layers: taking an ad view off the screen, screen class. */
public class AdViewUtils {

    /** Takes the view out of its parent, if it has one. */
    public static void removeView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Empties the container and takes it out of its parent. */
    public static void clear(ViewGroup container) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        removeView(container);
    }

    /** A phone-sized screen (narrowest side under 600dp), where ad views take the full width. */
    public static boolean isSmallScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
