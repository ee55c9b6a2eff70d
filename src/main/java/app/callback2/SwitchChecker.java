/*
 * Declares a Context init and a boolean switch query.
 */
package app.callback2;

import android.content.Context;

public interface SwitchChecker {
    boolean isSwitchOn();

    void init(Context context);
}
