/*
 * Declares the home screen's fetches, each yielding an ApiCall over an undecoded okhttp
 * ResponseBody, and a factory that builds HomeSourceImpl from a HomeApi.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.HomeApi
import okhttp3.ResponseBody
import factory.RepositoryFactory
import network.ApiCall

/**
 * Home screen data.
 */
interface HomeRepository {
    fun getHomeSections(appId: String, pageNo: Int): ApiCall<ResponseBody>
    fun getHomeBanners(appId: String): ApiCall<ResponseBody>
    fun getCampaignProducts(
        appId: String,
        launchType: String,
        campaignID: String,
    ): ApiCall<ResponseBody>

    /**
     * Takes the same inputs as getCampaignProducts, plus pageNo in second position.
     */
    fun getCampaignProductsPage(
        appId: String,
        pageNo: Int,
        launchType: String,
        campaignID: String,
    ): ApiCall<ResponseBody>

    fun getHomeCollections(appId: String): ApiCall<ResponseBody>
    fun getMultiCurrency(): ApiCall<ResponseBody>

    // Builds the repository from the HomeApi passed as the first argument
    companion object : RepositoryFactory<HomeRepository>() {
        // Reads only args[0], which must be a HomeApi. An empty array or any other type fails, and
        // every Exception is rethrown as a RuntimeException holding just its message.
        override fun create(args: Array<out Any?>): HomeRepository {
            try {
                if (args[0] is HomeApi) {
                    return HomeSourceImpl(args[0] as HomeApi)
                } else throw IllegalArgumentException("args[1] must be a HomeRepository")
            } catch (e: Exception) {
                throw RuntimeException("${e.message}")
            }

        }
    }
}
