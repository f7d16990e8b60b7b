/*
 * Review calls for a product: reward rules, one review in detail, pages of reviews, voting and
 * sending a review; each reply parses to a typed response.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.ProductReviewResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.model.response.ReviewDetailResponse
import kotlinx.coroutines.Deferred
import request.SendReviewRequest
import request.VoteAnswerRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Product reviews and the reward rules shown with them. */
interface ProductReviewApi {
    /**
     * Same path and parameter order as ProductDetailApi.getRedeemEarnPoints: email, ruleType,
     * appId.
     */
    @GET("redeem-earn-points")
    fun getRedeemEarnPoints(
        @Query("email") email: String,
        @Query("ruleType") ruleType: String,
        @Query("appId") appId: String
    ): Deferred<RedeemEarnPointsResponse>

    /**
     * getQuestion travels as the query value true or false alongside the product and review ids.
     */
    @GET("reviews/detail")
    fun getReviewDetailAsync(
        @Query("appId") appId: String,
        @Query("productId") productId: String,
        @Query("reviewId") reviewId: String,
        @Query("getQuestion") getQuestion: Boolean
    ): Deferred<ReviewDetailResponse>

    /** A null cursor is left out of the query. */
    @GET("reviews")
    fun getReviewAsync(
        @Query("appId") appId: String,
        @Query("productId") productId: String,
        @Query("page") page: Int,
        @Query("cursor") cursor: String? = null
    ): Deferred<ProductReviewResponse>

    /**
     * answerId is a String here, unlike the Int in ProductDetailApi.postVoteAsync.
     */
    @POST("reviews/vote")
    fun postVoteAsync(
        @Query("appId") appId: String,
        @Query("answerId") answerId: String,
        @Body voteAnswerRequestBody: VoteAnswerRequestBody
    ): Deferred<ProductReviewResponse>

    /**
     * Sends the review only in the body; no appId or other query parameter is added.
     */
    @POST("reviews")
    fun productReviewAsync(@Body sendReviewRequest: SendReviewRequest): Deferred<ProductReviewResponse>
}
