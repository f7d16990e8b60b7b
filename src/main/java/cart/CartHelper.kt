/*
 * Keeps the cart as one list shared across the process and matches items by productID alone.
 * Adding never checks for an existing entry. A product added twice therefore appears twice, and
 * removeFromCart drops every copy.
 */
package cart

import android.content.Context
import com.qualaro.model.OrderItem
import debug.DebugLog
import org.json.JSONObject

/** The app's cart: the order items added, kept in memory. */
object CartHelper {
    val items = mutableListOf<OrderItem>()

    fun isInCart(orderItem: OrderItem): Boolean = items.any { it.productID == orderItem.productID }

    fun addToCart(orderItem: OrderItem, cb: CartCallback, context: Context, sourceTag: String) {
        items.add(orderItem)
        DebugLog.d(sourceTag, "added ${orderItem.productID}")
    }

    fun removeFromCart(orderItem: OrderItem, sourceTag: String, causeOfRemoveJson: JSONObject) {
        items.removeAll { it.productID == orderItem.productID }
        DebugLog.d(sourceTag, "removed ${orderItem.productID}: $causeOfRemoveJson")
    }
}
