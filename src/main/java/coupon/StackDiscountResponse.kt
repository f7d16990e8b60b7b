package coupon

/** Whether the stacked discount codes can be applied together. */
class StackDiscountResponse(
    val valid: Boolean? = null,
)
