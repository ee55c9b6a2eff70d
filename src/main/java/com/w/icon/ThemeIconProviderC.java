/*
 * Supplies the kjk drawable as the icon resource for this AdParamListener.
 */
package com.w.icon;

import com.axh.mfsmxc.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderC extends AdParamListener {
    @Override
    public int getIconResId() {
        return R.drawable.kjk;
    }
}
