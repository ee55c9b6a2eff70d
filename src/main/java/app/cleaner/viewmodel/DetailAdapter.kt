/*
 * Binds cleaner items into list rows, reading each field from the item's video when the adapter's
 * key is KeyBase.EmptyKey and from its photo otherwise. The private getters pick that source, and
 * convert puts their results into the title, date text, subtitle and a rounded thumbnail. The
 * showImages flag, set through setShowImages, decides for every row whether a checked or unchecked
 * badge is shown. The icon view is shown only in the EmptyKey case.
 */
package app.cleaner.viewmodel

import com.axh.mfsmxc.R
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import app.codec.text.strings.decoder.StringDecoder
import app.format.Formats
import app.nav.view.hide
import app.nav.view.show2 as show
import app.prefs.model.KeyBase
import app.ui.databinding.P7qBinding as MediaDetailItemBinding
import app.lib.image.ImageLoader
import app.lib.image.transform.bitmap.shape.RoundedTransform
import app.recycler.adapter.base.list.BaseItemAdapter

class DetailAdapter(val type: KeyBase) : BaseItemAdapter<CleanerItem, BaseDataBindingHolder<MediaDetailItemBinding>>(R.layout.p7q) {

    private var showImages = false

    /**
     * A missing video or photo yields an empty path rather than null.
     */
    private fun getImageUrl(item: CleanerItem) = if (type == KeyBase.EmptyKey) {
        item.video?.privacyPath.orEmpty()
    } else {
        item.photo?.privacyPath.orEmpty()
    }

    private fun getTitle(item: CleanerItem) = if (type == KeyBase.EmptyKey) {
        item.video?.originName.orEmpty()
    } else {
        item.photo?.originName.orEmpty()
    }

    /**
     * Despite the name, this formats the media's creation time as a date, and falls back to 0L
     * when the video or photo is missing.
     */
    private fun formatDuration(item: CleanerItem) = if (type == KeyBase.EmptyKey) {
        Formats.formatDate(item.video?.createTime ?: 0L)
    } else {
        Formats.formatDate(item.photo?.createTime ?: 0L)
    }

    /**
     * For video the subtitle is the size, then a decoded separator, then the duration; for photo
     * it is only the formatted size.
     */
    private fun getSubtitle(item: CleanerItem) = if (type == KeyBase.EmptyKey) {
        val size = item.video?.size ?: 0L
        val duration = item.video?.duration ?: 0L
        "${Formats.formatBytes(size)}${StringDecoder.decode(byteArrayOf(), 145)}${Formats.formatDuration(duration)}"
    } else {
        val size = item.photo?.size ?: 0L
        "${Formats.formatBytes(size)}"
    }

    // Toggles the selection indicator on every item.
    fun setShowImages(show: Boolean) {
        showImages = show
        // Rebinds all rows so that convert checks the badge again for each one.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<MediaDetailItemBinding>, item: CleanerItem) {
        val binding = holder.dataBinding
        binding?.let {
            it.title.text = getTitle(item)
            it.cachedView.text = formatDuration(item)
            it.subtitle.text = getSubtitle(item)

            ImageLoader.requestManager(it.avatar.context)
                .load(getImageUrl(item))
                .transform(RoundedTransform())
                .placeholder(R.drawable.n95)
                .into(it.avatar)

            // The badge follows item.isChecked only while showImages is true; otherwise it is
            // hidden whatever the selection.
            if (showImages) {
                it.badge.show()
                it.badge.setImageResource(if (item.isChecked) R.drawable.v0f else R.drawable.pzk)
            } else {
                it.badge.hide()
            }

            if (type == KeyBase.EmptyKey) {
                it.icon.show()
            } else {
                it.icon.hide()
            }
        }
    }
}
