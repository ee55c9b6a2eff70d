/*
 * Reads the launching intent's URI path and query and routes from them. An empty path is logged
 * and the activity finishes. Otherwise an analytics event is logged and the path is split: with at
 * least three sections, section 1 must match a RouteType key, and the match is opened through
 * ARouter with the key, section 2 and the raw query as string extras. Any other key is logged and
 * the activity finishes. Shorter splits go to KeyValueRegistry, whose callback opens the route it
 * returns.
 */
package com.ads

import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.main.feature.home.registry.KeyValueRegistry
import app.feature.main.deeplink.route.RouteType
import app.logging.facade.LogManager
import app.ui.base.BaseCacheActivity
import app.router.fragment.NavigationContext
import app.cache2.PageCache
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.text.codec.internal.bytes.ByteStringDecoder
import com.mv.bl.StringDecoder

class DeepLinkActivity : BaseCacheActivity() {
    override fun initViews() {
        val dataPath = intent.data?.path
        val dataQuery = intent.data?.query
        if (dataPath.isNullOrEmpty()) {
            obtainRouter().verbose(ByteStringDecoder.decode(byteArrayOf(), 2))
            finish()
            return
        }
        Analytics.logEventDirect(
            StringDecoder.decode(byteArrayOf(), 240),
            mapOf(ByteStringDecoder.decode(byteArrayOf(), 74) to ByteStringDecoder.decode(byteArrayOf(), 121))
        )
        obtainRouter().warn(ByteStringDecoder.decode(byteArrayOf(), 127) + dataPath)
        val pathSection = dataPath.split(*emptyArray<String>())
        // The size check guards the reads of indexes 1 and 2 below; with fewer sections the
        // registry path is used instead.
        if (pathSection.size >= 3) {
            obtainRouter().warn(
                ByteStringDecoder.decode(byteArrayOf(), 158) + pathSection[1] +
                    ByteStringDecoder.decode(byteArrayOf(), 5) + pathSection[2]
            )
            var routeType: RouteType? = null
            // Linear scan; the first RouteType whose key equals section 1 wins, and no match
            // leaves routeType null.
            for (value in RouteType.values()) {
                if (value.key == pathSection[1]) {
                    routeType = value
                    break
                }
            }
            if (routeType != null) {
                NavigationRouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), 55))
                    .withString(ByteStringDecoder.decode(byteArrayOf(), 118), routeType.key)
                    .withString(ByteStringDecoder.decode(byteArrayOf(), 111), pathSection[2])
                    .withString(ByteStringDecoder.decode(byteArrayOf(), 46), dataQuery)
                    .navigation()
                finish()
                return
            }
            obtainRouter().warn(ByteStringDecoder.decode(byteArrayOf(), 224) + dataPath)
            finish()
            return
        }
        // Other paths are resolved by the registry; a non-empty result is the route to open
        KeyValueRegistry.instanceHolder.lookup(dataPath, dataQuery) { path ->
            if (path.isNotEmpty()) {
                // The PageCache flag is written before navigation, so it is already set when the
                // target opens.
                PageCache.getInstance()
                    .put(StringDecoder.decode(byteArrayOf(), 54), true)
                val context = NavigationContext(this)
                // also runs finish() before navigation() is called; an empty registry result skips
                // both, so the activity is not finished here.
                context.router.build(path)
                    .also { finish() }
                    .navigation(context.baseContext)
            }
        }
    }

    companion object {
        /**
         * A new tagged logger is fetched from LogManager on every call.
         */
        private fun obtainRouter(): LogManager.TaggedLogger {
            return LogManager.getLogger(StringDecoder.decode(byteArrayOf(), 39))
        }
    }
}
