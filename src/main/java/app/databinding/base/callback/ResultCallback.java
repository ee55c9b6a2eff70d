/*
 * Callback reporting whether an operation succeeded, along with a message.
 */
package app.databinding.base.callback;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
