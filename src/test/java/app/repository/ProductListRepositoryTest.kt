/*
 * Checks the product list repository. The paged list posts its sort request as JSON, the
 * collection and detail calls are checked only for their paths, and search sends keyword and email
 * with the @ encoded.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.ProductListApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.ProductListRequest

class ProductListRepositoryTest : CatalogueApiServer() {
    @Test fun listsCollectionsSearchAndDetailComeFromTheStore() {
        // This factory takes only the API, with no context.
        val products = ProductListRepository.of(api<ProductListApi>())
        assertEquals("list", products.getProductList("app1", 2, ProductListRequest("price")).on("list").string())
        assertEquals("""POST /products?appId=app1&page=2 {"sortBy":"price"}""", sent())
        assertEquals("/collections/c7/products", pathOf(products.getCollectionProducts("c7")))
        assertEquals("/products/p3", pathOf(products.getProductDetail("p3")))
        assertEquals("Tea", products.searchProducts("tea", "a@b.c").on("""{"products":[{"id":"p3","title":"Tea"}]}""")!!.products!![0].title)
        assertEquals("/products/search?keyword=tea&email=a%40b.c", seen().path)
    }
}
