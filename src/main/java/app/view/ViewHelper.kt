/*
 * Groups stateless view helpers: running a callback through SyncManager depending on whether a
 * token is syncable, reading a click listener by reflection, listing ViewGroup ancestors,
 * resolving an id's entry name, and setting or reading a Boolean marker tag. Only runOnce talks to
 * SyncManager, and the tag helpers share only the R.id.b7z key.
 */
package app.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.auth.credentials.SessionState
import app.events.handlers.DefaultEventHandler
import app.lifecycle.sync.SyncManager
import app.text.TextDecoder
import com.axh.mfsmxc.R
import com.mv.bl.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ViewHelper {
    
    fun runOnce(owner: LifecycleOwner, token: String, method: () -> Unit) {
        // When the token is syncable, method waits for the handler's onDestroy or onRefresh and is
        // launched in a fresh MainScope; if both fire, it runs twice.
        if (SyncManager.instance.isSyncable(token)) {
            SyncManager.instance.onSyncComplete(
                owner,
                token, object : DefaultEventHandler() {
                    override fun onDestroy(state: SessionState) {
                        MainScope().launch {
                            method()
                        }
                    }

                    override fun onRefresh(state: SessionState) {
                        MainScope().launch {
                            method()
                        }
                    }
                }
            )
        } else {
            // Otherwise a default handler is registered and method runs at once on the caller's
            // thread.
            SyncManager.instance
                .onSyncError(owner, token, DefaultEventHandler())
            method()
        }
    }

    // Reads the click listener held in the view's listener info via reflection.
    @SuppressLint("PrivateApi")
    fun getOnClickListener(view: View): View.OnClickListener? {
        try {
            // Reads a declared View field, then a field of its value; any failure, including a
            // null intermediate value, is printed and yields null.
            val field = View::class.java.getDeclaredField(
                TextDecoder.decode(byteArrayOf(),
                    68
                )
            )
            field.setAccessible(true)
            val obj = field.get(view)
            val field2 = obj.javaClass.getDeclaredField(
                StringDecoder.decodeString(byteArrayOf(),
                    64
                )
            )
            field2.setAccessible(true)
            val listener = field2.get(obj)
            if (listener is View.OnClickListener) {
                return listener
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun getAncestors(view: View): List<ViewGroup> {
        val ancestors = mutableListOf<ViewGroup>()
        val viewParent = view.parent

        // Ancestors are listed nearest first; the walk stops at the first parent that is not a
        // ViewGroup, so a detached view yields an empty list.
        var parent = if (viewParent is ViewGroup) viewParent else null

        while (parent != null) {
            ancestors.add(parent)
            val p = parent.parent
            parent = if (p is ViewGroup) p else null
        }
        return ancestors
    }

    fun getViewIdName(view: View): String {
        val resources = view.context.resources
        return try {
            // Ids with no resource entry, such as View.NO_ID, throw here and fall back to the
            // decoded string.
            resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            StringDecoder.decodeString(byteArrayOf(),
                248)
        }
    }


    fun isTagged(view: View): Boolean {
        // A missing tag or one of another type reads as false.
        return (view.getTag(R.id.b7z) as? Boolean) ?: false
    }

    fun markTagged(view: View) {
        view.setTag(R.id.b7z, true)
    }
}
