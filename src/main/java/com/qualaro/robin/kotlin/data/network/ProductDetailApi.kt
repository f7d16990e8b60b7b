/*
 * Product-page calls: the reward rules, the product's questions, posting a question and voting on
 * an answer.
 */
package com.qualaro.robin.kotlin.data.network

import com.qualaro.robin.kotlin.data.model.response.ProductQuestionResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import request.AskQuestionRequestBody
import request.VoteAnswerRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A product's questions and answers, and the reward rules shown with it. */
interface ProductDetailApi {
    /**
     * Path is redeem-earn-points, not the growave/ path of GrowaveRewardsApi; parameters run
     * email, ruleType, appId.
     */
    @GET("redeem-earn-points")
    fun getRedeemEarnPoints(
        @Query("email") email: String,
        @Query("ruleType") ruleType: String,
        @Query("appId") appId: String
    ): Deferred<RedeemEarnPointsResponse>

    @GET("questions")
    fun getQuestionsListAsync(
        @Query("productId") productID: String,
        @Query("appId") appId: String
    ): Deferred<ProductQuestionResponse>

    /**
     * Returns the raw body, unlike the typed question-list and vote replies.
     */
    @POST("questions")
    fun postQuestionAsync(@Body askQuestionRequestBody: AskQuestionRequestBody): Deferred<ResponseBody>

    /**
     * answerId is an Int here but a String in ProductReviewApi.postVoteAsync; the reply parses as
     * the question list in ProductQuestionResponse.
     */
    @POST("questions/vote")
    fun postVoteAsync(
        @Query("appId") appId: String,
        @Query("answerId") answerId: Int,
        @Body voteAnswerRequestBody: VoteAnswerRequestBody
    ): Deferred<ProductQuestionResponse>
}
