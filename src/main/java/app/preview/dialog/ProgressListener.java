/*
 * Listener told of progress against a duration and of changes in loading state.
 */
package app.preview.dialog;

public interface ProgressListener {
    void onProgressChanged(int inProgress, int inDuration);

    void onLoadingChanged(boolean inLoading);
}
