/*
 * Declares a boolean result callback plus separate success and failure notices.
 */
package app.callback2;

public interface BooleanResultCallback {
    void onResult(boolean result);

    void onSuccess();

    void onFailure();
}
