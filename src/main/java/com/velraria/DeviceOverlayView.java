package com.velraria;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer the device SDK lays over an ad view; it is not one of the ad's own clickable views.
 */
public class DeviceOverlayView extends FrameLayout {
    public DeviceOverlayView(Context context) {
        super(context);
    }

    public DeviceOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
