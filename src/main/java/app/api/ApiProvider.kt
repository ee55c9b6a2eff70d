/*
 * Lazily builds one Retrofit instance on first use and hands out the attribution service from it.
 * Calls go through the client from HttpClients, bodies are parsed with Gson, and the RxJava 3
 * adapter subscribes each call on the io scheduler.
 */
package app.api

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.network.HttpClients
import app.protect.text.codec.impl.StringCipher
import com.mv.bl.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {
    private val serviceName = StringDecoder.decode(byteArrayOf(), 48)

    private val service: Retrofit by lazy {
        val client = HttpClients.getClient(true, false)
        Retrofit.Builder()
            .baseUrl(StringCipher.decode(byteArrayOf(), 251))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each read calls create again, so callers get a new proxy every time while all share the
     * single Retrofit.
     */
    val adService: AttributionApi
        get() = service.create(AttributionApi::class.java)

}
