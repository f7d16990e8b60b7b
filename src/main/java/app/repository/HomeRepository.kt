package app.repository

import com.qualaro.robin.kotlin.data.network.HomeApi
import okhttp3.ResponseBody
import provider.RepositoryProvider
import task.CoroutineTask

/**
 * Home screen data. Most methods may return a null task, so callers must check for null before
 * starting one.
 */
interface HomeRepository {
    fun getHomeSections(appId: String, pageNo: Int): CoroutineTask<ResponseBody>?
    fun getHomeBanners(appId: String): CoroutineTask<ResponseBody>?
    fun getCampaignProducts(
        appId: String,
        launchType: String,
        campaignID: String,
    ): CoroutineTask<ResponseBody>?

    fun getCampaignProductsPage(
        appId: String,
        pageNo: Int,
        launchType: String,
        campaignID: String,
    ): CoroutineTask<ResponseBody>?

    fun getHomeCollections(appId: String): CoroutineTask<ResponseBody>?
    fun getMultiCurrency(): CoroutineTask<ResponseBody>

    // Builds the repository from the HomeApi passed as the first argument
    companion object : RepositoryProvider<HomeRepository>() {
        // Expects args[0] to be a HomeApi; any failure is turned into a RuntimeException with the
        // message text only.
        override fun create(args: Array<out Any?>): HomeRepository {
            try {
                if (args?.get(0) is HomeApi) {
                    return HomeSourceImpl(args?.get(0) as HomeApi)
                } else throw IllegalArgumentException("args[1] must be a HomeRepository")
            } catch (e: Exception) {
                throw RuntimeException("${e.message}")
            }

        }
    }
}
