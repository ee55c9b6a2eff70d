/*
 * Starts the local save and the remote delete as two concurrent coroutines in the receiver scope,
 * waits for both, and passes true to the callback only if both returned true.
 */
package app.cleaner.viewmodel

import app.codec.strings.StringDecoder
import app.init.Logger2
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs both local and remote update tasks concurrently and then reports status.
 */
suspend fun CoroutineScope.runSyncTasks(
    viewModel: CleanerViewModel,
    onComplete: Consumer<Boolean>,
    localItems: List<MediaItem>,
    remoteItems: List<MediaItem>
) {
    try {
        // If either task throws, awaitAll rethrows and the callback receives false.
        val results = awaitAll(
            async { viewModel.runLocalUpdate(localItems) },
            async { viewModel.runRemoteUpdate(remoteItems) }
        )
        val allSuccess = results.all { it }
        onComplete.accept(allSuccess)
    } catch (e: Exception) {
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 131) + e.message)
        onComplete.accept(false)
    }
}
