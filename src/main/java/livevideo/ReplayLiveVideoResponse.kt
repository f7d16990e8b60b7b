package livevideo

/** A past live video, to watch again. */
class ReplayLiveVideoResponse(
    val videoUrl: String? = null,
)
