// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, not served by a
// registry): an indicator view drawn under the titles at the span the navigator gives.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    // left and right: the span to mark, in the navigator's coordinates.
    void onSelectionSpan(float left, float right);
}
