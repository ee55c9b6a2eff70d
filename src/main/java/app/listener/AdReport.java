package app.listener;

/** Told whether the requested permissions were granted. */
public interface AdReport {
    void onPermissionResult(boolean granted);
}
