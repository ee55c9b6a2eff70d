/*
 * Keeps one shared NativeViewRotator that fans device-motion events out to registered native ad
 * views and rotate callbacks. Angle events come from a single sensor object created on the first
 * addViewListener call. Each angle event goes to one listener only: the one whose visible view
 * edge sits nearest the vertical middle of the screen. Rotate events come from a single
 * rotateHelper created on the first addRotateListener call, and go to the first holder with a
 * non-null callback. Both holder lists are CopyOnWriteArrayLists, so they can be iterated while
 * listeners are added or removed, and views are held weakly so a registered view can be collected
 * without being removed first.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.bz;

import app.codec.strings.text.decoder.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeViewRotator {

    /**
     * Time of the last successful tryAcquire, shared by all callers; it starts at 0, so the first
     * call succeeds once elapsedRealtime exceeds 500 ms.
     */
    private static long lastCheckTime;
    private com.kwad.sdk.core.f.c rotateHelper;
    private com.kwad.sdk.core.f.d sensor;
    /**
     * Measured once, when the sensor is first created, and not updated afterwards.
     */
    private int screenHeight;
    private CopyOnWriteArrayList<ViewListenerHolder> viewHolders = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<RotateListenerHolder> rotateHolders = new CopyOnWriteArrayList<>();

    /**
     * Returns the same instance every time; it is created when SingletonHolder is first loaded.
     */
    public static NativeViewRotator getInstance() {
        return SingletonHolder.getInstance();
    }

    // Returns true at most once per 500 ms.
    public static synchronized boolean tryAcquire() {
        // Example: with lastCheckTime 1000, a call at 1400 gives a gap of 400, which is not above
        // 500, so it returns false and the time stays. A call at 1501 gives 501, returns true and
        // moves lastCheckTime to 1501.
        boolean z = false;
        synchronized (NativeViewRotator.class) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (elapsedRealtime - lastCheckTime > 500) {
                z = true;
            }
            if (z) {
                lastCheckTime = elapsedRealtime;
            }
        }
        return z;
    }

    // Hands the angle to the visible view whose edge is closest to the vertical screen center.
    private void dispatchToBestView(double d2) {
        ViewListenerHolder viewListenerHolder = null;
        ViewListenerHolder viewListenerHolder2 = null;
        CopyOnWriteArrayList<ViewListenerHolder> copyOnWriteArrayList = this.viewHolders;
        // The config ratio is scaled by 100 and truncated before being passed to bz.o, e.g. 0.755
        // becomes 75.
        int axuRatio = (int) (com.kwad.sdk.core.config.SdkConfigHelper.getFloatSetting89Ratio() * 100.0f);
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        int i = Integer.MAX_VALUE;
        Iterator<ViewListenerHolder> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            ViewListenerHolder next = it.next();
            WeakReference viewRef = next.getViewRef();
            // Holders whose view has been collected are skipped but stay in the list.
            if (viewRef == null || viewRef.get() == null) {
                continue;
            }
            Rect rect = new Rect();
            // A view is considered only if it has a visible rectangle on screen and also passes
            // bz.o with the scaled ratio.
            if (((View) viewRef.get()).getGlobalVisibleRect(rect) && bz.o((View) viewRef.get(), axuRatio)) {
                // Distance is measured from whichever edge, top or bottom, is nearer the middle.
                // With screenHeight 2000 the middle is 1000, so a view spanning 900 to 1300 scores
                // min(100, 300) = 100.
                int min = Math.min(Math.abs(rect.top - (this.screenHeight / 2)), Math.abs(rect.bottom - (this.screenHeight / 2)));
                if (min < i) {
                    i = min;
                    viewListenerHolder2 = next;
                } else if (min == i) {
                    viewListenerHolder = next;
                }
            }
        }
        if (viewListenerHolder2 != null) {
            if (viewListenerHolder != null) {
                Rect rect = new Rect();
                ((View) viewListenerHolder2.getViewRef().get()).getGlobalVisibleRect(rect);
                Rect rect2 = new Rect();
                ((View) viewListenerHolder.getViewRef().get()).getGlobalVisibleRect(rect2);
                // On a tie, the candidate whose top is further down the screen wins; with equal
                // tops the earlier-found view keeps it.
                if (rect.top < rect2.top) {
                    viewListenerHolder2 = viewListenerHolder;
                }
            }
            // Only the chosen listener is called; every other registered view gets nothing for
            // this angle.
            viewListenerHolder2.getListener().onAngleChanged(d2);
        }
    }

    public interface AngleListener {
        void onAngleChanged(double d2);
    }

    /**
     * The first call creates the helper with this RotateInfo; later calls hand the new RotateInfo
     * to the existing helper through a(). Every call adds a holder, even for a callback that is
     * already registered.
     */
    public final void addRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateCallback rotateCallback) {
        if (this.rotateHelper == null) {
            initRotateHelper(rotateInfo, context);
        } else {
            this.rotateHelper.a(rotateInfo);
        }
        this.rotateHolders.add(new RotateListenerHolder(rotateCallback, context));
    }

    /**
     * A null view, or a view with no context, is ignored. The float argument and the screen height
     * are used only by the call that creates the sensor; later calls just add a holder.
     */
    public final void addViewListener(float f2, View view, AngleListener angleListener) {
        if (view != null) {
            if (view.getContext() == null) {
                return;
            }
            if (this.sensor == null) {
                this.screenHeight = com.kwad.sdk.c.a.a.aC(view.getContext());
                initSensor(f2, view.getContext());
            }
            this.viewHolders.add(new ViewListenerHolder(angleListener, view));
        }
    }

    /**
     * Does nothing until addRotateListener has created the helper, and reports any throwable
     * instead of propagating it. Only the rotate helper is touched here, not the angle sensor.
     */
    public final void onPause(Context context) {
        try {
            if (this.rotateHelper != null) {
                this.rotateHelper.bd(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Mirror of onPause: calls bc on the rotate helper if it exists and reports any throwable.
     */
    public final void onResume(Context context) {
        try {
            if (this.rotateHelper != null) {
                this.rotateHelper.bc(context);
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void removeRotateListener(RotateCallback rotateCallback) {
        // Removes every holder whose callback is this same object, compared by identity; the
        // iterator works on a snapshot, so removing inside the loop is allowed.
        Iterator<RotateListenerHolder> it = this.rotateHolders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RotateListenerHolder next = it.next();
            if (next != null && next.getListener() == rotateCallback) {
                this.rotateHolders.remove(next);
            }
        }
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 171), StringDecoder.decodeString(new byte[]{}, 217) + this.rotateHolders.size());
    }

    /**
     * Removes every holder registered with this exact listener object, by identity, then logs the
     * remaining count.
     */
    public final void removeViewListener(AngleListener angleListener) {
        Iterator<ViewListenerHolder> it = this.viewHolders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ViewListenerHolder next = it.next();
            if (next.getListener() == angleListener) {
                this.viewHolders.remove(next);
            }
        }
        com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 86), StringDecoder.decodeString(new byte[]{}, 177) + this.viewHolders.size());
    }

    private void initRotateHelper(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        // The callback is attached before bc(context) is called on the new helper.
        this.rotateHelper = new com.kwad.sdk.core.f.c(rotateInfo);
        this.rotateHelper.a(new com.kwad.sdk.core.f.a() {
            public final void g(String str) {
                if (NativeViewRotator.this.rotateHolders != null) {
                    Iterator it = NativeViewRotator.this.rotateHolders.iterator();
                    while (it.hasNext()) {
                        RotateListenerHolder rotateListenerHolder = (RotateListenerHolder) it.next();
                        // Only the first holder with a callback is notified.
                        if (!(rotateListenerHolder == null || rotateListenerHolder.getListener() == null)) {
                            rotateListenerHolder.getListener().onRotate(str);
                            return;
                        }
                    }
                }
            }

            public final void bu() {
            }
        });
        this.rotateHelper.bc(context);
    }

    private void initSensor(float f2, Context context) {
        this.sensor = new com.kwad.sdk.core.f.d(f2);
        // Replaces the holder list before the caller adds its own holder, so the first registered
        // holder goes into this new list.
        this.viewHolders = new CopyOnWriteArrayList<>();
        this.sensor.a(new com.kwad.sdk.core.f.b() {
            public final void a(double d2) {
                if (NativeViewRotator.this.viewHolders != null) {
                    // Each angle event is dispatched at once, then bw.a schedules a call to the
                    // sensor's Ik() 500 ms later.
                    NativeViewRotator.this.dispatchToBestView(d2);
                    bw.a(new bg() {
                        public final void doTask() {
                            com.kwad.sdk.core.d.c.d(StringDecoder.decodeString(new byte[]{}, 50), StringDecoder.decodeString(new byte[]{}, 29));
                            NativeViewRotator.this.sensor.Ik();
                        }
                    }, null, 500L);
                }
            }

            public final void bt() {
            }
        });
        // The sensor receives f2 both in its constructor and through g, and both happen before
        // bc(context) is called.
        this.sensor.g(f2);
        this.sensor.bc(context);
    }

    public interface RotateCallback {
        void onRotate(String str);
    }

    /**
     * Pairs a rotate callback with the context it was registered with; the context is stored but
     * never read in this class.
     */
    public static final class RotateListenerHolder {
        private RotateCallback listener;
        private Context mContext;

        public RotateListenerHolder(RotateCallback rotateCallback, Context context) {
            this.listener = rotateCallback;
            this.mContext = context;
        }

        public RotateCallback getListener() {
            return this.listener;
        }
    }

    public static final class SingletonHolder {
        private static final NativeViewRotator INSTANCE = new NativeViewRotator();

        public static NativeViewRotator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Pairs an angle listener with its view, holding the view through a WeakReference, so callers
     * must check for a cleared reference before using it.
     */
    public static final class ViewListenerHolder {

        private final AngleListener listener;

        private final WeakReference<View> viewRef;

        public ViewListenerHolder(AngleListener angleListener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.listener = angleListener;
        }

        public AngleListener getListener() {
            return this.listener;
        }

        public WeakReference<View> getViewRef() {
            return this.viewRef;
        }
    }
}
