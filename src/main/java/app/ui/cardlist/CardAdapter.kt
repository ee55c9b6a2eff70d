/*
 * Binds card items into list rows: each row is inflated from a layout and wrapped in a holder that
 * fills in the title, the content and three image slots from the item, then passes a state object
 * to the item's callback.
 */
package app.ui.cardlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.axh.mfsmxc.R
import app.ui.feature.home.databinding.CardBinding
import app.ui.common.component.card.model.CardItem
import app.ui.common.component.card.model.CardState
import app.ui.common.component.image.ImageLoader
import app.ui.common.list.adapter.BaseAdapter

class CardAdapter : BaseAdapter<CardItem>() {

    override fun onCreateViewHolder(inflater: android.view.LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        val view = inflater.inflate(R.layout.ui9, group, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(view: android.view.View) : BaseAdapter.BaseViewHolder<CardItem, CardBinding>(view) {

        // Created once per holder and handed to the item's callback on every bind
        private val viewState: CardState by lazy {
            // Groups the root view with the title, content and image container views, plus an
            // empty list.
            CardState(
                view.rootView,
                arrayListOf<View>(binding.titleText, binding.contentText, binding.imageContainer),
                ArrayList()
            )
        }

        override fun bind(item: CardItem) {
            binding.titleText.text = item.title()
            binding.contentText.text = item.content()
            val images = item.images()
            // A null or empty list hides the image container; otherwise it is shown again, because
            // a recycled holder may have hidden it for an earlier item.
            if (images.isNullOrEmpty()) {
                binding.imageContainer.visibility = android.view.View.GONE
            } else {
                binding.imageContainer.visibility = android.view.View.VISIBLE
                ImageLoader.getInstance().load(binding.firstImage, images[0])
                ImageLoader.getInstance().load(binding.secondImage, images[1])
                ImageLoader.getInstance().load(binding.thirdImage, images[2])
            }
            // The safe call skips this step when the item supplies no callback.
            item.stateCallback()?.accept(viewState)
        }
    }
}
