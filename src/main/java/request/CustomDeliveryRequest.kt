package request

/** The custom delivery method the shopper chose. */
class CustomDeliveryRequest(val methodName: String)
