/*
 * Fetches product questions, posts questions and answer votes, and reads earn/redeem rule details
 * through ProductDetailApi. getProductDetails returns a LiveData that execute fills, while the
 * other methods return the awaited reply directly. The rule, question-list and vote requests carry
 * AppConstants.APP_ID, but askQuestion sends only its request body.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.ProductQuestionResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.network.ProductDetailApi
import okhttp3.ResponseBody
import request.AskQuestionRequestBody
import request.VoteAnswerRequestBody
import network.ApiCall
import kotlinx.coroutines.Dispatchers

/**
 * Repository for product questions and rule details; each method returns an unstarted task whose
 * network call runs in execute, on Dispatchers.IO with the result on Dispatchers.Main.
 */
class ProductDetailRepositoryImpl(
    private val context: Context,
    private val productDetailApi: ProductDetailApi
) : ProductDetailRepository {

    override fun getRuleDetails(email: String, ruleType: String): ApiCall<RedeemEarnPointsResponse> {
        return object : ApiCall<RedeemEarnPointsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): RedeemEarnPointsResponse {
                return productDetailApi.getRedeemEarnPoints(
                    email,
                    ruleType,
                    appId = AppConstants.APP_ID
                ).await()
            }
        }
    }

    /**
     * Each returned ApiCall owns its own MutableLiveData. Running execute again on the same object
     * posts a new value into that same LiveData rather than creating another one.
     */
    override fun getProductDetails(productId: String): ApiCall<LiveData<ProductQuestionResponse>> {
        return object : ApiCall<LiveData<ProductQuestionResponse>>(Dispatchers.IO, Dispatchers.Main) {
            private val result: MutableLiveData<ProductQuestionResponse> = MutableLiveData()
            override suspend fun execute(): LiveData<ProductQuestionResponse> {
                // postValue hands the value to the main thread later, so the LiveData returned
                // below may not hold it yet, and observers see it once the post is delivered.
                // productID is passed by name and APP_ID positionally after it, which Kotlin
                // accepts only while productID stays the first parameter of getQuestionsListAsync.
                result.postValue(
                    productDetailApi.getQuestionsListAsync(
                        productID = productId,
                        AppConstants.APP_ID
                    ).await()
                )
                return result
            }
        }
    }

    override fun askQuestion(askQuestionRequestBody: AskQuestionRequestBody): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ResponseBody {
                return productDetailApi.postQuestionAsync(askQuestionRequestBody).await()
            }
        }
    }

    /**
     * Here answerId is an Int and the reply is a ProductQuestionResponse.
     * ProductReviewRepositoryImpl.voteAnswer takes a String id and returns a
     * ProductReviewResponse.
     */
    override fun voteAnswer(
        answerId: Int,
        voteAnswerRequestBody: VoteAnswerRequestBody
    ): ApiCall<ProductQuestionResponse> {
        return object : ApiCall<ProductQuestionResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): ProductQuestionResponse {
                return productDetailApi.postVoteAsync(
                    AppConstants.APP_ID,
                    answerId,
                    voteAnswerRequestBody
                ).await()
            }
        }
    }
}
