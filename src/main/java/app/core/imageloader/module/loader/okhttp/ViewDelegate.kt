package app.core.imageloader.module.loader.okhttp

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import app.appicon.AppIconLoader
import app.appicon.AppInfoKey
import app.appicon.ZipEntryModel
import app.appicon.ZipModelLoader
import zalviRen.zalviRen.IiILlLi1liL.IllIiii11_2
import zalviRen.zalviRen.IiILlLi1liL.ILilLil111.IiILlLi1liL
import zalviRen.zalviRen.IiILlLi1liL.ILiliLiI1.IillLLIIiLI1l.IIlill1Lll1LL_2
import zalviRen.zalviRen.IiILlLi1liL.iIIiIli
import zalviRen.zalviRen.IiILlLi1liL.il1ILliIliI
import java.io.InputStream

class ViewDelegate : IiILlLi1liL() {

    override fun IiILlLi1liL(context: Context, bottomSheet: iIIiIli) {
        sharedRegistry?.IiILlLi1liL(context, bottomSheet)
    }

    override fun ILlL1LL1l(context: Context, imageLoader: il1ILliIliI, registry: IllIiii11_2) {
        val applicationContext = context.applicationContext
        registry.il1ILliIliI(
            ZipEntryModel::class.java,
            InputStream::class.java,
            ZipModelLoader.ZipLoaderFactory()
        )
        registry.il1ILliIliI(
            AppInfoKey::class.java,
            Drawable::class.java,
            AppIconLoader.AppIconLoaderFactory(applicationContext)
        )

        // Register the OkHttp URL loader on API 23 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val client = HttpClientProvider.getClient()
            registry.IIIL1L1ill(
                IIlill1Lll1LL_2::class.java,
                InputStream::class.java,
                zalviRen.zalviRen.IiILlLi1liL.IillLLIIiLI1l.IiILlLi1liL.IiiIiLL1l.IiILlLi1liL(client)
            )
        }
        sharedRegistry?.ILlL1LL1l(context, imageLoader, registry)
    }

    companion object {
        @JvmStatic
        var sharedRegistry: IiILlLi1liL? = null
    }
}
