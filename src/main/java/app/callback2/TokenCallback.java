/*
 * Declares a setter for an ActivityResult2 listener.
 */
package app.callback2;

import app.listener.ActivityResult2;

public interface TokenCallback {
    void setTokenListener(ActivityResult2 listener);
}
