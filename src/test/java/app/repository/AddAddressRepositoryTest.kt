/*
 * Checks that the address repository, built from a context and API array, loads the country list
 * with a GET carrying the app's default appId.
 */
package app.repository

import com.qualaro.robin.kotlin.data.network.AddAddressApi
import org.junit.Assert.assertEquals
import org.junit.Test

class AddAddressRepositoryTest : MockStoreTest() {
    @Test
    fun fetchesAllCountries() {
        val repo = AddAddressRepository.create(arrayOf(context, api<AddAddressApi>()))
        val (countries, get) = repo.fetchAllCountries().against("""{"countries":[{"name":"India"}]}""")
        assertEquals("India", countries.countries!![0].name)
        assertEquals("GET /countries?appId=qualaro-demo", get)
    }
}
