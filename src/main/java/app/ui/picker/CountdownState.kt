package app.ui.picker

import android.app.Activity
import android.content.Context
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.generated.nodes.BaseViewModel
import app.gallery.thumbnail.adapter.MediaItem as PickerItem
import app.media.loader.MediaLoader
import app.media.loader.MediaStorageHelper
import app.media.loader.StorageLocation
import app.sync.repository.SyncRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/** The picker's state: the device's media it shows, how many are checked, and whether the checked ones were taken in. */
class CountdownState : BaseViewModel() {
    val countdown = MutableLiveData(0)
    val items = MutableLiveData<List<PickerItem>>()
    val finished = MutableLiveData<Boolean>()

    /** Loads the device's photos, or its videos, into [items]. */
    fun initialize(activity: WeakReference<Activity>, photos: Boolean) {
        val host = activity.get() ?: return
        viewModelScope.launch {
            val media = if (photos) MediaLoader.fetchPhotos(host) else MediaLoader.fetchVideos(host)
            items.value = media.map { PickerItem(it) }
        }
    }

    fun onSelectionChanged(list: List<PickerItem>) {
        countdown.value = list.count { it.isChecked }
    }

    /** Takes the checked photos into the app's store. */
    fun startPreview(context: Context, list: List<PickerItem>) = takeIn(context, list, true)

    /** Takes the checked videos into the app's store. */
    fun startSelect(context: Context, list: List<PickerItem>) = takeIn(context, list, false)

    // Copies each checked file into the app's folder and records it; finished tells whether every copy was made.
    private fun takeIn(context: Context, list: List<PickerItem>, photos: Boolean) {
        val checked = list.filter { it.isChecked && it.mediaItem != null }
        viewModelScope.launch {
            val copied = withContext(Dispatchers.IO) {
                var count = 0
                val location = if (photos) StorageLocation.PRIMARY else StorageLocation.SECONDARY
                for (item in checked) {
                    MediaStorageHelper.copyToDirectory(context, item.mediaItem!!, location, Consumer { if (it) count++ })
                }
                count
            }
            if (photos) SyncRepository.insertRecords(checked.map { MediaStorageHelper.toLocalMediaItem(it) })
            else SyncRepository.insertItems(checked.map { MediaStorageHelper.toLocalMediaRecord(it) })
            finished.value = copied == checked.size
        }
    }
}
