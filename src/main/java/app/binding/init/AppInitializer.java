/*
 * Runs setup code against the Application passed in.
 */
package app.binding.init;

import android.app.Application;

public interface AppInitializer {
    void initialize(Application application);
}
