/*
 * Each call has CacheRules.getRetrofit() create a new EventApi implementation.
 */
package api

import com.qualaro.robin.kotlin.data.network.EventApi
import network.CacheRules

object ApiProvider {
    fun eventApi(): EventApi = CacheRules.getRetrofit().create(EventApi::class.java)
}
