/*
 * Passes the application to the initialize method of each AdEventReporter service that
 * loadServices returns.
 */
package app.init2

import android.app.Application

object ModuleInitializer {
    fun initModules(application: Application) {
        loadServices<AdEventReporter>(AdEventReporter::class.java)
            .forEach { it.initialize(application) }
    }
}
