/*
 * Runs the image and video checks concurrently and passes true to the callback only when both
 * return true; an exception yields false instead.
 */
package app.cleaner.viewmodel

import app.codec.strings.StringDecoder
import app.init.Logger2
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun deleteFilesAction(viewModel: CleanerViewModel,
                                      imgItems: List<CleanerItem>,
                                      videoItems: List<CleanerItem>,
                                      callback: Consumer<Boolean>){
    try {

        // coroutineScope waits for both children; if one throws, the other is cancelled and the
        // exception lands in the catch.
        val firstResults = coroutineScope {
            listOf(
                async {firstListCheck(viewModel, imgItems)},
                async {secondListCheck(viewModel, videoItems)}
            ).awaitAll()
        }
        callback.accept(firstResults.all { it })

        // Skips the false report below, which is meant only for the failure path.
        return
    }
    catch (e: Exception){
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 170) + e.message)
    }
    callback.accept(false)
}
