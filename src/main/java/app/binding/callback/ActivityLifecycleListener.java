/*
 * Callbacks for activity creation, destruction, pause and resume, taking the activity as Object.
 */
package app.binding.callback;

public interface ActivityLifecycleListener {
    void onCreated(Object activity);
    void onDestroyed(Object activity);
    void onPause(Object activity);
    void onResume(Object activity);
}
