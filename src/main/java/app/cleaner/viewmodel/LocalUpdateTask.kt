package app.cleaner.viewmodel

/**
 * Runs the local save task.
 */
suspend fun CleanerViewModel.runLocalUpdate(localItems: List<MediaItem>): Boolean {
    return saveSelectedItems(localItems)
}
