package app.events.handlers

import ads.container.host.AdHostCallbacks
import ads.container.view.AdViewHolder
import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** [app.lifecycle.sync.SyncManager] 把各步交给的实现 */
interface SyncListener {
    fun onSyncStart(owner: LifecycleOwner, syncId: String, adContainer: AdHostCallbacks, adView: AdViewHolder?, callback: FragmentBase)

    fun isSyncable(syncId: String): Boolean

    fun onSyncProgress(owner: LifecycleOwner, syncId: String, adContainer: AdHostCallbacks, callback: FragmentBase)

    fun onSyncError(owner: LifecycleOwner, syncId: String, callback: FragmentBase)

    fun onSyncComplete(owner: LifecycleOwner, syncId: String, callback: FragmentBase)

    fun configure(context: Context, vararg args: String?)
}
