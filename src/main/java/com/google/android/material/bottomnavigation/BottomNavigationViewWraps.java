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
        int itemCount = view.menuView.getChildCount();
        for (int idx = 0; idx < itemCount; idx++) {
            view.menuView.getChildAt(idx).getOverlay().clear();
        }
        view.menuView.getOverlay().clear();
        view.menuView.removeAllViews();
        view.menuView.clearDisappearingChildren();
        LogManager.logDebug("##### recreate " + view.menuView.getChildCount());
    }
}
