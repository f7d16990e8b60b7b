/*
 * Checks that adding to the wishlist posts the product id as JSON and returns the raw reply body
 * unchanged.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.GrowaveWishListApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.GrowaveRequest

class GrowaveWishListRepositoryTest : MockStoreTest() {
    @Test
    fun addsAProductToTheWishlist() {
        val repo = GrowaveWishListRepository.create(arrayOf(context, api<GrowaveWishListApi>()))
        val (body, post) = repo.addToGrowaveWishList(GrowaveRequest("p1")).against("added")
        assertEquals("added", body.string())
        assertEquals("""POST /growave/wishlist/add-product {"productId":"p1"}""", post)
    }
}
