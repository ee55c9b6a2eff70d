package app.common.base.lib.tools.binding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.resource.AppInfoProvider

/** Ties the app's session to an activity: [onBound] runs each time the activity comes to the front. */
object ActivityBinder {

    fun bind(provider: AppInfoProvider, owner: LifecycleOwner, onBound: () -> Unit) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onBound()
            }
        })
    }
}
