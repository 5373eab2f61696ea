/*
 * Pieces for building a Retrofit service in steps: RetrofitSpec carries a base URL, an optional
 * call factory and a converter list, and ApiServiceFactory.create turns a spec into a service with
 * the coroutine call adapter, adding the spec's converters in list order. The other factories only
 * make a spec, make a Gson converter, or return the converter given.
 */
package app.network.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The pieces some call sites build their service from, step by step: a spec with the base URL,
 * the Gson converter, and the factory that makes the service on the shared client with the
 * coroutine call adapter. The same as `Retrofit.Builder()...build().create(...)` written in one go.
 */
class RetrofitSpec(val baseUrl: String) {
    /**
     * Left null, the client passed to ApiServiceFactory.create makes the calls.
     */
    var callFactory: Call.Factory? = null
    val converterFactories: MutableList<Converter.Factory> = mutableListOf()
}

object RetrofitBuilderFactory {
    fun create(baseUrl: String): RetrofitSpec = RetrofitSpec(baseUrl)
}

object ConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create()
}

object ClientFactory {
    /** The converter to add to the spec; a given call factory is the one the service will use. */
    fun create(callFactory: Call.Factory?, converter: Converter.Factory, unused: Any?): Converter.Factory = converter
}

object ApiServiceFactory {
    fun <T> create(spec: RetrofitSpec, client: OkHttpClient, service: Class<T>): T {
        val builder = Retrofit.Builder()
            .baseUrl(spec.baseUrl)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
        spec.converterFactories.forEach { builder.addConverterFactory(it) }
        // A call factory set on the spec wins over that client.
        builder.callFactory(spec.callFactory ?: client)
        return builder.build().create(service)
    }
}
