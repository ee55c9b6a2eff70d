/*
 * Holds the Application for app-wide access; init must run before get.
 */
package ads.lifecycle.controller

import android.app.Application

object AppContextHolder {
    lateinit var context: Application

    fun init(application: Application) {
        context = application
    }

    fun get(): Application = context
}
