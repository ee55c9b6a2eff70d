/*
 * Supplies the vnc drawable as the icon resource for this AdParamListener.
 */
package com.tc.theme;

import com.axh.mfsmxc.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderA extends AdParamListener {
    @Override
    public int getIconResId() {
        return R.drawable.vnc;
    }
}
