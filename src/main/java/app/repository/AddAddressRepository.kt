/*
 * Declares the country-list fetch and a companion factory that builds AddAddressRepositoryImpl
 * from an args array.
 */
package app.repository

import address.CountriesResponse
import com.qualaro.robin.kotlin.data.network.AddAddressApi
import factory.RepositoryFactory
import network.ApiCall

interface AddAddressRepository {
    fun fetchAllCountries(): ApiCall<CountriesResponse>

    companion object Factory : RepositoryFactory<AddAddressRepository>() {
        // Only args[1] is read and must be an AddAddressApi; any exception, including an index
        // error on a shorter array, becomes a RuntimeException with just its message.
        override fun create(args: Array<out Any?>): AddAddressRepository {
            try {

                val api = (args[1] as? AddAddressApi)
                    ?: throw IllegalArgumentException("args[1] must be a AddAddressRepository")
                return AddAddressRepositoryImpl(api)
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }
}
