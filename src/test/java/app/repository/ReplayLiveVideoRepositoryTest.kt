/*
 * Checks the replay repository. One replay is fetched by its id, and a collection is fetched by
 * category, start time and current video id.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.ReplayLiveVideoApi
import org.junit.Assert.assertEquals
import org.junit.Test

class ReplayLiveVideoRepositoryTest : CatalogueApiServer() {
    @Test fun aReplayAndItsCollectionComeFromTheStore() {
        val replays = ReplayLiveVideoRepository.Factory.of(context, api<ReplayLiveVideoApi>())
        assertEquals("https://cdn/r1", replays.getReplayLiveVideo("r1").on("""{"videoUrl":"https://cdn/r1"}""").videoUrl)
        assertEquals("/replay-live-video?id=r1&appId=qualaro-demo", seen().path)
        assertEquals("https://cdn/r2", replays.getReplayCollection("tea", "1700", "r1").on("""{"videos":[{"videoUrl":"https://cdn/r2"}]}""").videos!![0].videoUrl)
        // The query carries limit=20, which the caller does not pass.
        assertEquals("/replay-collection?category=tea&appId=qualaro-demo&limit=20&startTime=1700&videoId=r1", seen().path)
    }
}
