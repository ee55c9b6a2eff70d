/*
 * Supplies app-wide objects on request. The Context and the Application both come from
 * defaultBase.getActiveApplication(), and the background HandlerThread comes from the same
 * BackgroundThreadHolder.getThread() call that PageCache uses. The two constructor values are
 * returned exactly as they were passed in. No provider stores its result, so a new Gson and a new
 * main-thread Handler are built on every call.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.cache.BackgroundThreadHolder
import app.imageloader.okhttp.ApplicationCache
import app.imageloader.okhttp.ApplicationCacheFactory
import app.ui.base.ViewDelegate as AppStartup
import app.ui.base.VisibilityState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import gsonsupport.shared.registry.registerInstance

class AppModule(val defaultBase: AppStartup, val defaultVisibilityState: VisibilityState) {

    fun provideApplicationContext(): Context {
        return defaultBase.getActiveApplication()
    }

    fun provideGson(): Gson {
        // RegisterInstance is applied to this new Gson before it is returned, so callers get it in
        // that state.
        val gson: Gson = GsonBuilder().create()
        gson.registerInstance()
        return gson
    }

    fun provideMainHandler(): Handler {
        // This Handler posts to the main looper, while PageCache's handler posts to the background
        // thread.
        return Handler(Looper.getMainLooper())
    }

    fun provideApplication(): Application {
        return defaultBase.getActiveApplication()
    }

    fun provideApplicationCache(application: Application): ApplicationCache {
        return ApplicationCacheFactory.from(application)
    }

    fun provideBackgroundThread(): HandlerThread {
        return BackgroundThreadHolder.getThread()
    }

    fun provideAppStartup(): AppStartup {
        return defaultBase
    }

    fun provideVisibilityState(): VisibilityState {
        return defaultVisibilityState
    }

}
