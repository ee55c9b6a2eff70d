package app.log.internal;

/**
 * Gives access to the shared PushManager instance.
 */
public final class ListenerHolder {
    public static final PushManager getInstance()  {
        return PushManager.INSTANCE;
    }
}
