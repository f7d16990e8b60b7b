package request

/** The cart subtotal Route's shipping protection is priced on. */
class RouteProductRequest(val subtotal: String)
