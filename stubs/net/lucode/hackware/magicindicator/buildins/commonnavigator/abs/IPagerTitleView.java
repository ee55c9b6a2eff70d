// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served by a registry):
// a title view (an android.view.View) that learns which part of it the indicator covers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    // left and right: the indicator's span in this view's own coordinates (empty when it is elsewhere).
    void onSelectionSpan(float left, float right);
}
