package com.qualaro.robin.kotlin.data.model.response

/** The QR code of a customer. */
class QrCodeResponse(
    val qrCode: String? = null,
)
