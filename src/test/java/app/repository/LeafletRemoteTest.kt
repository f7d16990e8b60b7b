/*
 * Checks that registering a device for price testing posts its id with the default appId, and that
 * an update is a PUT to the URL the caller gives, with the first argument sent as the
 * Authorization header.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.LeafletApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.LeafletRegisterRequestBody
import request.LeafletUpdateRequestBody

class LeafletRemoteTest : CatalogueApiServer() {
    @Test fun registerAndUpdatePriceTesting() {
        val leaflet = LeafletRemote.of(context, api<LeafletApi>())
        assertEquals("registered", leaflet.registerLeaflet(LeafletRegisterRequestBody("d1")).on("""{"status":"registered"}""").status)
        assertEquals("""POST /price-testing/register?appId=qualaro-demo {"deviceId":"d1"}""", sent())
        val url = server.url("/leaflets/7").toString()
        assertEquals("updated", leaflet.updatePriceTesting("Bearer t", url, LeafletUpdateRequestBody("p3")).on("""{"status":"updated"}""").status)
        val update = seen()
        // Method, path, header and body are joined so one assertion covers the whole request.
        assertEquals("PUT /leaflets/7 Bearer t {\"productId\":\"p3\"}",
            "${update.method} ${update.path} ${update.getHeader("Authorization")} ${update.body.readUtf8()}")
    }
}
