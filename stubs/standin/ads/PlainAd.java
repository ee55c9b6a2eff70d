// Shared piece of the ad SDK stand-ins (Pangle, Tencent GDT, Baidu, the Kuaishou agent); no SDK's own code.
// There is no ad server here: an ad is drawn as a plain view that names its slot, and it reports being shown
// when it reaches a window, clicked when its body is tapped and closed by its close mark. Answers go through
// the main thread, as the SDKs answer. It also keeps the activity in front for the formats shown full screen.
package standin.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

public final class PlainAd {
    /** What the view reports: shown, clicked, closed. */
    public interface Events {
        void onShow();

        void onClick();

        void onClose();
    }

    /** One step of a countdown, with the milliseconds left. */
    public interface Tick {
        void onTick(long left);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity top;
    private static Application tracking;

    private PlainAd() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** Starts keeping the activity in front; the SDKs call it when they are set up or asked to load. */
    public static void track(Context context) {
        if (context == null || tracking == context.getApplicationContext()) {
            return;
        }
        // one application per process on a device; a new one (a new test) starts afresh
        tracking = (Application) context.getApplicationContext();
        top = context instanceof Activity ? (Activity) context : null;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    public void onActivityCreated(Activity activity, Bundle state) {
                    }

                    public void onActivityStarted(Activity activity) {
                    }

                    public void onActivityResumed(Activity activity) {
                        top = activity;
                    }

                    public void onActivityPaused(Activity activity) {
                    }

                    public void onActivityStopped(Activity activity) {
                    }

                    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                    }

                    public void onActivityDestroyed(Activity activity) {
                        if (top == activity) {
                            top = null;
                        }
                    }
                });
    }

    public static Activity top() {
        return top;
    }

    /** The ad as a view: its slot id as text and a close mark. */
    public static FrameLayout view(Context context, String slotId, final Events events) {
        FrameLayout root = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText(slotId);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> events.onClick());
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setOnClickListener(v -> events.onClose());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        whenShown(root, events::onShow);
        return root;
    }

    /** Runs show once, when the view is first in a window (at once if it is in one already). */
    public static void whenShown(View view, final Runnable show) {
        if (view.isAttachedToWindow()) {
            MAIN.post(show);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                // like the SDKs, which report the exposure after the view is drawn, not within addView
                MAIN.post(show);
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the view over the whole activity; going back closes it like the close mark. */
    public static Dialog fullScreen(Activity activity, View view, final Events events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnCancelListener(d -> events.onClose());
        dialog.show();
        return dialog;
    }

    /**
     * Calls a hook of the SDK's pieces in the app (a static method by name), as the SDK does with a delivered
     * ad; the hook is looked up at run time, so that the stand-in builds whether or not that piece does.
     */
    public static void hook(String className, String method, Object... args) {
        try {
            for (Method m : Class.forName(className).getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.invoke(null, args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.w("PlainAd", className + "." + method, e);
        }
    }

    /** Counts down from total by seconds while the view stays in a window, then calls done. */
    public static void countdown(final View view, final long total, final Tick tick, final Runnable done) {
        MAIN.post(new Runnable() {
            private long left = total;
            private boolean seen;

            public void run() {
                if (!view.isAttachedToWindow()) {
                    if (!seen) {
                        MAIN.postDelayed(this, 1000);
                    }
                    return;
                }
                seen = true;
                if (tick != null) {
                    tick.onTick(left);
                }
                if (left <= 0) {
                    done.run();
                } else {
                    left -= 1000;
                    MAIN.postDelayed(this, 1000);
                }
            }
        });
    }
}
