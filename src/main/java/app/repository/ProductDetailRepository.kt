/*
 * Declares product detail operations, namely rule lookup, product questions, asking a question and
 * voting on an answer, and a Creator that builds ProductDetailRepositoryImpl. Creation takes a
 * Context at index 0 and a ProductDetailApi at index 1; a failed check or a too-short array ends
 * as a RuntimeException carrying the original message.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.ProductQuestionResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.network.ProductDetailApi
import network.ApiCall
import request.AskQuestionRequestBody
import request.VoteAnswerRequestBody

interface ProductDetailRepository {
    companion object Creator : RepositoryFactory<ProductDetailRepository>() {
        override fun create(args: Array<out Any?>): ProductDetailRepository {
            return try {
                ProductDetailRepositoryImpl(
                    args[0] as? Context
                        ?: throw IllegalArgumentException("args[0] must be a Context"),
                    args[1] as? ProductDetailApi
                        ?: throw IllegalArgumentException("args[1] must be a ClientRepository")
                )
            } catch (ex: Exception) {
                throw RuntimeException(ex.message.toString())
            }
        }
    }

    fun getRuleDetails(email: String, ruleType: String): ApiCall<RedeemEarnPointsResponse>

    /**
     * Product questions come wrapped in LiveData, while voteAnswer yields the response directly
     * and askQuestion returns the raw okhttp ResponseBody.
     */
    fun getProductDetails(productId: String) : ApiCall<LiveData<ProductQuestionResponse>>

    fun askQuestion(askQuestionRequestBody: AskQuestionRequestBody) : ApiCall<okhttp3.ResponseBody>

    /**
     * The answer id travels separately from the vote body, so the body alone does not identify
     * which answer is voted on.
     */
    fun voteAnswer(answerId: Int, voteAnswerRequestBody: VoteAnswerRequestBody) : ApiCall<ProductQuestionResponse>
}
