/*
 * Declares the order history and reorder lookups, both returning an ApiCall of the raw
 * ResponseBody, plus a factory that builds MyOrdersRepositoryImpl.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.network.MyOrdersApi
import okhttp3.ResponseBody
import factory.RepositoryFactory
import network.ApiCall

interface MyOrdersRepository {

    fun fetchReorderList(orderId: String): ApiCall<ResponseBody>

    fun fetchOrders(appId: String, customerId: String): ApiCall<ResponseBody>

    companion object MyOrdersRepositoryFactory : RepositoryFactory<MyOrdersRepository>() {
        // args[0] must be a Context and args[1] a MyOrdersApi. A missing, null or mistyped
        // argument is rethrown as a RuntimeException carrying only its message.
        override fun create(vararg args: Any?): MyOrdersRepository {
            return try {
                val context = args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                val repository = args[1] as? MyOrdersApi
                    ?: throw IllegalArgumentException("args[1] must be a ReorderRepository")
                MyOrdersRepositoryImpl(context, repository)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }

    }
}
