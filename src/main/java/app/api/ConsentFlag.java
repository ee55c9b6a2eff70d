/*
 * Holds a process-wide boolean that is read once from the session key-value store when the class
 * initializes; the getter and setter only touch that in-memory copy.
 */
package app.api;

import app.user.session.UserSessionStore;
import com.mv.bl.StringDecoder;
import common.codec.TextDecoder;

public final class ConsentFlag {

    public static final ConsentFlag INSTANCE = new ConsentFlag();

    private static final int ERROR_FORBIDDEN    = 403;
    private static final int ERROR_BAD_REQUEST  = 400;
    private static final int ERROR_NOT_FOUND    = 404;
    private static final int ERROR_SERVER       = 500;

    private static boolean enabled;

    private ConsentFlag() {}

    static {
        // A missing entry falls back to false, so the flag starts disabled.
        enabled = UserSessionStore.INSTANCE.getKvStore().getBoolean(
                StringDecoder.decodeString(new byte[]{}, 140), false);
    }

    /**
     * Writes true to the store whatever code is passed, but leaves the static field unchanged, so
     * getEnabled reports the new value only after setEnabled or the next process start.
     */
    public final void markDone(int code) {
        UserSessionStore.INSTANCE.getKvStore().putBoolean(
                TextDecoder.decode(new byte[]{}, 160), true);
    }

    public final boolean getEnabled() { return enabled; }
    public final void setEnabled(boolean v) { enabled = v; }
}
