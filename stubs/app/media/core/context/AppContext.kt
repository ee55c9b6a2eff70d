// Stand-in for the page router (DRouter's build(path).start(context, callback), under the name the app gives it):
// a path finds the fragment class registered for it; the route table that DRouter's build plugin would generate
// is not made here, so an unregistered path answers with no fragment.
package app.media.core.context

import android.content.Context
import androidx.fragment.app.Fragment

object AppContext {

    private val fragments = HashMap<String, Class<out Fragment>>()

    @JvmStatic
    fun register(path: String, fragment: Class<out Fragment>) {
        fragments[path] = fragment
    }

    @JvmStatic
    fun find(path: String) = Request(path)

    class Request(val path: String) {
        var fragment: Fragment? = null
            private set

        /** Resolves the path and hands this request, with its fragment if the path is known, to [callback]. */
        fun request(context: Context, callback: (Request) -> Unit) {
            fragment = fragments[path]?.getDeclaredConstructor()?.newInstance()
            callback(this)
        }
    }
}
