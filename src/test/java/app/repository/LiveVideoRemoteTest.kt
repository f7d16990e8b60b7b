/*
 * Checks that the audience live-video call sends marketId only once the markets flag is on, even
 * when a market id is set in the session; the After method clears both.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.data.network.LiveVideoApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import session.SessionInfo

class LiveVideoRemoteTest : CatalogueApiServer() {
    @After fun reset() { AddonSettings.shopifyMarketsEnabled = false; SessionInfo.marketId = "" }

    @Test fun theMarketIsSentOnlyWithShopifyMarketsOn() {
        val live = LiveVideoRemote.of(context, api<LiveVideoApi>())
        // The market id is set first to show that it is left out while the flag is off.
        SessionInfo.marketId = "m1"
        assertEquals("https://cdn/live", live.getAudienceLiveVideoData().on("""{"streamUrl":"https://cdn/live"}""").streamUrl)
        assertEquals("/live-video/audience?appId=qualaro-demo", seen().path)
        AddonSettings.shopifyMarketsEnabled = true
        assertEquals("/live-video/audience?appId=qualaro-demo&marketId=m1", pathOf(live.getAudienceLiveVideoData()))
    }
}
