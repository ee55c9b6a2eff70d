package ads.container;

import android.content.Context;

import ads.container.events.KeyedValue;
import ads.container.events.OverlayController;
import app.auth.credentials.SessionState;
import ads.container.host.AdContainerHost;
import ads.container.host.AdHostCallbacks;

import app.resource.Consumer2;
import app.resource.Resource;

public interface AdLoader {
    void initialize();
    
    void refresh();
    
    void onResume();
    
    void onPause();
    
    /**
     * Gives a boolean result and also takes a callback; nothing here ties the callback to the
     * return value.
     */
    boolean enqueue(SessionState state, Consumer2<KeyedValue<SessionState>> callback);

    /** Resolves a host for the given state */
    AdContainerHost load(SessionState adCode, AdHostCallbacks callbacks, Consumer2<KeyedValue<SessionState>> callback);
    
    int getAdCode(String barrageHost);
    
    void clearCache();
    
    boolean isEnabled(String adType);
    
    void recordEvent(String eventName);
    
    /**
     * Unlike enqueue and load, this returns its result directly, wrapped in a
     * Resource, not through a callback.
     */
    Resource<OverlayController> createAd(Context context, String captureSource);
}
