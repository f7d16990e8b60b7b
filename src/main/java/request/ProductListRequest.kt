package request

/** How a product list is asked for. */
class ProductListRequest(
    val sortBy: String? = null,
)
