// Stand-in for the home-screen widget SDK's manager (app.widget): it keeps the keys and launcher class it is
// started with and hands the cached materials to the listener; no server, so the cache starts empty.
package app.widget

import android.content.Context

object WidgetManager {

    var accessId: String? = null
        private set
    var signKey: String? = null
        private set
    var activityClass: Class<*>? = null
        private set
    private var config = WidgetConfig()
    private var materialsListener: ((List<WidgetConfig.MaterialsBean.MaterialItem>) -> Unit)? = null

    @JvmStatic
    fun startManager(context: Context, accessId: String?, signKey: String?, launcherClass: Class<*>?) {
        this.accessId = accessId
        this.signKey = signKey
        this.activityClass = launcherClass
    }

    @JvmStatic
    fun setOnMaterialsListener(listener: (List<WidgetConfig.MaterialsBean.MaterialItem>) -> Unit) {
        materialsListener = listener
    }

    /** Delivers the materials of the cached config, when it has any. */
    @JvmStatic
    fun loadCachedConfig(context: Context) {
        val items = config.materials?.list.orEmpty()
        if (items.isNotEmpty()) materialsListener?.invoke(items)
    }
}
