package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.LeafletResponse
import com.qualaro.robin.kotlin.data.network.LeafletApi
import common.ApiCall
import request.LeafletRegisterRequestBody
import request.LeafletUpdateRequestBody
import wj.a1_2

/**
 * The context is stored, but none of the methods shown reads it.
 */
internal class LeafletSourceImpl(
    private val context: Context,
    private val leafletApi: LeafletApi
) : LeafletRemote {
    override fun registerLeaflet(leafletRegisterRequestBody: LeafletRegisterRequestBody): ApiCall<LeafletResponse> {
        return object : ApiCall<LeafletResponse>(a1_2.a(),a1_2.c()){
            override suspend fun fetch(): LeafletResponse {
                // Registration is keyed by AppConstants.APP_ID, not by anything in the request
                // body.
                return leafletApi.registerPriceTesting(AppConstants.APP_ID,leafletRegisterRequestBody).n()
            }
        }
    }

    /**
     * The header and url are passed through as given, so the caller chooses the target and its
     * header value.
     */
    override fun updatePriceTesting(header:String,url:String,leafletUpdateRequestBody:LeafletUpdateRequestBody): ApiCall<LeafletResponse> {
        return object : ApiCall<LeafletResponse>(a1_2.a(),a1_2.c()){
            override suspend fun fetch(): LeafletResponse {
                // No app id is sent on update, unlike registerPriceTesting.
                return leafletApi.updatePriceTesting(header,url,leafletUpdateRequestBody).n()
            }
        }
    }
}
