package discount

/** The discount codes to apply together to the cart. */
class StackDiscountRequest(val discountCodes: List<String>)
