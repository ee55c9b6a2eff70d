package ads.container.host;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdHostCallbacks {
    /**
     * Events are untyped Object values, so implementations must check their type.
     */
    void onEvent(Object event);
    
    boolean isHandled(Object event);
    
    void close();
    
    /** Gets the host activity */
    Activity getActivity();
    
    /** Gets the parent view group */
    ViewGroup getParent();
}
