/*
 * Supplies the h4s drawable as the icon resource for this AdParamListener.
 */
package com.u.skin;

import com.axh.mfsmxc.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderB extends AdParamListener {
    @Override public int getIconResId() {
        return R.drawable.h4s;
    }
}
