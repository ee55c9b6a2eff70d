/*
 * Declares a permission flow: an AdReport listener, granted, denied, skipped and error outcomes,
 * plus request, cancel and init.
 */
package app.callback2;

import app.listener.AdReport;

public interface PermissionHandler {
    void setPermissionListener(AdReport listener);

    void onPermissionGranted(String permission);

    void onPermissionDenied(String permission);

    void requestPermission();

    void cancel();

    void onPermissionSkipped();

    void onPermissionError(String s);

    void init();
}
