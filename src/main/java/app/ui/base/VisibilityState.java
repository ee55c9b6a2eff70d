/*
 * Reports two flags: whether something is in the foreground and whether it is visible.
 */
package app.ui.base;

public interface VisibilityState {
    boolean isForeground();

    boolean isVisible();
}
