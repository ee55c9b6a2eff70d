package app.router.fragment

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter
import com.alibaba.android.arouter.facade.Postcard

/**
 * A ContextWrapper that encapsulates a NavigationRouter for navigation actions.
 *
 * @property router The NavigationRouter used for performing navigation.
 * @constructor Creates a NavigationContext with the given base context.
 *
 * @param base The base context to wrap.
 *
 * This class allows you to perform navigation actions using the associated NavigationRouter.
 * @see NavigationRouter
 */
class NavigationContext (base: Context): ContextWrapper(base) {
    val router: NavigationRouter = NavigationRouter.getInstance()
    fun navigate(
        path: String,
        extras: (Postcard.() -> Unit)
    ): Any? {
        val postcard: Postcard = router.build(path)
        postcard.extras() // Invoke the lambda to add extras
        return postcard.navigation(baseContext)
    }
}
