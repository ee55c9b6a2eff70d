// Stand-in for the Tencent GDT ad SDK: the factory of the SDK's plugin.
package com.qq.e.comm.pi;

import android.app.Activity;

public interface POFactory {
    /** The page of the named class for the activity, or null when there is none. */
    ACTD getActivityDelegate(String className, Activity activity);
}
