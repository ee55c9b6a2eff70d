/*
 * Waits until the owner is resumed, then registers a BooleanEventListener with SyncManager, using
 * the same string as both sync key and listener key.
 */
package app.flow.state

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenResumed
import app.lifecycle.sync.SyncManager

/**
 * 生命周期协程：当 owner 进入 RESUMED 后再执行。
 */
suspend fun whenResumedCoroutine(
    owner: LifecycleOwner,
    s: String,
    consumer: Consumer<Boolean>
) {
    // whenResumed suspends until at least RESUMED and pauses the block if the owner drops below
    // that.
    owner.whenResumed {
        SyncManager.instance.onSyncComplete(
            owner,
            s,
            BooleanEventListener(s, consumer)
        )
    }
}
