/*
 * Routes page requests through the ARouter launcher and returns or opens the resulting fragment.
 * buildFragment and navigate first store the whole RouteRequest in the shared PageCache singleton,
 * so the destination can read it back after navigation. resolveProvider instead passes the request
 * fields as string extras. RouteRequest holds the request fields and copies chosen ones onto other
 * objects.
 */
package app.feature.web.page.ui

import android.content.Context
import app.cache2.PageCache as FragmentCache
import app.ui.base.CachedViewFragment
import app.router.fragment.NavigationContext
import app.logging.facade.LogManager
import app.ui.viewcache.ViewCacheFragment
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.util.text.codec.strings.StringCipher
import com.app.analytics.DualFragmentActivity
import com.mv.bl.StringDecoder

object RouteNavigator {

    @JvmField
    val TAG_ROUTE = StringCipher.decode(byteArrayOf(), 96)
    @JvmField
    val TAG_HOST = StringDecoder.decodeString(byteArrayOf(), 64)

    /** 缓存请求后通过路由创建 Fragment */
    @JvmStatic
    fun buildFragment(ctx: Context?, req: RouteRequest): CachedViewFragment {
        // The put runs before navigation so the request is already cached when the route creates
        // the fragment. The hard cast on the next line fails if the route yields null or a
        // different type.
        FragmentCache.getInstance().put(StringDecoder.decodeString(byteArrayOf(), 192), req)
        return NavigationRouter.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 3)).navigation() as CachedViewFragment
    }

    /** 携带路径、分组及可选扩展参数进行路由，结果类型不符时返回 null */
    @JvmStatic
    fun resolveProvider(ctx: Context?, req: RouteRequest): ViewCacheFragment? {
        val pc = NavigationRouter.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 166))
            .withString(StringCipher.decode(byteArrayOf(), 217), req.path)
            .withString(StringDecoder.decodeString(byteArrayOf(), 130), req.group)
        // extra is attached only when non-empty, so with the default "" the key is left out rather
        // than sent as an empty value.
        if (req.extra.isNotEmpty()) {
            pc.withString(StringDecoder.decodeString(byteArrayOf(), 146), req.extra)
        }
        // The safe cast turns a missing or mismatched result into null instead of throwing.
        return pc.navigation() as? ViewCacheFragment
    }

    /** 缓存请求并跳转；有 Context 时经由其基础 Context 导航 */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun navigate(ctx: Context?, req: RouteRequest) {
        // As in buildFragment, the request is cached before navigation starts.
        FragmentCache.getInstance().put(StringDecoder.decodeString(byteArrayOf(), 19), req)
        LogManager.logDebugTagged(StringCipher.decode(byteArrayOf(), 147), StringDecoder.decodeString(byteArrayOf(), 127) + req.path)
        // With a Context, navigation uses the router held by NavigationContext and passes that
        // wrapper's baseContext. With null, the global router navigates with no context.
        if (ctx != null) {
            val navContext = NavigationContext(ctx)
            navContext.router
                .build(StringDecoder.decodeString(byteArrayOf(), 222))
                .navigation(navContext.baseContext)
        } else {
            NavigationRouter.getInstance().build(StringDecoder.decodeString(byteArrayOf(), 46)).navigation()
        }
    }

    /**
     * 路由请求 DTO
     *
     * @property path   页面路径
     * @property group  分组（默认为空字符串）
     * @property action 动作（默认为空字符串）
     * @property extra  扩展参数（默认为空字符串）
     * @property forceLogin 布尔标志（默认为 false）
     */
    data class RouteRequest(
        var path: String,
        var group: String = "",
        var action: String = "",
        var extra: String = "",
        var forceLogin: Boolean = false
    ) {
        /** 将 RouteRequest 复制到 ActivityFragment 标题字段 */
        fun copyToTarget(activityFragment: ActivityFragment) {
            // Only group is copied, into title.
            activityFragment.title = group
        }

        /** 将 RouteRequest 复制到 DualFragmentActivity 事件字段 */
        fun copyToEvent(activity: DualFragmentActivity) {
            activity.firstKey = path
            activity.secondKey = group
            activity.thirdKey = extra
            // The names do not line up: action goes to lookupKey, and forceLogin goes to ready.
            activity.lookupKey = action
            activity.ready = forceLogin
        }

        /** 将 RouteRequest 复制到 WebFragment2 记录字段 */
        fun copyToRecord(webFragment2: WebFragment2) {
            // group is not copied to this target.
            webFragment2.path = path
            webFragment2.action = action
            webFragment2.extra = extra
            webFragment2.forceLogin = forceLogin
        }
    }
}
