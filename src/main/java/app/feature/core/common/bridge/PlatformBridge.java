/*
 * Contract for a platform integration. It covers setup, tracking and event reporting with JSON
 * parameters, readiness and connection checks, lifecycle calls, intent launch and broadcast, a
 * retry delay policy, and registration of EventCallback listeners.
 */
package app.feature.core.common.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PlatformBridge {

    void init(Context context);

    void setTrackingEnabled(Context context, boolean enabled);

    void report(Context context, String eventName, String jsonParams);

    boolean isReady();

    void refresh();

    void finish();

    void release();

    boolean isConnected();

    boolean isSupported(Activity activity);

    void clearCache();

    String getChannel();

    String getVersion();

    void launchIntent(Context context, Intent intent);

    void sendBroadcast(Context context, Intent intent);

    DelayPolicy getDelayProvider();

    void addListener(EventCallback listener);

    void removeListener(EventCallback listener);
}
