package zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding

import android.content.pm.ApplicationInfo
import app.ui.base.AppContext

/** Whether the app runs as its production build (FragmentLoader hands it on as isProduceMode): not debuggable. */
object CacheFlagStore {
    @JvmStatic
    fun isFlagEnabled(): Boolean = AppContext.getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
}
