package com.qualaro.robin.kotlin.data.model.response

/** The Razorpay order the payment is made against. */
class RazorpayResponse(
    val razorpayOrderId: String? = null,
)
