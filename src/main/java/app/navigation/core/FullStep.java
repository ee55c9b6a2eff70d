/*
 * FlowController step that adds pause, route and resume callbacks to enter, leave and fail;
 * subclasses must implement all six.
 */
package app.navigation.core;

import ad.bridge.AdItem;

public abstract class FullStep extends FlowController
{
    public abstract void onEnter(AdItem adItem);

    public abstract void onLeave(AdItem adItem);

    public abstract void onFail(AdItem adItem);

    public abstract void onPause(AdItem adItem);

    public abstract void onRoute(AdItem adItem);

    public abstract void onResume(AdItem adItem);
}
