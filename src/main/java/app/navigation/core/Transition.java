/*
 * Abstract transition applied against a ConfigStore, reporting start and stop through Callback2;
 * done starts false.
 */
package app.navigation.core;

import ad.bridge.ConfigStore;

public abstract class Transition
{
    public boolean done = false;

    public abstract void apply(ConfigStore configStore, Callback2 callback2);

    public interface Callback2
    {
        void onStart();

        void onStop();
    }
}
