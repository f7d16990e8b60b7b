/*
 * Wraps each ProductListApi endpoint in an ApiCall built with the IO and Main dispatchers. The
 * request is made only when execute() runs, which awaits the deferred result. Every identifier
 * comes from the method's arguments, and no global setting is read.
 */
package app.repository

import com.qualaro.robin.kotlin.data.model.response.SearchProductResponse
import com.qualaro.robin.kotlin.data.network.ProductListApi
import okhttp3.ResponseBody
import request.ProductListRequest
import network.ApiCall
import kotlinx.coroutines.Dispatchers

class ProductListRepositoryImpl(
    private val productListApi: ProductListApi
) : ProductListRepository {

    override fun getProductList(appId: String, pageNo: Int, request: ProductListRequest): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody {
                // pageNo is passed through unchanged; this code does not fix whether pages start
                // at zero or one.
                return productListApi.getProductListAsync(appId, pageNo, request).await()
            }
        }
    }

    override fun getCollectionProducts(collectionId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody {
                return productListApi.getCollectionProductsAsync(collectionId).await()
            }
        }
    }

    override fun searchProducts(keyword: String, email: String): ApiCall<SearchProductResponse?> {
        return object : ApiCall<SearchProductResponse?>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): SearchProductResponse? {
                // The result type is nullable, so execute() can complete with null and callers
                // must handle that.
                return productListApi.searchProductsAsync(keyword, email).await()
            }
        }
    }

    override fun getProductDetail(productId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody {
                return productListApi.getProductDetailAsync(productId).await()
            }
        }
    }
}
