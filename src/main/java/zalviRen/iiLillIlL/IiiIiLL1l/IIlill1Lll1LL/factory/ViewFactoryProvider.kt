package zalviRen.iiLillIlL.IiiIiLL1l.IIlill1Lll1LL.factory

import app.core.shared.model.StringTriple
import app.ui.base.BaseCacheActivity
import com.alibaba.android.arouter.facade.template.IProvider

/** The page-host factory NavigationFragmentSource asks the router for; no class in the tree provides it. */
interface ViewFactoryProvider : IProvider {
    fun createHost(activity: BaseCacheActivity, ids: StringTriple): FragmentHost
}
