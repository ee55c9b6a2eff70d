/*
 * Wraps each photo in a new CleanerItem and posts the resulting list to the view model's cache
 * LiveData.
 */
package app.cleaner.viewmodel

import app.media.entity.PhotoEntity

/** 映射数据 */
suspend fun mapItems(photos: List<PhotoEntity>?, viewModel: CleanerViewModel) {
    // Null input still posts an empty list, so observers are cleared.
    if (photos == null) {
        viewModel.cacheItemsLiveData.postValue(ArrayList())
        return
    }
    val tmp = photos.map { p ->
        CleanerItem().apply { photo = p }
    }.toMutableList()
    viewModel.cacheItemsLiveData.postValue(tmp)
}
