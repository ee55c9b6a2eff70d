/*
 * Each call builds a fresh ConfigApi: an OkHttp client with a response-decrypting interceptor, a
 * Gson converter with a custom field-naming strategy, and RxJava3 and coroutine call adapters.
 */
package app.feature.config.core.remote.repo.impl

import app.coroutine.ApiClient
import app.coroutine.call.adapter.CoroutineAdapterFactory
import app.net.interceptor.ResponseDecryptInterceptor
import app.sdk.remote.binding.config.model.SerializedFieldNamer
import com.google.gson.Gson
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.feature.config.data.remote.ConfigApi
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory : () -> ConfigApi {
    /**
     * Passed to ApiClient.buildClient as a callback, which receives the client builder to add to.
     */
    private fun addInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ResponseDecryptInterceptor())
    }

    override fun invoke(): ConfigApi {
        val gson: Gson = Gson().newBuilder().setFieldNamingStrategy(SerializedFieldNamer()).create()

        val client: OkHttpClient = ApiClient.buildClient(ApiServiceFactory::addInterceptor)

        val builder = Retrofit.Builder()
        builder.client(client)
        // The base URL is read on every invoke, so later builds pick up a changed value.
        builder.baseUrl(ConfigRepository.getBaseUrl())

        // Retrofit tries call adapters in registration order, so Rx return types match here first
        // and subscribe on the io scheduler.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))

        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.addCallAdapterFactory(CoroutineAdapterFactory.create())

        return builder.build().create(ConfigApi::class.java)
    }
}
