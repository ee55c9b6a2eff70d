package app.module.core.config

import android.content.Context
import android.util.Log

/**
 * The gates the tab-page loaders ask before building a page; when one holds, the loader hands its site code
 * to the matching handleCode* and refuses the page. No rule for these gates is in the tree (nothing else sets
 * or reads them), so none holds here and every page is let through.
 */
object AppConfig {
    private const val TAG = "AppConfig"

    @JvmStatic fun isContextExempt(context: Context) = false
    @JvmStatic fun isFeatureFive() = false
    @JvmStatic fun isFeatureSix() = false

    @JvmStatic fun handleCodeSeven(site: Int) { Log.w(TAG, "gate 7 refused site $site") }
    @JvmStatic fun handleCodeEight(site: Int) { Log.w(TAG, "gate 8 refused site $site") }
    @JvmStatic fun handleCodeNine(site: Int) { Log.w(TAG, "gate 9 refused site $site") }
}
