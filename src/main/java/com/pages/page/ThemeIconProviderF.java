package com.pages.page;

import com.app.main.R;

import app.widget.icon.AdParamListener;

public final class ThemeIconProviderF extends AdParamListener {
    @Override
    public int getIconResId() {
        return R.drawable.ic_theme_icon_f;
    }
}
