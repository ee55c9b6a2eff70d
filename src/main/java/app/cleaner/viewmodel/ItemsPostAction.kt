/*
 * Wraps each video entity in a CleanerItem and posts the list to secondaryItemsLiveData; a null
 * input posts an empty list.
 */
package app.cleaner.viewmodel

import app.media.entity.VideoEntity

internal suspend fun itemsPostAction(items: List<VideoEntity>?, viewModel: CleanerViewModel){
    if (items == null) {
        viewModel.secondaryItemsLiveData.postValue(mutableListOf())
        return
    }

    val list = items.map { CleanerItem().apply { entity = it } }.toMutableList()
    viewModel.secondaryItemsLiveData.postValue(list)
}
