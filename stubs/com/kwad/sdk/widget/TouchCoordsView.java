// Stands in for the Kuaishou ad SDK (not part of this source): a view that knows where it was last touched.
package com.kwad.sdk.widget;

import com.kwad.sdk.utils.AdValueUtils;

public interface TouchCoordsView {
    AdValueUtils.ValueType getTouchCoords();
}
