/*
 * Declares product list, collection, search and detail fetches, plus a factory that builds
 * ProductListRepositoryImpl from a ProductListApi.
 */
package app.repository

import com.qualaro.robin.kotlin.data.model.response.SearchProductResponse
import com.qualaro.robin.kotlin.data.network.ProductListApi
import okhttp3.ResponseBody
import factory.RepositoryFactory
import request.ProductListRequest
import network.ApiCall

interface ProductListRepository {
    fun getProductList(
        appId: String,
        pageNo: Int,
        request: ProductListRequest
    ): ApiCall<ResponseBody>

    fun getCollectionProducts(collectionId: String): ApiCall<ResponseBody>

    /**
     * This is the only call here whose result type is nullable, so callers must handle a null
     * SearchProductResponse.
     */
    fun searchProducts(keyword: String, email: String): ApiCall<SearchProductResponse?>
    fun getProductDetail(productId: String): ApiCall<ResponseBody>


    // Builds the repository from the ProductListApi passed as the first argument
    companion object : RepositoryFactory<ProductListRepository>() {
        // Reads args[0] alone. If it is missing or not a ProductListApi, the failure is rethrown
        // as a RuntimeException with only the original message.
        override fun create(args: Array<out Any?>): ProductListRepository {
            try {
                if (args[0] is ProductListApi) {
                    return ProductListRepositoryImpl(args[0] as ProductListApi)
                } else throw IllegalArgumentException("args[1] must be a ProductListRepository")
            } catch (e: Exception) {
                throw RuntimeException("${e.message}")
            }

        }
    }


}
