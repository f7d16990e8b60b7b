/*
 * Checks the home repository's URLs as the session, locale and developer-mode settings change,
 * mostly through pathOf, which runs a call against an empty JSON reply and returns the path and
 * query the server saw. The last test checks that repository factories turn bad arguments into a
 * plain RuntimeException carrying a readable message. The After method restores the global
 * settings the tests change.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.robin.kotlin.data.network.HomeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import session.SessionInfo
import utils.LocaleUtils

class HomeRepositoryTest : CatalogueApiServer() {
    /**
     * Built from the API alone, afresh on each use.
     */
    private val home get() = HomeRepository.of(api<HomeApi>())

    @After fun reset() {
        AddonSettings.developerModeEnabled = false
        SessionInfo.authToken = ""; SessionInfo.marketId = ""; LocaleUtils.selectedLanguage = "en"
    }

    @Test fun sectionsBannersCollectionsAndCurrenciesComeFromTheStore() {
        SessionInfo.authToken = "tok"; SessionInfo.marketId = "m1"; LocaleUtils.selectedLanguage = "de"
        assertEquals("sections", home.getHomeSections("app1", 2).on("sections").string())
        val sections = seen()
        assertEquals("/store-details/pages?appId=app1&appVersion=4.5&lang=de&page=2&marketId=m1", sections.path)
        // The auth token goes in the Authorization header rather than the query, while the market
        // id from the session is a query parameter.
        assertEquals("tok", sections.getHeader("Authorization"))
        assertEquals("/store-details?appId=app1&appVersion=4.5&lang=de&marketId=m1", pathOf(home.getHomeBanners("app1")))
        assertEquals("/translations?appId=app1&lang=de", pathOf(home.getHomeCollections("app1")))
        assertEquals("/multi-currency", pathOf(home.getMultiCurrency()))
    }

    @Test fun developerModeAndAPushCampaignChooseTheEndpoint() {
        AddonSettings.developerModeEnabled = true
        // In developer mode appVersion is dropped, developerMode=true is added and the campaign
        // calls lose their launch type and campaign id; marketId is still sent, empty.
        assertEquals("/store-details/pages?appId=a&lang=en&page=1&developerMode=true&marketId=", pathOf(home.getHomeSections("a", 1)))
        assertEquals("/v2/store-details?appId=a&lang=en&developerMode=true&marketId=", pathOf(home.getCampaignProducts("a", "PUSH", "c9")))
        assertEquals("/store-details/pages?appId=a&lang=en&page=3&developerMode=true&marketId=",
            pathOf(home.getCampaignProductsPage("a", 3, "PUSH", "c9")))
        AddonSettings.developerModeEnabled = false
        val v2 = "/v2/store-details?appId=a&appVersion=4.5&launchType=PUSH"
        assertEquals("$v2&campaignId=c9&lang=en&marketId=", pathOf(home.getCampaignProducts("a", "PUSH", "c9")))
        // An empty campaign id leaves campaignId out of the query.
        assertEquals("$v2&lang=en&marketId=", pathOf(home.getCampaignProducts("a", "PUSH", "")))
        val splash = "/splash/store-details/pages?appId=a&appVersion=4.5&lang=en"
        assertEquals("$splash&launchType=PUSH&campaignId=c9&page=3&marketId=", pathOf(home.getCampaignProductsPage("a", 3, "PUSH", "c9")))
        // With launch type LINK the campaign id is left out even though one is given.
        assertEquals("$splash&launchType=LINK&page=3&marketId=", pathOf(home.getCampaignProductsPage("a", 3, "LINK", "c9")))
    }

    @Test fun factoriesTurnAWrongArgumentIntoARuntimeExceptionWithItsMessage() {
        // Asserts the exact class, so a subclass such as an index-out-of-bounds exception would
        // fail; the last case shows such an error's message carried by a plain RuntimeException.
        fun message(create: () -> Any?) = runCatching(create).exceptionOrNull()
            .also { assertEquals(RuntimeException::class.java, it?.javaClass) }?.message
        assertEquals("args[1] must be a HomeRepository", message { HomeRepository.of(context) })
        assertEquals("args[0] must be a Context", message { ProductDetailRepository.of(api<HomeApi>(), null) })
        assertEquals("args[1] must be a LiveVideoRepository", message { LiveVideoRemote.of(context, api<HomeApi>()) })
        assertEquals("Index 1 out of bounds for length 1", message { NotificationRepository.FACTORY.of(context) })
    }
}
