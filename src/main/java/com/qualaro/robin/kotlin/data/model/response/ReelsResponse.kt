/*
 * Holds a page of reels; the list and every field may be null.
 */
package com.qualaro.robin.kotlin.data.model.response

/** A page of reels. */
class ReelsResponse(
    val reels: List<Reel>? = null,
) {
    class Reel(
        val id: String? = null,
        val videoUrl: String? = null,
    )
}
