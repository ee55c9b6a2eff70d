/*
 * Installs GlideImageLoader into ImageRequestBuilder during module startup at default priority;
 * every other lifecycle hook is empty.
 */
package app.image.glide

import android.app.Application
import android.content.Context
import app.image.loader.ImageRequestBuilder
import app.modules.plugin.ModuleInitializer
import app.activity.tracker.core.module.InitPriority

/**
 * Glide 初始化
 */
class GlideInitializer : ModuleInitializer {

    override fun getPriority(): Int {
        return InitPriority.DEFAULT.value
    }

    override fun onConfigure(application: Application, test: Boolean) {

    }

    override fun onCreate(application: Application, mainProcess: Context, debug: Boolean) {
        // With debug false this returns early and installs no loader.
        if (!debug) return
        ImageRequestBuilder.getInstance().setValue(GlideImageLoader())
    }

    override fun onStart(application: Application) {

    }

    override fun onStop(application: Application) {

    }

    override fun onInit(application: Application, productFlavor: Int) {
    }

}
