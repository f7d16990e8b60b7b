/*
 * Declares the review calls: reading rule points, paging through and detailing reviews, sending a
 * review, and voting. It also holds a factory that needs a Context and a ProductReviewApi to build
 * ProductReviewRepositoryImpl.
 */
package app.repository

import android.content.Context
import com.qualaro.robin.kotlin.data.model.response.ProductReviewResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.model.response.ReviewDetailResponse
import com.qualaro.robin.kotlin.data.network.ProductReviewApi
import factory.RepositoryFactory
import request.SendReviewRequest
import request.VoteAnswerRequestBody
import network.ApiCall

interface ProductReviewRepository {
    fun getRedeemEarnPoints(email: String, ruleType: String): ApiCall<RedeemEarnPointsResponse>
    /**
     * cursor is passed through as text. The implementation sends it only when it is non-empty,
     * while page is always sent.
     */
    fun getReviews(productId: String, page: Int, cursor: String): ApiCall<ProductReviewResponse>

    fun getReviewDetail(productId: String, reviewId: String): ApiCall<ReviewDetailResponse>
    fun sendReview(sendReviewToServer: SendReviewRequest): ApiCall<ProductReviewResponse>
    fun voteAnswer(
        answerId: String,
        voteAnswerRequestBody: VoteAnswerRequestBody
    ): ApiCall<ProductReviewResponse>

    // Builds the repository from a Context and a ProductReviewApi
    companion object : RepositoryFactory<ProductReviewRepository>() {
        // Checks args[0] for a Context before checking args[1] for a ProductReviewApi, so a wrong
        // first argument is reported even when the second is also wrong. Every failure surfaces as
        // a RuntimeException carrying only the message.
        override fun create(args: Array<out Any?>): ProductReviewRepository {
            try {
                if (args[0] is Context) {
                    if (args[1] is ProductReviewApi) {
                        return ProductReviewRepositoryImpl(
                            args[0] as Context,
                            args[1] as ProductReviewApi
                        )
                    } else throw IllegalArgumentException("args[1] must be a LoginRepository")
                } else throw IllegalArgumentException("args[0] must be a Context")
            } catch (e: Exception) {
                throw RuntimeException(e.message.toString())
            }
        }
    }

}
