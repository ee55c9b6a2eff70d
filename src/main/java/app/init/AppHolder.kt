/*
 * Sets up the app from its entry point in a fixed order. It stores the Application first, then
 * runs each AppInitializer found through ServiceLocator, then initializes KvStoreFacade and
 * registers ActivityTracker.
 */
package app.init

import android.app.Application
import app.binding.init.AppInitializer
import app.bridge2.ServiceLocator
import app.binding.prefs.KvStoreFacade
import app.binding.third.ActivityTracker

/**
 * 初始化 Application
 *
 * 需要在入口调用
 */
object AppHolder {
    
    lateinit var application: Application
    /**
     * Logger2 checks this flag, and while it is false every Logger2 call returns without logging.
     */
    var debugMode: Boolean = false
    
    fun init(application: Application) {
        // This is assigned first so that initializers, and any code that reaches it through
        // ResourceUtils or FragmentUtils, can read it during setup.
        this.application = application
        initModules(application)
    
        KvStoreFacade.init(application)
    
        ActivityTracker.register(application)
    }
    
    fun initModules(application: Application) {
        val initializers = ServiceLocator.getAll(AppInitializer::class.java)
        initializers.forEach { initializer ->
            initializer.initialize(application)
        }
    }
}
