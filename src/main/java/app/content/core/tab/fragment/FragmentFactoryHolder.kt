/*
 * Holds a process-wide, nullable factory that turns an Int and NavigationParams into a Fragment,
 * plus the parameter class the factory receives.
 */
package app.content.core.tab.fragment

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.functions.BiFunction
import app.sdk.remote.binding.config.model.AdConfig

object FragmentFactoryHolder {
    var factory: BiFunction<Int, NavigationParams, Fragment>? = null

    class NavigationParams(val target: AdConfig,val animated: Boolean, val cached: Boolean = false) {
        var enabled: Boolean = false
            set(value) {
                field = value
            }
    }
}
