/*
 * Creates an AppContext loader for the class, sets a tag only when a non-empty one is given, and
 * returns the loaded services.
 */
package app.init2

import app.serviceloader.core.api.AppContext

fun <T> loadServices(
    clazz: Class<T>,
    tag: String = ""
): List<T> {
    val loader = AppContext.newLoader(clazz)
    if (tag.isNotEmpty()) {
        loader.setTag(tag)
    }
    return loader.load()
}
