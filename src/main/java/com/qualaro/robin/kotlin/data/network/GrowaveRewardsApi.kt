/*
 * Reward calls keyed by appId and customer email: earn and redeem rules, earned points, reward
 * history and the birthday reward.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.EarnRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.GrowaveRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Growave rewards of a customer, by email. */
interface GrowaveRewardsApi {
    /**
     * Parameters run email, ruleType, appId, unlike the appId-first order of the other calls;
     * positional callers must follow it.
     */
    @GET("growave/redeem-earn-points")
    fun getRedeemEarnPoints(
        @Query("email") email: String,
        @Query("ruleType") ruleType: String,
        @Query("appId") appId: String
    ): Deferred<RedeemEarnPointsResponse>

    /**
     * Reuses RedeemEarnPointsResponse, here for the single rule chosen by ruleId.
     */
    @GET("growave/redeem-rewards")
    fun loadRedeemRewards(
        @Query("appId") appId: String,
        @Query("ruleId") ruleId: Int,
        @Query("email") email: String
    ): Deferred<RedeemEarnPointsResponse>

    @GET("growave/earn-rewards")
    fun EarnGrowaveRewardsAsync(
        @Query("appId") appId: String,
        @Query("email") email: String
    ): Deferred<EarnRewardsResponse>

    @GET("growave/rewards")
    fun getGrowaveRewardsAsync(
        @Query("appId") appId: String,
        @Query("email") email: String
    ): Deferred<GrowaveRewardsResponse>

    /**
     * A POST whose data travel only as query parameters, with no body; birthdate is sent exactly
     * as the string given.
     */
    @POST("growave/birthday")
    fun updateBirthday(
        @Query("appId") appId: String,
        @Query("email") email: String,
        @Query("birthdate") birthdate: String
    ): Deferred<GrowaveRewardsResponse>
}
