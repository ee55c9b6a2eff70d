/*
 * Supplies Glide with app icons, turning an AppInfoKey into a Drawable through the PackageManager.
 * buildLoadData picks one of three fetchers from which fields the key has, and the cache key is
 * ObjectKey(model), so AppInfoKey equality decides cache hits. Each fetcher's loadData ends in
 * exactly one callback, either onDataReady with the icon or onLoadFailed with the caught or
 * created exception.
 */
package app.appicon

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.codec.strings.StringDecoder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.mv.bl.StringCipher

class AppIconLoader(context: Context) : ModelLoader<AppInfoKey, Drawable> {
    /**
     * Holds the application context, not the one passed in, so loaders built by the factory don't
     * keep a shorter-lived context alive.
     */
    private val appContext: Context = context.applicationContext

    class AppIconLoaderFactory(private val appContext: Context) : ModelLoaderFactory<AppInfoKey, Drawable> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppInfoKey, Drawable> {
            return AppIconLoader(appContext)
        }

        /**
         * The factory holds only a context, so there is nothing to release.
         */
        override fun teardown() {

        }
    }

    /**
     * Every key is accepted; the choice of how to load it is made in buildLoadData.
     */
    override fun handles(model: AppInfoKey): Boolean {
        return true
    }

    /**
     * Checked in order: a key with applicationInfo set uses it directly even if filePath is also
     * set; with no applicationInfo but a filePath like an APK path it reads the archive; otherwise
     * it falls back to lookup by name.
     */
    override fun buildLoadData(model: AppInfoKey, width: Int, height: Int, options: Options): ModelLoader.LoadData<Drawable> {
        return if (model.applicationInfo != null) {
            ModelLoader.LoadData(ObjectKey(model), BaseIconFetcher.InstalledAppFetcher(appContext, model))
        } else if (model.filePath.isNotEmpty()) {
            ModelLoader.LoadData(ObjectKey(model), BaseIconFetcher.ArchiveFetcher(appContext, model))
        } else {
            ModelLoader.LoadData(ObjectKey(model), BaseIconFetcher.PackageNameFetcher(appContext, model))
        }
    }

    sealed class BaseIconFetcher(val context: Context, val model: AppInfoKey) : DataFetcher<Drawable> {
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            // A null or empty name can't be looked up, so the load fails before touching the
            // PackageManager.
            if (model.name.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringDecoder.decodeString(byteArrayOf(), 131)))
                return
            }

            val pm = context.packageManager
            val info:ApplicationInfo
            val icon:Drawable
            try {
                // Flags 0 request no extra data; a package that isn't installed throws here and is
                // reported as the failure.
                info = pm.getApplicationInfo(model.name, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            icon = try {
                pm.getApplicationIcon(info)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            callback.onDataReady(icon)
        }

        /**
         * Loading finishes inside loadData with no held resources, so cleanup and cancel have
         * nothing to do.
         */
        override fun cleanup() {

        }

        override fun cancel() {

        }

        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): DataSource {
            // Icons come from the device, so Glide treats them as local data.
            return DataSource.LOCAL
        }

        /**
         * Uses the base name lookup unchanged.
         */
        class PackageNameFetcher(context: Context, model: AppInfoKey) : BaseIconFetcher(context, model)

        class InstalledAppFetcher(context: Context, model: AppInfoKey) : BaseIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val pm = context.packageManager
                val icon:Drawable?
                try {
                    // The null check covers construction outside buildLoadData, which only picks
                    // this fetcher when applicationInfo is present.
                    icon = if (model.applicationInfo == null) null else pm.getApplicationIcon(model.applicationInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                if (icon != null) {
                    callback.onDataReady(icon)
                } else {
                    callback.onLoadFailed(RuntimeException(StringCipher.decode(byteArrayOf(), 119)))
                }
            }
        }

        class ArchiveFetcher(context: Context, model: AppInfoKey) : BaseIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val filePath = model.filePath
                val pm = context.packageManager
                val info: PackageInfo?
                try {
                    // Parsing failures may throw or return null; both end in onLoadFailed.
                    info = pm.getPackageArchiveInfo(filePath, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                val appInfo = if (info == null) null else info.applicationInfo
                if (appInfo == null) {
                    // The failure message ends with the path so the unreadable archive can be
                    // identified.
                    callback.onLoadFailed(RuntimeException(StringCipher.decode(byteArrayOf(), 91) + filePath))
                    return
                }

                // Point the archive's ApplicationInfo at the file path.
                appInfo.sourceDir = filePath
                // Without these paths getApplicationIcon has no file to load the uninstalled
                // archive's resources from.
                appInfo.publicSourceDir = filePath
                val icon:Drawable
                try {
                    icon = pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(icon)
            }
        }
    }

}
