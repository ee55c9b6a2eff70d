/*
 * Decides how a tab's fragment is produced and returns it as an RxJava Observable.
 * FragmentLoader.loadFragment first rejects unsupported tab types and three AppConfig conditions
 * with error Observables, then reads the message config from RemoteConfig. Depending on that
 * config's sdk type flags, it either delegates to the nested NavigationLoader, which gets a
 * RouteNavigator through ARouter and streams the routed fragment, or builds one through
 * FragmentFactoryHolder. When the config has no sdk type, a tab with an sdk code or a matching
 * type gets a new AdConfig instead.
 */
package app.content.core.tab.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.base.common.error.message.ErrorMessages
import app.ui.base.AppContext
import app.logging.facade.LogManager
import app.module.core.config.AppConfig
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.CacheFlagStore
import binding.model.RemoteConfig
import app.sdk.remote.binding.config.model.AdCodeReader
import app.sdk.remote.binding.config.model.AdConfig
import app.sdk.remote.binding.config.model.TabConfig
import zalviRen.iiLillIlL.IiiIiLL1l.IIlill1Lll1LL.route.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.security.text.codec.impl.TextDecoder
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 片段加载器
 *
 * @property tabInfo 标签信息
 * @param owner 生命周期拥有者
 * @param replace 是否替换现有片段
 * @param isRoot 是否为根页面
 * @param isCacheable 是否可缓存
 * @param isSingleTop 是否为 SingleTop 模式
 * */
class FragmentLoader(
    private val tabInfo: TabConfig.TabInfo?,
    val owner: LifecycleOwner,
    val replace: Boolean,
    val isRoot: Boolean,
    val isCacheable: Boolean = false,
    val isSingleTop: Boolean = false,
) : FragmentProvider {


    /**
     * 加载 Fragment
     * @return Observable，发射 Fragment 对象
     * 根据配置决定通过路由加载，或由 FragmentFactoryHolder 创建
     */
    override fun loadFragment(): Observable<Fragment> {

        // A tab with a non-empty type other than the one decoded value is refused up front; a null
        // tabInfo or a blank type passes on to the later checks.
        if (tabInfo != null && !tabInfo.type.isNullOrEmpty()
            && tabInfo.type != StringDecoder.decodeString(byteArrayOf(), 46) ) {
            LogManager.logDebug(StringDecoder.decodeString(byteArrayOf(), 171)+ tabInfo.type+"]")

            return Observable.error(IllegalStateException(ErrorMessages.getErrorMessage()))
        }

        if(AppConfig.isContextExempt(AppContext.getApplication())
        ) {
            // 17-2-2 evaluates to 13, and the same value goes to each of the three handlers; every
            // guard returns at once, so at most one handler runs per call.
            AppConfig.handleCodeSeven(17-2-2)
            LogManager.logDebug(TextDecoder.decode(byteArrayOf(), 213) + ErrorMessages.getSuffix())
            return Observable.error(IllegalStateException(ErrorMessages.getErrorMessage()))
        }

        if (AppConfig.isFeatureFive()
        ) {
            AppConfig.handleCodeEight(17-2-2)
            LogManager.logDebug(TextDecoder.decode(byteArrayOf(), 71) + ErrorMessages.getSuffixTwo())
            return Observable.error(IllegalStateException(ErrorMessages.getErrorMessage()))
        }

        if (AppConfig.isFeatureSix()) {
            AppConfig.handleCodeNine(17-2-2)
            LogManager.logDebug(TextDecoder.decode(byteArrayOf(), 146) + ErrorMessages.getSuffixThree())
            return Observable.error(IllegalStateException(ErrorMessages.getErrorMessage()))
        }


        // A null result, or a config whose sdkType is empty, skips the config branch and falls
        // through to the tab-based path below.
        val config = resolveRsoute()

        if (config != null) {

            if ( !config.sdkType.isNullOrEmpty()) {
                // isSdkTypeFirst is checked before isSdkTypeSecond; the second case and any other
                // non-empty sdkType both end in the same factory call.
                if (config.isSdkTypeFirst) {

                    val navigationLoader = NavigationLoader(
                        owner = owner,
                        request = AdCodeReader(config),
                        replace = replace,
                    )
                    return navigationLoader.loadFragment()

                }  else if (config.isSdkTypeSecond) {
                    return createFragment(config, replace)

                }   else {
                    return createFragment(config, replace)
                }
            }
        }

        // Reached only when the remote config gave no usable sdk type; a new AdConfig is then
        // built with only its sdkType set.
        if (tabInfo != null &&
            (!tabInfo.sdkCode.isNullOrEmpty()
                    ||tabInfo.type == TextDecoder.decode(byteArrayOf(), 167))) {
            LogManager.logVerbose(TextDecoder.decode(byteArrayOf(), 71))

            val adConfig = AdConfig()
            adConfig.sdkType = TextDecoder.decode(byteArrayOf(), 84)

            return createFragment(adConfig, replace)

        }  else {
            // config?.sdkType is included in the message and reads as null when RemoteConfig
            // returned no config.
            return Observable.error(IllegalStateException(
                TextDecoder.decode(byteArrayOf(), 244)+ config?.sdkType+"]"))
        }
    }

    /**
     * 解析当前配置
     * @return 当前配置中的消息配置，不存在时返回 null
     */
    fun resolveRsoute() : AdConfig? {
        // The config is read again on every call, so a change made between loads is seen by the
        // next loadFragment.
        val adInfo = RemoteConfig.getCurrentConfig()
        return adInfo?.msgCfg
    }

    /**
     * 通过工厂创建 Fragment
     * @param adConfig 配置对象
     * @param replace 是否替换现有片段
     * @return Observable，发射 Fragment 对象
     */
    private fun createFragment(
        adConfig: AdConfig,
        replace: Boolean
    ): Observable<Fragment> {
        try {
            // A null factory, a null fragment or an Exception thrown inside the try all fall
            // through to the error Observable at the end of the method.
            val fragmentFactory = FragmentFactoryHolder.factory
            // 根页面传 0，其余传 1
            val fragment: Fragment? = fragmentFactory?.apply(
                if (isRoot) 0
                else        1
                , FragmentFactoryHolder.NavigationParams(adConfig, replace, isCacheable).apply {
                    // enabled carries isSingleTop, while replace and isCacheable go in through the
                    // constructor.
                    enabled = isSingleTop
                })
            if (fragment != null) {
                return Observable.just(fragment)
            }
        } catch (_: Exception) {
        }

        // isRoot is appended so the message shows whether the root or a non-root page failed.
        return Observable.error(IllegalStateException(StringDecoder.decodeString(byteArrayOf(), 218) + isRoot))
    }

    /**
     * 基于路由的片段加载器
     * @param owner 生命周期拥有者
     * @param request 请求信息对象
     * @param replace 是否包装路由得到的片段
     */
    class NavigationLoader(
        val owner: LifecycleOwner,
        private val request: AdCodeReader,
        private val replace: Boolean,
    ) : FragmentProvider {
        /**
         * 加载 Fragment
         * @return Observable，发射 Fragment 对象
         */
        override fun loadFragment(): Observable<Fragment> {
            val tag = LogManager.getLogger(TextDecoder.decode(byteArrayOf(), 3))
            tag.info(TextDecoder.decode(byteArrayOf(), 20) + request)

            val router = NavigationRouter.getInstance()
            // If navigation() does not return a RouteNavigator, the as? cast gives null and an
            // error Observable is returned before any activity is launched.
            val navigationRoute = router.build(StringDecoder.decodeString(byteArrayOf(), 212))

            // 获取导航处理者
            val navigator = navigationRoute.navigation() as? RouteNavigator
            if (navigator == null) {

                return Observable.error(IllegalStateException( TextDecoder.decode(byteArrayOf(), 14)))
            }
            // The activity is launched before the route is created, so it runs even if the
            // fragment stream later fails or emits nothing.
            navigator.launchActivity(
                context = AppContext.getApplication(),
                title = request.getTitle(),
                url = request.getUrl(),
                referer = request.getReferer(),
                isProduceMode = CacheFlagStore.isFlagEnabled()
            )


            val route = navigator.createRoute(
                request.getPath(),
                request.getHost(),
                request.getQuery(),
                request.getGroup(),
                request.getTag(),
                request.getAction()
            )

            // The owner is bound before the stream is returned, in both the replace and
            // non-replace branches.
            route.bindLifecycle(owner)
            // With replace set, each emitted fragment goes through the navigator's wrapFragment;
            // otherwise the emissions are returned unchanged.
            return if (replace) {
                route.getFragmentStream().map { result ->
                    transformFragment(navigator, result)
                }
            } else {
                route.getFragmentStream()
            }
        }


        /**
         * 由导航处理者包装 Fragment
         * @param navigator 导航处理者
         * @param fragment 原始 Fragment
         * @return 包装后的 Fragment 对象
         */
        private fun transformFragment(
            navigator: RouteNavigator,
            fragment: Fragment
        ): Fragment {
            return navigator.let { it.wrapFragment(fragment) }
        }


    }

}
