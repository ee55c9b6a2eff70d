// Stands in for the Kuaishou ad SDK (not part of this source): a component of the SDK: its kind, its rank and its
// start.
package com.kwad.sdk.components;

import android.content.Context;

public interface SdkComponent {
    Class getComponentsType();

    int priority();

    void init(Context context);
}
