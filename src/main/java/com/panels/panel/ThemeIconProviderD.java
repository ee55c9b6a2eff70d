package com.panels.panel;

import com.app.main.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderD extends AdParamListener {
    @Override
    public int getIconResId() {
        return R.drawable.ic_theme_icon_d;
    }
}
