/*
 * Receives a position in milliseconds on each tick.
 */
package app.feature.core.common.state;

public interface TickListener {

    void onTick(long positionMs);
}
