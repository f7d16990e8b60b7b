package request

/** Registers the device for leaflet price testing. */
class LeafletRegisterRequestBody(
    val deviceId: String? = null,
)
