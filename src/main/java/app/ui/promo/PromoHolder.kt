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

    private lateinit var binding: AnimatedCardBinding

    override val layoutId = R.layout.bdj

    override val mediaContainer: ViewGroup get() = binding.frameContainer

    override val logoView: ImageView get() = binding.photoImage

    override val titleView: TextView get() = binding.countText

    override val descView: TextView get() = binding.subtitleText

    override val closeView: View get() = binding.iconImage

    override val iconView: ImageView get() = binding.badgeImage

    override fun getRoot(context: Context, group: ViewGroup, viewItem: ViewItem): View {
        binding = AnimatedCardBinding.inflate(LayoutInflater.from(context), group, false)
        binding.animationView.apply {
            setAnimation(R.raw.rmb)
            // Loop the animation forever
            repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
}
