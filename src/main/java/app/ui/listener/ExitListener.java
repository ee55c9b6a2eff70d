/*
 * Callback that runs just before the app shuts itself down.
 */
package app.ui.listener;

/**
 * 退出回调
 */
public interface ExitListener {
    void onExit();
}
