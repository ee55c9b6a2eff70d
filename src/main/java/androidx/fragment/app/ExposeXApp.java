package androidx.fragment.app;

import android.os.Bundle;

/**
 * Reaches the fragment library's package-private state key, so that an activity can drop its fragments'
 * saved state: after the process is killed the activity then starts with fresh fragments instead of
 * restoring the old ones.
 */
public final class ExposeXApp {
    // where the SavedStateRegistry keeps the saved state of its providers, FragmentActivity's among them
    private static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.remove(FragmentActivity.FRAGMENTS_TAG);
        Bundle components = outState.getBundle(SAVED_COMPONENTS_KEY);
        if (components != null) {
            components.remove(FragmentActivity.FRAGMENTS_TAG);
        }
    }
}
