/*
 * Checks that zipcode validation posts the code as JSON and returns the reply unparsed, leaving
 * the caller to read the raw string.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.ZipcodeValidatorApi
import org.junit.Assert.assertEquals
import org.junit.Test
import request.ZipcodeValidatorRequest

class ZipcodeValidatorRepositoryTest : MockStoreTest() {
    @Test
    fun validatesAZipcode() {
        val repo = ZipcodeValidatorRepository.FACTORY.create(context, api<ZipcodeValidatorApi>())!!
        val (body, post) = repo.validateZipcode(ZipcodeValidatorRequest("10115")).against("""{"deliverable":true}""")
        assertEquals("""{"deliverable":true}""", body.string())
        assertEquals("""POST /zipcode/validate {"zipcode":"10115"}""", post)
    }
}
