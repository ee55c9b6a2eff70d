/*
 * Glide app module that adds two loaders: ZipEntryModel to InputStream, and AppInfoKey to app-icon
 * Drawable. On API 23 and below it also swaps the GlideUrl network loader for an OkHttp-backed
 * one. Each callback then forwards to the optional sharedRegistry module. Glide runs these
 * callbacks while it initializes, so sharedRegistry only takes effect if it is assigned before
 * then.
 */
package app.core.imageloader.module.loader.okhttp

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.appicon.AppIconLoader
import app.appicon.AppInfoKey
import app.appicon.ZipEntryModel
import app.appicon.ZipModelLoader
import app.network.HttpClients as HttpClientProvider
import com.bumptech.glide.Glide as il1ILliIliI
import com.bumptech.glide.GlideBuilder as iIIiIli
import com.bumptech.glide.Registry as IllIiii11_2
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl as IIlill1Lll1LL_2
import com.bumptech.glide.module.AppGlideModule as IiILlLi1liL
import java.io.InputStream

class ViewDelegate : IiILlLi1liL() {

    override fun applyOptions(context: Context, bottomSheet: iIIiIli) {
        // When sharedRegistry is null, no extra options are applied.
        sharedRegistry?.applyOptions(context, bottomSheet)
    }

    override fun registerComponents(context: Context, imageLoader: il1ILliIliI, registry: IllIiii11_2) {
        // The application context is passed to the icon loader factory so it does not keep the
        // caller's context.
        val applicationContext = context.applicationContext
        registry.append(
            ZipEntryModel::class.java,
            InputStream::class.java,
            ZipModelLoader.ZipLoaderFactory()
        )
        registry.append(
            AppInfoKey::class.java,
            Drawable::class.java,
            AppIconLoader.AppIconLoaderFactory(applicationContext)
        )

        // Register the OkHttp URL loader on API 23 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val client = HttpClientProvider.getClient(true, false)
            // replace drops any existing GlideUrl-to-InputStream loaders before adding the OkHttp
            // one. append, used above, adds loaders after the existing ones.
            registry.replace(
                IIlill1Lll1LL_2::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(client)
            )
        }
        // Runs last, so the shared module can append to or replace anything registered here.
        sharedRegistry?.registerComponents(context, imageLoader, registry)
    }

    companion object {
        @JvmStatic
        var sharedRegistry: IiILlLi1liL? = null
    }
}
