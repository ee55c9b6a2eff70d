/*
 * Finds the on-screen vertical position of a marked TextView inside an activity's content view, or
 * returns -1 when there is none. getTitleBarY checks the activity, then hands the content
 * ViewGroup to findMarkedTextView, which walks the tree depth-first with isMarkedTextView as its
 * match test; getScreenY turns the match into a screen Y.
 */
package com.kwad.components.ad.reward.position;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mv.bl.StringDecoder;

public final class TitleBarLocator {
    public static int getTitleBarY(Activity activity) {
        // A null or finishing activity yields -1 before any view lookup, the same value used for
        // "no match", so callers cannot tell the two cases apart.
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        // Only the android.R.id.content container is searched, so views placed outside it are
        // never considered.
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (root instanceof ViewGroup) {
            TextView textView = findMarkedTextView((ViewGroup) root);
            if (textView != null) {
                return getScreenY(textView);
            }
        }
        return -1;
    }

    @SuppressLint("InternalInsetResource")
    private static int getScreenY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        // getLocationOnScreen fills index 0 with X and index 1 with Y, so a view drawn 48 pixels
        // below the top of the screen gives 48.
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        return location[1];
    }

    // Depth-first search for the first TextView carrying the marker content description.
    private static TextView findMarkedTextView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = viewGroup.getChildAt(i);
            // Each container is searched fully before its later siblings, so a match nested deep
            // in the first child wins over one sitting directly under the second child.
            if (childAt instanceof ViewGroup) {
                TextView markedTextView = findMarkedTextView((ViewGroup) childAt);
                if (markedTextView != null) {
                    return markedTextView;
                }
            } else if (childAt instanceof TextView && isMarkedTextView((TextView) childAt)) {
                return (TextView) childAt;
            }
        }
        return null;
    }

    private static boolean isMarkedTextView(TextView textView) {
        if (textView != null) {
            final CharSequence contentDescription = textView.getContentDescription();
            // Calling equals on the decoded String means a null content description simply fails
            // the match.
            if (StringDecoder.decodeString(new byte[] {  }, 112)
                    .equals(contentDescription)) {
                return true;
            }
        }
        return false;
    }
}
