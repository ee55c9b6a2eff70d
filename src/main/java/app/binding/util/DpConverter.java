/*
 * Converts density-independent pixels to pixels using the Application's display density.
 */
package app.binding.util;

import android.app.Application;

import app.init.FragmentUtils;

public final class DpConverter {
    public static final DpConverter INSTANCE = new DpConverter();

    public final int dpToPx(float dp) {
        Application app = FragmentUtils.getApplication();
        float density = app.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) ((dp * density) + 0.5f);
    }
}
