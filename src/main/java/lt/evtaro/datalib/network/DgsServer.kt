package lt.evtaro.datalib.network

import app.network.api.DgsApi
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit of the DGS API (licence, sign-in, products, events). Its base is a placeholder that
 * the shared client of [DgsApi] sends to the configured server.
 */
fun getDgsServer(): Retrofit = Retrofit.Builder()
    .baseUrl("https://api.example/")
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .client(DgsApi.httpClient)
    .build()
