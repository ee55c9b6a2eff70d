/*
 * Reads three string extras into fields, then runs two tasks in order through a TaskQueue on the
 * activity's lifecycle scope. The first task suspends until the chosen action reports an outcome:
 * a status fragment's result, certain filter values from a launched URL, or at once for any other
 * action. The second task looks up a route from routePath and routeValue. If that route is
 * non-empty, it sets a cache flag, finishes this activity and navigates. All three fields are set
 * before the queue starts, so both tasks read the values from the intent.
 */
package com.app.bridge

import app.codec.text.base.decode.TextDecoder
import app.resource.Consumer2
import app.auth.credentials.AdFilter
import app.ui.prefs.screens.StatusFragment
import app.launcher.ActivityLauncher
import app.feedback.StatusBarUtil
import app.ui.base.BaseCacheActivity
import app.router.fragment.NavigationContext
import app.cache2.PageCache as FragmentCache
import app.cache2.TaskQueue
import app.logging.facade.LogManager
import app.core.framework.stats.event.keys.EventNames
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.service.module.route.config.ActionKeys
import app.main.feature.home.registry.KeyValueRegistry
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class RouteRedirectActivity : BaseCacheActivity() {
    /**
     * Each field holds an empty string when its extra is missing, because orEmpty turns a null
     * extra into "".
     */
    @JvmField
    var action = ""
    @JvmField
    var routePath = ""
    @JvmField
    var routeValue = ""

    override fun initViews() {
        NavigationRouter.getInstance().inject(this)
        // These reads run after inject, so the intent extras overwrite any values inject set.
        intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 125)).also {
            action = it.orEmpty()
        }
        intent.getStringExtra(TextDecoder.decode(byteArrayOf(), 123)).also {
            routePath = it.orEmpty()
        }
        intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 221)).also {
            routeValue = it.orEmpty()
        }
        StatusBarUtil.setFullscreenImmersive(window)

        // The first task waits for the result of the requested action,
        // the second one resolves the route and navigates to it.
        val activity = this
        val scope = lifecycleScope
        val queue = TaskQueue.createQueue()
        queue.enqueue(object : TaskQueue.Task() {
            override suspend fun run(): Boolean {
                return suspendCoroutine { cont ->
                    val continuation = TaskQueue.OnceContinuation(cont)
                    // An empty or unmatched action takes the else branch, which resumes at once so
                    // the queue moves straight to the route task.
                    when (action) {
                        ActionKeys.Status.firstAction -> {
                            StatusFragment.newInstance()
                                .observeResult(supportFragmentManager)
                                .subscribeBy(onNext = { continuation.resume(true) })
                        }

                        ActionKeys.Launch.secondAction -> {
                            // FIRST and SECOND only send analytics and leave the task suspended.
                            // Only THIRD or FOURTH resume it, and null or any other value does
                            // nothing.
                            ActivityLauncher.launchUrlDefault(
                                this@RouteRedirectActivity,
                                StringDecoder.decodeString(byteArrayOf(), 171),
                                Consumer2 { filter: AdFilter? ->
                                    when (filter) {
                                        AdFilter.FIRST -> {
                                            Analytics.sendMessage(EventNames.firstEvent())
                                        }

                                        AdFilter.SECOND -> {
                                            Analytics.sendMessage(EventNames.secondEvent())
                                        }

                                        AdFilter.THIRD,
                                        AdFilter.FOURTH -> {
                                            continuation.resume(true)
                                        }

                                        else -> Unit
                                    }
                                })
                        }

                        else -> {
                            continuation.resume(true)
                        }
                    }
                }
            }
        })
        queue.enqueue(object : TaskQueue.Task() {
            override suspend fun run(): Boolean {
                KeyValueRegistry.getInstance().lookup(
                    routePath, routeValue, fun(route: String) {
                        // An empty route skips all navigation, and this activity is not finished.
                        if (route.isNotEmpty()) {
                            FragmentCache.getInstance().put(StringDecoder.decodeString(byteArrayOf(), 12), true)
                            NavigationContext(activity).run {
                                router
                                    .build(route)
                                    .also {
                                        // The activity is finished before navigation runs, and
                                        // navigation is given baseContext rather than the
                                        // activity.
                                        activity.finish()
                                        it.navigation(baseContext)
                                    }
                            }
                        }
                    })
                // This returns false whether or not the lookup found a route.
                return false
            }
        })
        // Draining inside lifecycleScope ties both tasks to the activity, so they are cancelled if
        // it is destroyed first.
        scope.launch {
            queue.drain()
        }
    }

    companion object {
        /**
         * A new tagged logger is fetched from LogManager on each call, and nothing here caches it.
         */
        private fun routerService(): LogManager.TaggedLogger {
            return LogManager.getLogger(StringDecoder.decodeString(byteArrayOf(), 168))
        }
    }
}
