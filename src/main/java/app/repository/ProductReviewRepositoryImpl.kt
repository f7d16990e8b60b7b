/*
 * Implements the review calls against ProductReviewApi, each as an anonymous ApiCall given
 * Dispatchers.IO and Dispatchers.Main. Each execute awaits one request and returns its reply. Most
 * requests add AppConstants.APP_ID, but sendReview passes its request unchanged. No state is kept
 * between calls, and getReviews is the only method that picks between two request forms.
 */
package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.ProductReviewResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.model.response.ReviewDetailResponse
import com.qualaro.robin.kotlin.data.network.ProductReviewApi
import request.SendReviewRequest
import request.VoteAnswerRequestBody
import network.ApiCall
import kotlinx.coroutines.Dispatchers

class ProductReviewRepositoryImpl(
    private val context: Context,
    private val productReviewApi: ProductReviewApi
) : ProductReviewRepository {

    override fun getRedeemEarnPoints(
        email: String,
        ruleType: String
    ): ApiCall<RedeemEarnPointsResponse> {
        return object : ApiCall<RedeemEarnPointsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): RedeemEarnPointsResponse {
                return productReviewApi.getRedeemEarnPoints(
                    email,
                    ruleType,
                    appId = AppConstants.APP_ID
                ).await()
            }
        }
    }

    /**
     * Always sends getQuestion = true, and callers have no way to turn it off.
     */
    override fun getReviewDetail(productId: String, reviewId: String): ApiCall<ReviewDetailResponse> {
        return object : ApiCall<ReviewDetailResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ReviewDetailResponse {
                return productReviewApi.getReviewDetailAsync(
                    AppConstants.APP_ID,
                    productId,
                    reviewId,
                    getQuestion = true
                ).await()
            }
        }
    }

    /**
     * For example, page 2 with cursor "" calls the three-argument getReviewAsync. Page 2 with
     * cursor " " has length 1, so it goes out with the cursor, since blank text is not trimmed.
     */
    override fun getReviews(productId: String, page: Int, cursor: String): ApiCall<ProductReviewResponse> {
        return object : ApiCall<ProductReviewResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ProductReviewResponse {
                // The cursor is only sent when one is present
                return if (cursor.length > 0) {
                    productReviewApi.getReviewAsync(AppConstants.APP_ID, productId, page, cursor).await()
                } else {
                    productReviewApi.getReviewAsync(AppConstants.APP_ID, productId, page).await()
                }
            }
        }
    }

    /**
     * answerId stays a String and is forwarded unchanged after APP_ID. The vote reply is read as a
     * ProductReviewResponse.
     */
    override fun voteAnswer(
        answerId: String,
        voteAnswerRequestBody: VoteAnswerRequestBody
    ): ApiCall<ProductReviewResponse> {
        return object : ApiCall<ProductReviewResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ProductReviewResponse {
                return productReviewApi.postVoteAsync(
                    AppConstants.APP_ID,
                    answerId,
                    voteAnswerRequestBody
                ).await()
            }
        }
    }

    /**
     * This is the only request here that this class does not give AppConstants.APP_ID. The
     * SendReviewRequest is sent exactly as received.
     */
    override fun sendReview(sendReviewToServer: SendReviewRequest): ApiCall<ProductReviewResponse> {
        return object : ApiCall<ProductReviewResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ProductReviewResponse {
                return productReviewApi.productReviewAsync(sendReviewToServer).await()
            }

        }
    }

}
