// Stands in for the Kuaishou ad SDK (not part of this source): ViewGestureListener under another name.
package com.kwad.sdk.widget;

public interface OnViewActionListener extends ViewGestureListener {
}
