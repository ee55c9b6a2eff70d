/*
 * Wraps native ad content in a FrameLayout whose rootView field points at the container itself, so
 * setRootViewBg recolors this view. It also keeps a close listener and hands out a ViewBinder
 * through getViewBinder.
 */
package app.nativead.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class NativeAdContainer2 extends FrameLayout {

    private ViewBinder viewBinder;
    private ClickCloseListener clickCloseListener;
    /**
     * Assigned only in the constructor, to this, so it is non-null for the container's whole life.
     */
    private View rootView;

    public NativeAdContainer2(Context context) {
        super(context,null);
        this.rootView = this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    public void renderView(NativeAdInfo nativeAdInfo, int titleViewId, int descViewId) {

    }

    public void closeAd() {

    }

    /**
     * Sets the background of rootView, which is this container itself.
     */
    public void setRootViewBg(int color) {
        this.rootView.setBackgroundColor(color);
    }

    public ViewBinder getViewBinder() {
        return this.viewBinder;
    }


    @Deprecated
    public void setClickCloseListener(ClickCloseListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }


    /**
     * Callback with no arguments, so a listener learns only that a close happened, not which ad or
     * view caused it.
     */
    public interface ClickCloseListener {
        void onClose();
    }
}
