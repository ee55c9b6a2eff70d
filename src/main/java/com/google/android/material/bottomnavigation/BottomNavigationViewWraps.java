package com.google.android.material.bottomnavigation;

import app.logging.facade.LogManager;

/**
 * Compatibility wrapper for BottomNavigationView menu cleanup.
 * Exposes package-private members to app code.
 */
public final class BottomNavigationViewWraps {
    private BottomNavigationViewWraps() {}

    /**
     * Clear overlays, remove all child views, and release any disappearing children.
     */
    public static void cleanMenuView(BottomNavigationView view) {
        android.view.ViewGroup menuView = (android.view.ViewGroup) view.getMenuView();
        int itemCount = menuView.getChildCount();
        for (int idx = 0; idx < itemCount; idx++) {
            menuView.getChildAt(idx).getOverlay().clear();
        }
        menuView.getOverlay().clear();
        menuView.removeAllViews();
        menuView.clearDisappearingChildren();
        LogManager.logDebug("##### recreate " + menuView.getChildCount());
    }
}
