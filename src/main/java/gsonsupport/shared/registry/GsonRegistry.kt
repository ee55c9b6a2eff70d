package gsonsupport.shared.registry

import com.google.gson.Gson

/** The Gson that the app's graph made, for code that reads it outside the graph. */
@Volatile
var sharedGson: Gson? = null
    private set

fun Gson.registerInstance() {
    sharedGson = this
}
