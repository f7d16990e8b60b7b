package request

/** The order to pay through Razorpay. */
class RazorpayRequestBody(val orderId: String)
