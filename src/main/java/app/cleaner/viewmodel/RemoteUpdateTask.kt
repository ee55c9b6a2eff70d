package app.cleaner.viewmodel

/**
 * Runs the remote delete task.
 */
suspend fun CleanerViewModel.runRemoteUpdate(remoteItems: List<MediaItem>): Boolean {
    return deleteFilesInIo(remoteItems)
}
