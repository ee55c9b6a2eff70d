package app.lifecycle.sync

import ads.container.host.AdHostCallbacks
import ads.container.view.AdViewHolder
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.events.handlers.DefaultEventHandler
import app.events.handlers.FragmentBase
import app.events.handlers.SyncListener

class SyncManager {

    private var delegate: SyncListener = LifecycleLogger()

    /** Called when the sync process starts, providing the syncId for reference. */
    fun onSyncStart(owner: LifecycleOwner, syncId: String, adContainer: AdHostCallbacks,adView: AdViewHolder? = null,  callback: FragmentBase) {
        delegate.onSyncStart(owner, syncId, adContainer, adView, callback)
    }


    /**
     * Checks if the given syncId is eligible for synchronization.
     * @param syncId A unique identifier for the synchronization process.
     */
    fun isSyncable(syncId: String): Boolean = delegate.isSyncable(syncId)

    /**
     * Called when sync progress updates are available.
     * @param syncId A unique identifier for the synchronization process.
     */
    fun onSyncProgress(owner: LifecycleOwner, syncId: String, adContainer: AdHostCallbacks, callback: FragmentBase) =
        delegate.onSyncProgress(owner, syncId, adContainer, callback)


    /** Called when an error occurs during sync, providing the syncId. */
    fun onSyncError(owner: LifecycleOwner, syncId: String, callback: FragmentBase) {
        delegate.onSyncError(owner, syncId, callback)
    }

    /** Called when the sync process is completed, providing the syncId. */
    fun onSyncComplete(owner: LifecycleOwner, syncId: String, callback: FragmentBase) {
        delegate.onSyncComplete(owner, syncId, callback)
    }

    fun setDelegate(listener: SyncListener) {
        delegate = listener
    }

    fun configure(context: Context, vararg args: String?) {
        delegate.configure(context, *args)
    }

    /** After a start-up delay: completes [syncId] if it can sync, else [fallbackId]. */
    fun onSyncDelayed(owner: LifecycleOwner, syncId: String, fallbackId: String) {
        onSyncComplete(owner, if (isSyncable(syncId)) syncId else fallbackId, DefaultEventHandler())
    }

    companion object {
        val instance: SyncManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SyncManager() }

        @JvmStatic
        fun getInstanceLazy(): SyncManager = instance
    }
}
