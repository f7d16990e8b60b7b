package com.qualaro.robin.kotlin.data.model.response

/** Products found by a search. */
class SearchProductResponse(
    val products: List<Product>? = null,
) {
    /**
     * Both fields are nullable, so callers must handle a missing value.
     */
    class Product(
        val id: String? = null,
        val title: String? = null,
    )
}
