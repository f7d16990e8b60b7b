/*
 * Declares fetches for available products and an order's reorder list, both returning ResponseBody
 * calls, with a companion factory building ReOrderRepositoryImpl.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.ReOrderApi
import factory.RepositoryFactory
import network.ApiCall
import okhttp3.ResponseBody
import org.json.JSONObject

interface ReOrderRepository {
    fun getAvailableProducts(url: String, requestJson: JSONObject): ApiCall<ResponseBody>
    fun getReOrderList(orderId: String): ApiCall<ResponseBody>


    companion object Factory : RepositoryFactory<ReOrderRepository>() {
        // args[0] must be a Context and args[1] a ReOrderApi, else creation fails; every exception
        // is rethrown as a RuntimeException with only its message text.
        override fun create(args: Array<out Any?>): ReOrderRepository {
            try {
                val context = (args[0] as? Context)
                    ?: throw IllegalArgumentException("args[0] must be a Context")

                val reOrderApi = (args[1] as? ReOrderApi)
                    ?: throw IllegalArgumentException("args[1] must be a ReorderRepository")
                return ReOrderRepositoryImpl(reOrderApi)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
