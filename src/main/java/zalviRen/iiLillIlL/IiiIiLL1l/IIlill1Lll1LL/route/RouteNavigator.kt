package zalviRen.iiLillIlL.IiiIiLL1l.IIlill1Lll1LL.route

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Observable

/** The route service FragmentLoader.NavigationLoader asks the router for; no class in the tree provides it. */
interface RouteNavigator : IProvider {
    fun launchActivity(context: Context, title: String, url: String, referer: String, isProduceMode: Boolean)

    fun createRoute(path: String, host: String, query: String, group: String, tag: String, action: String): Route

    fun wrapFragment(fragment: Fragment): Fragment

    interface Route {
        fun bindLifecycle(owner: LifecycleOwner)

        fun getFragmentStream(): Observable<Fragment>
    }
}
