package zalviRen.iiLillIlL.IiiIiLL1l.IIlill1Lll1LL.factory

import androidx.fragment.app.Fragment

/** What a ViewFactoryProvider builds: the host of one tab page. */
interface FragmentHost {
    val hostFragment: Fragment
}
