package livevideo

/** Replays of a category, shown beside a replay. */
class ReplayCollectionResponse(
    val videos: List<ReplayLiveVideoResponse>? = null,
)
