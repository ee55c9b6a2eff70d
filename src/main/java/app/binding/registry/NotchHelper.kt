/*
 * Starts the widget manager once with a launcher activity class and two values read from manifest
 * metadata, then registers a listener that applies a random wallpaper material each time a list is
 * delivered. The initialized flag ties the methods together: init must run before isEnabled can
 * return true, and a repeated init does nothing.
 */
package app.binding.registry

import android.content.Context
import android.os.Build
import app.logging.facade.LogManager
import app.cache.MetaDataReader
import app.text.constants.StringTable
import app.ui.base.AppContext
import app.wallpaper.live.state.AdEventReporter as WallpaperStatus
import app.widget.WidgetConfig
import app.widget.WidgetManager
import com.mv.bl.StringDecoder
import zalviRen.iiLillIlL.IiiIiLL1l.II1LiIl1L.holder.ServiceHolder
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics

/**
 * Starts the widget manager once and applies a random material whenever materials are delivered.
 */
object NotchHelper {

    /**
     * Set only at the end of init, so any exception inside init leaves it false and a later call
     * retries the whole setup.
     */
    private var initialized = false

    fun init(context: Context) {
        if (initialized) return

        // Null when the base application is not a ServiceHolder or has no delegate; startManager
        // receives that null as is.
        val launcherClass = (AppContext.getInstance().baseApplication as? ServiceHolder)
            ?.appDelegate?.activityClass

        // Each metadata read takes a decoded key plus a StringTable entry as its third argument;
        // both values go straight to startManager.
        val accessId = MetaDataReader.getMetaData(
            context,
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_8384fee, 67),
            StringTable.MiscStrings.miscText07
        )
        val signKey = MetaDataReader.getMetaData(
            context,
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_8384fee, 104),
            StringTable.MiscStrings.miscText08
        )

        WidgetManager.startManager(context, accessId, signKey, launcherClass)

        // Registered after the manager starts; every delivered list is handled with the context
        // passed to init, which the listener keeps.
        WidgetManager.setOnMaterialsListener { materials ->
            applyRandomItem(context, materials)
        }

        initialized = true
    }

    /** Returns true once initialized on Android 8.0+, after loading the cached config */
    fun isEnabled(context: Context): Boolean {
        if (!initialized) return false

        LogManager.logWarn(StringDecoder.decodeString(EncryptedStrings.bytes_8384fee, 135))

        // Android 8.0+ only
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every call that passes both checks, not just once, so each isEnabled call on
            // API 26+ reloads the cached config.
            WidgetManager.loadCachedConfig(context)
            return true
        }

        return false
    }

    /** Apply a randomly selected wallpaper item */
    private fun applyRandomItem(
        context: Context,
        materials: List<WidgetConfig.MaterialsBean.MaterialItem>
    ) {
        // An empty list makes random() throw NoSuchElementException inside the listener.
        val selected = materials.random()
        val status = WallpaperStatus
        // The controller, when present, is enabled before loading; the material id doubles as the
        // string key passed to loadImage.
        status.currentController?.enabled = true
        status.loadImage(context, selected.url, selected.materialId.toString())

        // The same material id is sent as the single parameter of the analytics event.
        val params = mapOf(
            app.codec.strings.StringDecoder.decodeString(EncryptedStrings.bytes_8384fee, 112)
                    to selected.materialId.toString()
        )
        Analytics.logEventDirect(StringDecoder.decodeString(EncryptedStrings.bytes_8384fee, 20), params)
    }
}
