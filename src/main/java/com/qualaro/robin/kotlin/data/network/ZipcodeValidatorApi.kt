package com.qualaro.robin.kotlin.data.network

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.ZipcodeValidatorRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** Checks whether the store delivers to a zipcode. */
interface ZipcodeValidatorApi {
    /**
     * Despite having no Async suffix, this still returns a Deferred that must be awaited.
     */
    @POST("zipcode/validate")
    fun validateZipcode(@Body zipcodeValidatorRequest: ZipcodeValidatorRequest): Deferred<ResponseBody>
}
