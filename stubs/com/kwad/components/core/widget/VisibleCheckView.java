// Stand-in for the Kuaishou ad SDK (not part of this source): a view added to a container that checks, twice a
// second once started, whether the container shows on screen, and tells its callback.
package com.kwad.components.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class VisibleCheckView extends View {
    private static final long CHECK_INTERVAL_MS = 500;
    private final ViewGroup target;
    @Nullable
    private ViewCallback callback;
    private boolean checking;
    private boolean shown;

    public interface ViewCallback {
        void onWindowFocusChanged(boolean hasWindowFocus);

        void onAttached();

        void onDetached();

        void onViewShow(View view);

        void onViewHide();
    }

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            boolean visible = target.isShown() && target.getGlobalVisibleRect(new Rect());
            if (visible != shown) {
                shown = visible;
                if (callback != null) {
                    if (visible) {
                        callback.onViewShow(target);
                    } else {
                        callback.onViewHide();
                    }
                }
            }
            if (checking) {
                postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    public VisibleCheckView(Context context, ViewGroup target) {
        super(context);
        this.target = target;
    }

    public void setViewCallback(ViewCallback callback) {
        this.callback = callback;
    }

    public void startCheck() {
        if (!checking) {
            checking = true;
            post(checkTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) {
            callback.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        checking = false;
        removeCallbacks(checkTask);
        if (callback != null) {
            callback.onDetached();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (callback != null) {
            callback.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
