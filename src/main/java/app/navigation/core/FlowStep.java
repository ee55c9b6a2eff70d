/*
 * FlowController step declaring enter, leave and fail callbacks that take only an AdItem.
 */
package app.navigation.core;

import ad.bridge.AdItem;

public abstract class FlowStep extends FlowController
{
    public abstract void onEnter(AdItem adItem);

    public abstract void onLeave(AdItem adItem);

    public abstract void onFail(AdItem adItem);
}
