/*
 * Implements LeafletRemote by wrapping each LeafletApi call in an ApiCall built with
 * Dispatchers.IO and Dispatchers.Main. The API method is invoked only inside execute, not when the
 * ApiCall is created.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.LeafletResponse
import com.qualaro.robin.kotlin.data.network.LeafletApi
import network.ApiCall
import request.LeafletRegisterRequestBody
import request.LeafletUpdateRequestBody
import kotlinx.coroutines.Dispatchers

internal class LeafletSourceImpl(
    private val context: Context,
    private val leafletApi: LeafletApi
) : LeafletRemote {
    override fun registerLeaflet(leafletRegisterRequestBody: LeafletRegisterRequestBody): ApiCall<LeafletResponse> {
        return object : ApiCall<LeafletResponse>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): LeafletResponse {
                // Registration always sends AppConstants.APP_ID as the app id; only the request
                // body varies between calls.
                return leafletApi.registerPriceTesting(AppConstants.APP_ID,leafletRegisterRequestBody).await()
            }
        }
    }

    override fun updatePriceTesting(header:String,url:String,leafletUpdateRequestBody:LeafletUpdateRequestBody): ApiCall<LeafletResponse> {
        return object : ApiCall<LeafletResponse>(Dispatchers.IO,Dispatchers.Main){
            override suspend fun execute(): LeafletResponse {
                // The header and url are passed through untouched, so the caller supplies both the
                // header value and the target url for each update.
                return leafletApi.updatePriceTesting(header,url,leafletUpdateRequestBody).await()
            }
        }
    }
}
