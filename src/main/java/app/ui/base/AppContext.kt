/*
 * Holds one AppProvider for the whole process and exposes its Application as context and resource
 * source. setInstance must run before any getter, or reading the lateinit field throws.
 */
package app.ui.base

import android.app.Application
import android.content.Context
import app.di.AppProvider

object AppContext{
    private lateinit var instance : AppProvider

    fun getInstance():AppProvider{
        return instance
    }

    fun getApplication(): Application = getInstance().application

    fun getContext(): Context = getApplication()

    /**
     * Double-checked under the object's lock, so only the first provider is kept and later calls
     * are ignored.
     */
    fun setInstance(provider: AppProvider) {
        if (!::instance.isInitialized) {
            synchronized(this) {
                if (!::instance.isInitialized) instance = provider
            }
        }
    }

    fun getString(resId: Int): String = getApplication().getString(resId)
    fun getText(resId: Int): CharSequence = getApplication().getText(resId)
}
