package com.views.view;

import com.app.main.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderG extends AdParamListener {
    @Override
    public int getIconResId() {
        return R.drawable.ic_theme_icon_g;
    }
}
