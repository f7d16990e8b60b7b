/*
 * Checks that reels are fetched with the app id, page and cursor in the query and that the video
 * URL is parsed from the reply.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.ReelsApiCall
import org.junit.Assert.assertEquals
import org.junit.Test

class ReelsSourceTest : CatalogueApiServer() {
    @Test fun reelsComeFromTheStore() {
        val reels = ReelsSource.of(api<ReelsApiCall>()).getReelsVideos(2, "cur").on("""{"reels":[{"id":"v1","videoUrl":"https://cdn/v1.mp4"}]}""")
        assertEquals("https://cdn/v1.mp4", reels.reels!![0].videoUrl)
        assertEquals("/reels?appId=qualaro-demo&page=2&cursor=cur", seen().path)
    }
}
