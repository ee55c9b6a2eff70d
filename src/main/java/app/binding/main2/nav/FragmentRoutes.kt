package app.binding.main2.nav

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter as NavigationRouter

/** The fragment the router holds for [route], or null when the route is unknown or names no fragment. */
fun loadFragment(context: Context, route: String): Fragment? =
    NavigationRouter.getInstance().build(route).navigation(context) as? Fragment
