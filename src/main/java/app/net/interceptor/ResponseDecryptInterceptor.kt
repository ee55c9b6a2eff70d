package app.net.interceptor

import app.coroutine.ApiClient
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** 把应答中加密的数据字段换成解密后的 JSON */
class ResponseDecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        if (!response.isSuccessful) return response
        val contentType = body.contentType()
        val text = body.string()
        val decrypted = runCatching { ApiClient.decryptPayload(text) }.getOrDefault(text)
        return response.newBuilder().body(decrypted.toResponseBody(contentType)).build()
    }
}
