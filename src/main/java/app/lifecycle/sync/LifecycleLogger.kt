package app.lifecycle.sync

import ads.container.host.AdHostCallbacks
import ads.container.view.AdViewHolder
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.auth.credentials.SessionState
import app.events.handlers.FragmentBase
import app.events.handlers.SyncListener
import app.logging.facade.LogManager
import app.util.strings.codec.core.TextDecoder
import com.mv.bl.StringDecoder

class LifecycleLogger : SyncListener {
    companion object {
        private val TAG = StringDecoder.decodeString(byteArrayOf(), 121)
    }
    /** Called when the sync process starts, providing the syncId for reference. */
    override fun onSyncStart(owner: LifecycleOwner, syncId: String, adContainer: AdHostCallbacks, adView: AdViewHolder?, callback: FragmentBase) {
        LogManager.logInfoTagged(TextDecoder.decode(byteArrayOf(), 219), StringDecoder.decodeString(byteArrayOf(), 61) +  syncId)

        callback.onStart(SessionState(syncId))
        callback.onUpdate(SessionState(syncId))
    }

    /** Called when the sync process is completed, providing the syncId. */
    override fun onSyncComplete(owner: LifecycleOwner, syncId: String, callback: FragmentBase) {
        LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 156), StringDecoder.decodeString(byteArrayOf(), 235) + syncId)

        callback.onStart(SessionState(syncId))
        callback.onUpdate(SessionState(syncId))
        callback.onResume(SessionState(syncId))
        callback.onPause(SessionState(syncId))
        callback.onStop(SessionState(syncId))
        callback.onEnd(SessionState(syncId))

    }

    /** Called when an error occurs during sync, providing the syncId. */
    override fun onSyncError(owner: LifecycleOwner, syncId: String, callback: FragmentBase) {
        LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 169), StringDecoder.decodeString(byteArrayOf(), 24) + syncId)

        callback.onFailure(SessionState(syncId))
        callback.onRetry(SessionState(syncId))
        callback.onCancel(SessionState(syncId))
        callback.onClose(SessionState(syncId))

    }

    /**
     * Called when sync progress updates are available.
     * @param syncId A unique identifier for the synchronization process.
     */
    override fun onSyncProgress(owner: LifecycleOwner, syncId: String, adContainer: AdHostCallbacks, callback: FragmentBase) {
        LogManager.logInfoTagged(StringDecoder.decodeString(byteArrayOf(), 251), TextDecoder.decode(byteArrayOf(), 223) +  syncId)

        callback.onStart(SessionState(syncId))
        callback.onUpdate(SessionState(syncId))

    }

    /**
     * Logs the given configuration arguments.
     * @param context The Android context.
     * @param args Additional configuration arguments.
     */
    override fun configure(context: Context, vararg args: String?) {
        LogManager.logInfoTagged(TextDecoder.decode(byteArrayOf(), 107), TextDecoder.decode(byteArrayOf(), 87) +  args)
    }

    /**
     * Checks if the given syncId is eligible for synchronization; always true here.
     * @param syncId A unique identifier for the synchronization process.
     */
    override fun isSyncable(syncId: String): Boolean {
        LogManager.logInfoTagged(TextDecoder.decode(byteArrayOf(), 64), TextDecoder.decode(byteArrayOf(), 227) + syncId)
        return true
    }
}
