/*
 * Binds media items into grid cells. Each cell loads the item's path as a rounded thumbnail and
 * marks selection with one of two drawables. The right image is shown only when the key is
 * KeyBase.EmptyKey.
 */
package app.gallery.thumbnail.adapter

import com.axh.mfsmxc.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.prefs.model.KeyBase
import app.ui.databinding.ThreeImageBinding
import app.lib.image.ImageLoader
import app.lib.image.transform.bitmap.shape.RoundedTransform
import app.nav.view.hide
import app.nav.view.show2 as show
import app.recycler.adapter.base.list.BaseItemAdapter

class ThumbnailAdapter(val type: KeyBase) : BaseItemAdapter<MediaItem, BaseDataBindingHolder<ThreeImageBinding>>(R.layout.owr) {

    override fun convert(holder: BaseDataBindingHolder<ThreeImageBinding>, item: MediaItem) {

        val binding = holder.dataBinding
        binding?.let {

            // A null inner media item gives an empty path instead of null.
            ImageLoader.requestManager(it.leftImage.context)
                .load(item.mediaItem?.path.orEmpty())
                .transform(RoundedTransform())
                .placeholder(R.drawable.n95)
                .into(it.leftImage)

            // The selection mark is always visible; unlike the badge in DetailAdapter, no flag
            // hides it.
            it.centerImage.show()
            if (item.isChecked) {
                it.centerImage.setImageResource(R.drawable.v0f)
            } else {
                it.centerImage.setImageResource(R.drawable.ojc)
            }

            if (type == KeyBase.EmptyKey) {
                it.rightImage.show()
            } else {
                it.rightImage.hide()
            }
        }
    }
}
