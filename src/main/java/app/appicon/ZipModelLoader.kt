/*
 * Lets Glide load a ZipEntryModel as an InputStream read from one entry of a zip file on disk.
 * Glide gets a loader from ZipLoaderFactory, and that loader wraps each model in LoadData with a
 * ZipFetcher. The fetcher opens the archive, looks up the entry and hands its stream to the
 * callback, reporting the first failing step through onLoadFailed. The opened archive and stream
 * stay in the fetcher's fields until cleanup closes them.
 */
package app.appicon

import android.content.res.Resources
import app.logging.facade.LogManager
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.mv.bl.StringDecoder
import strings.codec.StringCodec
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

class ZipModelLoader : ModelLoader<ZipEntryModel, InputStream> {
    override fun buildLoadData(
        model: ZipEntryModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The model itself is the cache key, so models with the same path and entry name resolve
        // to the same cached result.
        return ModelLoader.LoadData(ObjectKey(model), ZipFetcher(model))
    }

    /**
     * Every model is accepted here; a missing archive or entry only shows up later as a load
     * failure in the fetcher.
     */
    override fun handles(model: ZipEntryModel): Boolean {
        return true
    }

    /** Opens the zip archive and streams the single entry named by the model. */
    class ZipFetcher(
        private val model: ZipEntryModel
    ) : DataFetcher<InputStream> {

        /**
         * The archive is held open until cleanup because ZipFile.close also closes any streams it
         * has returned, which would cut off the caller's read.
         */
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val zf = try {
                ZipFile(File(model.zipPath))
            } catch (e: Exception) {
                if (LogManager.isLoggable(StringDecoder.decode(byteArrayOf(), 51), 3)) {
                    LogManager.logDebugTagged(
                        StringDecoder.decode(byteArrayOf(), 134),
                        StringCodec.decode(byteArrayOf(), 184),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // This is stored before the entry lookup, so if a later step fails, cleanup still
            // closes the archive.
            zipFile = zf

            val entry = try {
                zf.getEntry(model.entryName)
            } catch (e: Exception) {
                if (LogManager.isLoggable(StringDecoder.decode(byteArrayOf(), 30), 3)) {
                    LogManager.logDebugTagged(
                        StringCodec.decode(byteArrayOf(), 194),
                        StringDecoder.decode(byteArrayOf(), 84) + model.entryName + StringCodec.decode(byteArrayOf(), 232),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }

            // ZipFile.getEntry returns null for a name it does not contain rather than throwing,
            // so that case is turned into a Resources.NotFoundException here.
            if (entry == null) {
                val msg = StringCodec.decode(byteArrayOf(), 142) + model.entryName + StringDecoder.decode(byteArrayOf(), 219)
                if (LogManager.isLoggable(StringCodec.decode(byteArrayOf(), 98), 3)) {
                    LogManager.logDebugTagged(StringCodec.decode(byteArrayOf(), 162), msg)
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val s = try {
                zf.getInputStream(entry)
            } catch (e: Exception) {
                if (LogManager.isLoggable(StringCodec.decode(byteArrayOf(), 190), 3)) {
                    LogManager.logDebugTagged(
                        StringCodec.decode(byteArrayOf(), 250),
                        StringCodec.decode(byteArrayOf(), 16) + model.entryName + StringCodec.decode(byteArrayOf(), 133),
                        e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            stream = s
            // The stream is passed on still open; it is closed only when cleanup runs.
            callback.onDataReady(s)
        }

        override fun cleanup() {
            // Each close has its own try, so a failure closing the entry stream does not stop the
            // archive from being closed. Fields that were never set are skipped by the null-safe
            // calls.
            try { stream?.close() } catch (_: Exception) {}
            try { zipFile?.close() } catch (_: Exception) {}
        }

        override fun cancel() {
            // Nothing to cancel for local file reads
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.LOCAL
    }

    companion object {
        @JvmField
        val tag: String = StringCodec.decode(byteArrayOf(), 49)
    }

    /**
     * Each build returns a new stateless loader, so there is nothing to release in teardown.
     */
    class ZipLoaderFactory : ModelLoaderFactory<ZipEntryModel, InputStream> {
        override fun build(registry: MultiModelLoaderFactory): ModelLoader<ZipEntryModel, InputStream> {
            return ZipModelLoader()
        }

        override fun teardown() {
            // No shared resources to release
        }
    }
}
