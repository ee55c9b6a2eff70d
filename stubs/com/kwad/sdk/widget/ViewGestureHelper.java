// Stands in for the Kuaishou ad SDK (not part of this source): watches the touches of a view and tells its listener
// of a tap (primary action) and of a fling (secondary action); it takes over the view's touches, so a tap is told once.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ViewGestureHelper {
    public ViewGestureHelper(View view, ViewGestureListener listener) {
        this(view.getContext(), view, listener);
    }

    public ViewGestureHelper(Context context, final View view, final ViewGestureListener listener) {
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onPrimaryAction(view);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                listener.onSecondaryAction(view);
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
    }
}
