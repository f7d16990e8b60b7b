package app.repository

import android.content.Context
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.ProductReviewResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.model.response.ReviewDetailResponse
import com.qualaro.robin.kotlin.data.network.ProductReviewApi
import request.SendReviewRequest
import request.VoteAnswerRequestBody
import task.CoroutineTask
import wj.a1_2

/**
 * Review repository that calls ProductReviewApi, always adding AppConstants.APP_ID to each
 * request.
 */
class ProductReviewRepositoryImpl(
    private val context: Context,
    private val productReviewApi: ProductReviewApi
) : ProductReviewRepository {

    override fun getRedeemEarnPoints(
        email: String,
        ruleType: String
    ): CoroutineTask<RedeemEarnPointsResponse> {
        return object : CoroutineTask<RedeemEarnPointsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): RedeemEarnPointsResponse {
                return productReviewApi.getRedeemEarnPoints(
                    email,
                    ruleType,
                    appId = AppConstants.APP_ID
                ).n()
            }
        }
    }

    /**
     * getQuestion is always true, so the detail request always asks for question data as well.
     */
    override fun getReviewDetail(productId: String, reviewId: String): CoroutineTask<ReviewDetailResponse> {
        return object : CoroutineTask<ReviewDetailResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ReviewDetailResponse {
                return productReviewApi.getReviewDetailAsync(
                    AppConstants.APP_ID,
                    productId,
                    reviewId,
                    getQuestion = true
                ).n()
            }
        }
    }

    /**
     * page is passed straight through; cursor decides which overload is called.
     */
    override fun getReviews(productId: String, page: Int, cursor: String): CoroutineTask<ProductReviewResponse> {
        return object : CoroutineTask<ProductReviewResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ProductReviewResponse {
                // The cursor is only sent when one is present
                return if (cursor.length > 0) {
                    productReviewApi.getReviewAsync(AppConstants.APP_ID, productId, page, cursor).n()
                } else {
                    productReviewApi.getReviewAsync(AppConstants.APP_ID, productId, page).n()
                }
            }
        }
    }

    /**
     * The answer id is a String here, unlike the Int id the product detail vote uses.
     */
    override fun voteAnswer(
        answerId: String,
        voteAnswerRequestBody: VoteAnswerRequestBody
    ): CoroutineTask<ProductReviewResponse> {
        return object : CoroutineTask<ProductReviewResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ProductReviewResponse {
                return productReviewApi.postVoteAsync(
                    AppConstants.APP_ID,
                    answerId,
                    voteAnswerRequestBody
                ).n()
            }
        }
    }

    /**
     * The whole review request is posted unchanged, and the server's ProductReviewResponse is
     * returned.
     */
    override fun sendReview(sendReviewToServer: SendReviewRequest): CoroutineTask<ProductReviewResponse> {
        return object : CoroutineTask<ProductReviewResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ProductReviewResponse {
                return productReviewApi.productReviewAsync(sendReviewToServer).n()
            }

        }
    }

}
