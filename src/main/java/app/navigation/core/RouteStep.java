/*
 * FlowController step holding a public Transition and declaring configure with country, phone
 * brand, Android version and operator strings, plus enter, leave and route callbacks.
 */
package app.navigation.core;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;

public abstract class RouteStep extends FlowController
{
    public Transition transition;

    public abstract void configure(String country, String phoneBrand, String androidVersion, String operator);

    public abstract void onEnter(AdItem adItem);

    public abstract void onLeave();

    public abstract void onRoute(AdItem adItem, ActivityHook activityHook);
}
