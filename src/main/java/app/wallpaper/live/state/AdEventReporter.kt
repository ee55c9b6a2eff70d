/*
 * Drives the flow for making this app's live wallpaper the active one and reports how it went.
 * WallpaperManager tells whether the active wallpaper comes from this package, and
 * openWallpaperPicker starts the system picker with LiveWallpaperService as its target.
 * setLiveData carries whether the wallpaper is set. resultLiveData receives true from
 * notifyWallpaperChanged, which openWallpaperPicker waits up to five seconds for before posting
 * false. A single WallpaperConfig controller, installed by initController or swapped by
 * replaceController, receives visibility, Glide-loaded images and titles.
 */
package app.wallpaper.live.state

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.config.store.settings.AdConfigManager
import app.codec.strings.runtime.cipher.StringDecoder
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.logging.facade.LogManager
import zalviRen.iiLillIlL.IiiIiLL1l.IiILlLi1liL.binding.Analytics
import app.wallpaper.WallpaperConfig
import app.navigation.holder.NavigatorHolder
import com.mv.bl.StringCipher
import com.mx.prisanex.LiveWallpaperService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object AdEventReporter {
    /**
     * resetLiveData replaces both LiveData instances, so anything observing the object from an
     * earlier getSetState or getResultData call sees no later values; callers must fetch the
     * getter again after each reset.
     */
    private var setLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var resultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    fun getResultData(): LiveData<Boolean> = resultLiveData

    private val logger get() = LogManager.getLogger(StringDecoder.decodeString(byteArrayOf(), 53))

    // Current wallpaper controller
    private var controller: WallpaperConfig? = null

    // Flag to track if initialization has already happened
    private val initialized = AtomicBoolean(false)

    // Coroutine scope for background operations
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val isInitialized: Boolean get() = initialized.get()

    /**
     * Does nothing while no controller has been installed.
     */
    fun setVisible(isVisible: Boolean) {
        controller?.visible = isVisible
    }

    /**
     * Returns early when the ad config is disabled or this app's wallpaper is already active.
     * Otherwise it asks the navigator for LiveWallpaperService now and once more five seconds
     * later on the IO scope.
     */
    fun activate(context: Context) {
        if (!AdConfigManager.isEnabled) {
            this.logger.warn(StringDecoder.decodeString(byteArrayOf(), 100))
            return
        }
        if (isOwnWallpaper(context)) {
            this.logger.warn(StringCipher.decode(byteArrayOf(), 72))
            return
        }
        this.logger.warn(StringDecoder.decodeString(byteArrayOf(), 218))
        NavigatorHolder.instance.navigator?.navigateTo(context, LiveWallpaperService::class.java.name)
        scope.launch {
            delay(5000)
            NavigatorHolder.instance.navigator?.navigateTo(context, LiveWallpaperService::class.java.name)
        }
    }

    /**
     * Sends analytics with the URL and whether this app's wallpaper is active, then loads the URL
     * with Glide. The controller is read only when the image is ready, so a null controller at
     * that moment drops the image.
     */
    fun loadImage(context: Context, url: String, title: String) {
        logger.warn(StringDecoder.decodeString(byteArrayOf(), 49) + url + "]")
        Analytics.logEventDirect(
            StringCipher.decode(byteArrayOf(), 167),
            mapOf(
                StringDecoder.decodeString(byteArrayOf(), 87) to url,
                StringCipher.decode(byteArrayOf(), 221) to if (isOwnWallpaper(context)) StringCipher.decode(
                    byteArrayOf(), 158
                )
                else StringDecoder.decodeString(byteArrayOf(), 38)
            )
        )
        ImageLoader.with(context)
            .load(url)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    controller?.contentDrawable = resource
                    // Bounds are set only when getContentBounds returns non-null; otherwise the
                    // drawable keeps its own bounds.
                    controller?.getContentBounds(context)?.let {
                        controller?.contentDrawable?.bounds = it
                    }
                    controller?.title = title
                }

                // Leaves the drawable already handed to the controller in place when Glide clears
                // the target.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun isOwnWallpaper(context: Context): Boolean {
        val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        // A static wallpaper gives null wallpaperInfo, and null never equals the package name, so
        // the result is false.
        return wallpaperManager.wallpaperInfo?.packageName == context.packageName
    }

    fun initController(config: WallpaperConfig) {
        // compareAndSet lets only the first call install a config; later calls are ignored even
        // with a different config. replaceController bypasses this and leaves the flag set.
        if (initialized.compareAndSet(false, true)) {
            controller = config
        }
    }

    fun replaceController(config: WallpaperConfig?) {
        controller = config
    }

    fun getSetState(): LiveData<Boolean> = setLiveData
    val currentController: WallpaperConfig? get() = controller
    /**
     * Fresh instances, rather than cleared values, ensure a true left from an earlier attempt is
     * not picked up by the first() wait in openWallpaperPicker.
     */
    fun resetLiveData() {
        val set = MutableLiveData<Boolean>()
        val result = MutableLiveData<Boolean>()
        setLiveData = set
        resultLiveData = result
    }
    /**
     * If the wallpaper is already this app's, it reports true and logs an event without opening
     * anything. Otherwise it resets both streams and launches the picker preselected with
     * LiveWallpaperService.
     */
    fun openWallpaperPicker(context: Context) {
        if (isOwnWallpaper(context)) {
            logger.warn(StringDecoder.decodeString(byteArrayOf(), 211))
            setLiveData.value = true
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 70),
                mapOf(
                    StringDecoder.decodeString(byteArrayOf(), 144)
                            to StringCipher.decode(byteArrayOf(), 154)
                )
            )
            return
        }
        resetLiveData()
        val intent = Intent(StringCipher.decode(byteArrayOf(), 172)).apply {
            putExtra(
                StringCipher.decode(byteArrayOf(), 86),
                ComponentName(context.packageName, LiveWallpaperService::class.java.name)
            )
            // Starting an activity from the Application context needs a new task; other contexts
            // keep the default flags.
            if (context is Application) flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Assigning value requires the main thread, so this path assumes the caller is on it.
            setLiveData.value = false
            logger.verbose(StringDecoder.decodeString(byteArrayOf(), 148) + e.message)
        }
        scope.launch {
            // Waits for the first value on resultLiveData. A null result means five seconds passed
            // without notifyWallpaperChanged. postValue is used because this runs on an IO thread.
            val action = withTimeoutOrNull(5000) {
                resultLiveData.asFlow().first()
                    .also { logger.warn(StringCipher.decode(byteArrayOf(), 156) + it) }
            }
            if (action == null) {
                logger.warn(StringCipher.decode(byteArrayOf(), 216))
                setLiveData.postValue(false)
            }
        }
    }

    fun checkWallpaperStatus(context: Context) {
        val isOwn = isOwnWallpaper(context)
        // Events sent here carry the controller's enabled and label values, rendered as "null"
        // when there is no controller.
        if (isOwn) {
            Analytics.logEventDirect(
                StringDecoder.decodeString(byteArrayOf(), 145),
                mapOf(
                    StringCipher.decode(byteArrayOf(), 169) to "${
                        controller?.enabled
                    }", StringCipher.decode(byteArrayOf(), 45) to "${
                        controller?.label
                    }"
                )
            )
            Analytics.logEventDirect(
                StringCipher.decode(byteArrayOf(), 69),
                mapOf(StringCipher.decode(byteArrayOf(), 93) to StringCipher.decode(byteArrayOf(), 216))
            )
        } else {
            Analytics.logEventDirect(
                StringCipher.decode(byteArrayOf(), 8),
                mapOf(StringDecoder.decodeString(byteArrayOf(), 208) to StringDecoder.decodeString(byteArrayOf(), 237))
            )
        }

        this.logger.warn(StringCipher.decode(byteArrayOf(), 22) + isOwn + "]")

        // A new main-thread scope lets callers on any thread update setLiveData safely.
        MainScope().launch {
            // Update the state of LiveData
            setLiveData.value = isOwn
        }
    }

    /**
     * Calling this within five seconds of openWallpaperPicker's reset completes its wait and
     * prevents the false result.
     */
    fun notifyWallpaperChanged() {
        MainScope().launch {
            resultLiveData.value = true // Directly set the value on main thread
        }
    }
}
