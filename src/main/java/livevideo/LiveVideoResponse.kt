package livevideo

/** The live video the audience can watch now. */
class LiveVideoResponse(
    val streamUrl: String? = null,
)
