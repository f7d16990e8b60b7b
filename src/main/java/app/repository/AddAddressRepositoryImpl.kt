/*
 * Serves the country list through a new ApiCall per request, running on Dispatchers.IO with
 * Dispatchers.Main as the second dispatcher.
 */
package app.repository

import address.CountriesResponse
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.AddAddressApi
import kotlinx.coroutines.Dispatchers
import network.ApiCall

class AddAddressRepositoryImpl(private val addAddressApi: AddAddressApi) : AddAddressRepository {
    private fun getApi(): AddAddressApi = addAddressApi

    override fun fetchAllCountries(): ApiCall<CountriesResponse> =
        object : ApiCall<CountriesResponse>(Dispatchers.IO, Dispatchers.Main) {
            // Sends AppConstants.APP_ID and awaits the Deferred the API returns.
            override suspend fun execute() = getApi().fetchAllCountryAsync(AppConstants.APP_ID).await()
        }
}
