package request

/** The product to add to the customer's Growave wishlist. */
class GrowaveRequest(val productId: String)
