package app.base.core.ui.common.listener;

/** Listener a PlaylistProvider is given (setListener); nothing in the app calls it back. */
public interface PlaylistListener {
}
