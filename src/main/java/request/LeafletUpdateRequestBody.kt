package request

/** Updates the device's leaflet price testing. */
class LeafletUpdateRequestBody(
    val productId: String? = null,
)
