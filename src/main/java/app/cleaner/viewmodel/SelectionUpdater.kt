/*
 * True posts the cache and secondary lists combined as the selection; false posts an empty
 * selection; the flag follows.
 */
package app.cleaner.viewmodel

/** 更新选择状态 */
suspend fun updateSelection(b: Boolean, viewModel: CleanerViewModel) {
    val tmp = ArrayList<CleanerItem>()
    if (b) {
        // Reads value directly, so a postValue not yet dispatched is missed.
        viewModel.cacheItemsLiveData.value?.let { tmp.addAll(it) }
        viewModel.secondaryItemsLiveData.value?.let { tmp.addAll(it) }
    }
    viewModel.selectedItemsLiveData.postValue(tmp)
    viewModel.selectAllLiveData.postValue(b)
}
