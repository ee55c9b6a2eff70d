/*
 * Holds one Application for global access; call init before getContext or getApplication, or the
 * lateinit read throws.
 */
package app.crypto.aes

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppHolder {

    private lateinit var application: Application

    fun init(application: Context) {
        this.application = application.toApplication()
    }

    fun getContext(): Context {
        return getApplication()
    }

    fun getApplication(): Application {
        return application
    }

    /**
     * Uses the receiver if it already is an Application, otherwise its application context.
     */
    fun Context.toApplication(): Application {
        return this@toApplication as? Application ?: applicationContext as Application
    }
}
