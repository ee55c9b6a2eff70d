// Stands in for the Kuaishou ad SDK (not part of this source): ViewGestureHelper under another name.
package com.kwad.sdk.widget;

import android.view.View;

public class ViewGestureBinder extends ViewGestureHelper {
    public ViewGestureBinder(View view, ViewGestureListener listener) {
        super(view, listener);
    }
}
