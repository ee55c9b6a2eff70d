package com.screens.screen;

import com.app.main.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderE extends AdParamListener {
    @Override
    public int getIconResId() {
        return R.drawable.ic_theme_icon_e;
    }
}
