package network

import android.net.Uri
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Which store URLs may be cached, and the app's Retrofit for the store's API. */
object CacheRules {
    /** The store API's base URL, a setting (system property "qualaro.api.url" overrides it). */
    var baseUrl: String = System.getProperty("qualaro.api.url") ?: "https://api.qualaro.com/"

    /** Path segments of per-shopper data, which is never cached. */
    private val privateSegments = setOf("cart", "checkout", "customer", "customers", "account", "orders", "login")

    private var retrofit: Retrofit? = null

    /**
     * Segments are matched case-insensitively anywhere in the path; any scheme other than http or
     * https is never cached.
     */
    fun isCacheable(uri: Uri): Boolean =
        (uri.scheme == "https" || uri.scheme == "http") && uri.pathSegments.none { it.lowercase() in privateSegments }

    @Synchronized
    fun getRetrofit(): Retrofit {
        // Rebuilds when baseUrl has changed since the last build; Retrofit rejects a base URL not
        // ending in '/'.
        retrofit?.takeIf { it.baseUrl().toString() == baseUrl }?.let { return it }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .also { retrofit = it }
    }
}
