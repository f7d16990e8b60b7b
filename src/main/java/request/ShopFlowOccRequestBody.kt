package request

/** The cart to open in ShopFlo's one-click checkout. */
class ShopFlowOccRequestBody(val cartId: String)
