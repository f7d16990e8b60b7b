package request

/** The amount of store credit to use. */
class RetriveStoreCreditsRequest(val amount: String)
