/*
 * Keyed component that can be enabled or disabled, with start, resume, pause and stop callbacks
 * and a boolean intercept check.
 */
package app.feature.core.common.hook;

public interface Interceptor2 {
    String getKey();

    boolean isEnabled();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    boolean intercept();
}
