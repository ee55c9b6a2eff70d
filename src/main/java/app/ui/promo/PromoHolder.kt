/*
 * Builds a native ad view from an inflated card layout and maps the base class's media, logo,
 * title, description, close and icon slots onto views of that layout. getRoot assigns the binding,
 * so it must run before any slot getter. getRoot also starts an endlessly looping Lottie
 * animation.
 */
package app.ui.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.axh.mfsmxc.R
import app.binding.main.AnimatedCardBinding
import ads.container.events.ViewItem
import ads.container.view.BaseNativeAdView

class PromoHolder : BaseNativeAdView() {

    /**
     * Assigned only in getRoot; reading any slot getter before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AnimatedCardBinding

    override fun getLayoutId() = R.layout.bdj

    override fun getMediaContainer(): ViewGroup = binding.frameContainer

    override fun getLogoView(): ImageView = binding.photoImage

    override fun getTitleView(): TextView = binding.countText

    override fun getDescView(): TextView = binding.subtitleText

    override fun getCloseView(): View = binding.iconImage

    override fun getIconView(): ImageView = binding.badgeImage

    override fun getRoot(context: Context, group: ViewGroup, viewItem: ViewItem): View {
        // With attachToRoot false, the view is not added to group here, and the caller attaches
        // the returned root.
        binding = AnimatedCardBinding.inflate(LayoutInflater.from(context), group, false)
        binding.animationView.apply {
            setAnimation(R.raw.rmb)
            // Loop the animation forever
            repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            // Playback starts right after inflation, before the caller attaches the view.
            playAnimation()
        }
        return binding.root
    }
}
