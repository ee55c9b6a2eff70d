// Stands in for the Kuaishou ad SDK (not part of this source): wraps an activity's context for the SDK's plugin.
// With no plugin the stand-in wraps nothing; a context is wrapped when it delegates to another.
package com.kwad.sdk.appcontext;

import android.app.Activity;
import android.content.Context;

public final class ActivityContextWrapper {
    public static boolean isWrapped(Context context) {
        return context instanceof ContextDelegate;
    }

    public static Context getInnerContext(Context context) {
        return isWrapped(context) ? ((ContextDelegate) context).getDelegatedContext() : context;
    }

    public static Context unwrapContextIfNeed(Context context) {
        return getInnerContext(context);
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static Context toApplicationContext(Context context) {
        return context == null ? null : getInnerContext(context).getApplicationContext();
    }

    // Nothing is kept per activity.
    public static void onDestroy(Activity activity) {
    }
}
