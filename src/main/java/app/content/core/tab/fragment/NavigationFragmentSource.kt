/*
 * Supplies a tab's Fragment as an RxJava Observable by resolving a ViewFactoryProvider through an
 * ARouter route and asking it for a FragmentHost. observeFragment returns an error Observable,
 * after logging, when the tab info is null, when its type does not match the expected value, or
 * when any of three AppConfig checks holds. Only after those checks does it navigate. The tab info
 * then passes through the activity's provideViewModel transformer before buildNavigation and
 * extractFragment turn it into the host's fragment. Failures during host creation are rethrown as
 * RuntimeException, so subscribers receive them through onError.
 */
package app.content.core.tab.fragment

import androidx.fragment.app.Fragment
import app.module.core.config.AppConfig
import app.sdk.remote.binding.config.model.TabConfig
import app.core.shared.model.StringTriple
import zalviRen.iiLillIlL.IiiIiLL1l.IIlill1Lll1LL.factory.FragmentHost
import zalviRen.iiLillIlL.IiiIiLL1l.IIlill1Lll1LL.factory.ViewFactoryProvider
import app.base.common.error.message.ErrorMessages
import app.ui.base.AppContext
import app.ui.base.BaseCacheActivity
import app.logging.facade.LogManager
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import app.security.strings.codec.impl.StringCodec
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 通过路由获取Fragment
 */
class NavigationFragmentSource internal constructor(
    private val repository: BaseCacheActivity,
    private val route: TabConfig.TabInfo?
) : FragmentProvider {
    companion object {
        /**
         * Unwraps the host into the fragment that the stream finally emits.
         */
        private fun extractFragment(host: FragmentHost): Fragment {
            return host.hostFragment
        }

        private fun buildNavigation(
            factoryProvider: ViewFactoryProvider,
            source: NavigationFragmentSource,
            tabInfo: TabConfig.TabInfo
        ): FragmentHost {
            // Passes the owning activity and the tab's app id, type and promote id as one triple;
            // any Throwable from the provider is wrapped with its cause kept.
            return try {
                factoryProvider.createHost(
                    source.repository, StringTriple(
                        tabInfo.sdkAppid, tabInfo.sdkType, tabInfo.promoteld
                    )
                )
            } catch (e: Throwable) {
                throw java.lang.RuntimeException(
                    StringCodec.decode(byteArrayOf(), 140), e
                )
            }
        }
    }

    override fun observeFragment(): Observable<Fragment> {
        if (null == route) {
            LogManager.logDebug(
                StringDecoder.decodeString(byteArrayOf(), 157)
            )
            // Errors are returned rather than thrown, so callers see these failures only when they
            // subscribe.
            return Observable.error<Fragment>(NullPointerException(ErrorMessages.defaultMessage()))
        }
        if (route.type != StringDecoder.decodeString(byteArrayOf(), 18)) {
            LogManager.logDebug(
                StringDecoder.decodeString(byteArrayOf(), 136) + route.type + "]"
            )
            return Observable.error<Fragment>(IllegalStateException(ErrorMessages.defaultMessage()))
        }
        // Each of the three gates below first reports code 4 to its own AppConfig handler, then
        // logs and ends the stream with an error.
        if (AppConfig.isContextExempt(AppContext.getApplication())) {
            AppConfig.handleCodeSeven(4)
            LogManager.logDebug(
                StringCodec.decode(byteArrayOf(), 34) + ErrorMessages.messagePrefix()
            )
            return Observable.error<Fragment>(IllegalStateException(ErrorMessages.defaultMessage()))
        }
        if (AppConfig.isFeatureFive()) {
            AppConfig.handleCodeEight(4)
            LogManager.logDebug(
                StringDecoder.decodeString(byteArrayOf(), 27) + ErrorMessages.secondPrefix()
            )
            return Observable.error<Fragment>(IllegalStateException(ErrorMessages.defaultMessage()))
        }
        if (AppConfig.isFeatureSix()) {
            AppConfig.handleCodeNine(4)
            LogManager.logDebug(
                StringDecoder.decodeString(byteArrayOf(), 3) + ErrorMessages.thirdPrefix()
            )
            return Observable.error<Fragment>(IllegalStateException(ErrorMessages.defaultMessage()))
        }
        // Navigation runs eagerly when observeFragment is called, not when the Observable is
        // subscribed to.
        val router = NavigationRouter.getInstance()
        val navigated = router.build(
            StringDecoder.decodeString(byteArrayOf(), 247)
        ).navigation()
        // The route may resolve to any object or to null; anything that is not a
        // ViewFactoryProvider ends the stream with an error.
        if (navigated !is ViewFactoryProvider) {
            return Observable.error(
                IllegalStateException(
                    StringCodec.decode(byteArrayOf(), 130)
                )
            )
        }
        val factoryProvider = navigated
        // Captured for the companion's buildNavigation, which reads this source's repository.
        val source = this
        // The tab info is emitted once and goes through the activity's transformer via compose, so
        // whatever that transformer adds applies before the host is built.
        return Observable.just(route)
            .compose(repository.provideViewModel())
            .map<FragmentHost> { tabInfo ->
                buildNavigation(
                    factoryProvider, source, tabInfo
                )
            }
            .map { host -> extractFragment(host) }
    }
}
