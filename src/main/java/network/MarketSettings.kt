package network

/** The Shopify market the shopper is in; sent only while Shopify Markets is on. */
object MarketSettings {
    var code: String = ""

    /**
     * Returns an empty string, not null, when no market is set.
     */
    fun marketCode(): String = code
}
