/*
 * FlowController base whose callbacks are mostly empty no-ops, so subclasses override only what
 * they need; onLeave and onResume stay abstract and must be implemented.
 */
package app.navigation.core;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;

public abstract class StepAdapter extends FlowController
{

    public void onCreate(AdItem adItem) {}

    public void onActionStart(AdItem adItem, ActivityHook activityHook) {}

    public void onPause(AdItem adItem) {}

    public abstract void onLeave(AdItem adItem);

    public void onFail(AdItem adItem) {}

    public abstract void onResume(AdItem adItem);

    public void onRoute(AdItem adItem) {}

    public void onEnter(AdItem adItem) {}
}
