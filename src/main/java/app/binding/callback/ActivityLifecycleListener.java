package app.binding.callback;

public interface ActivityLifecycleListener {
    void onCreated(Object activity);
    void onDestroyed(Object activity);
}
