package request

/** The cart to check out in the new checkout flow. */
class NewCheckoutFlowRequestBody(val cartId: String)
