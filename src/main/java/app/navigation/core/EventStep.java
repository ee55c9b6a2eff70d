/*
 * Abstract FlowController step whose enter callback also gets an ActivityHook, alongside leave and
 * fail callbacks.
 */
package app.navigation.core;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;

public abstract class EventStep extends FlowController
{
    public abstract void onEnter(AdItem adItem, ActivityHook activityHook);

    public abstract void onLeave(AdItem adItem);

    public abstract void onFail(AdItem adItem);
}
