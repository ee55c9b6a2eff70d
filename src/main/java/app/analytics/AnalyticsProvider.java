package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * A statistics plugin that EventHub loads by class name and feeds with lifecycle, event and payment calls.
 */
public abstract class AnalyticsProvider {

    /** Sets the plugin up; only plugins that return true receive calls. */
    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String event);

    public abstract void event(Context context, String event, String value);

    public abstract void event(Context context, String event, HashMap<String, String> params);

    public abstract void pay(double amount, double coins, int source);

    public abstract void pay(double amount, String item, int count, double price, int source);
}
