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
import task.CoroutineTask
import wj.a1_2

/**
 * Repository for product questions and rule details; each method returns an unstarted task whose
 * network call runs in executeOnBackground, on the dispatchers from a1_2.a() and a1_2.c().
 */
class ProductDetailRepositoryImpl(
    private val context: Context,
    private val productDetailApi: ProductDetailApi
) : ProductDetailRepository {

    /**
     * Every request carries AppConstants.APP_ID, so callers pass only the customer email and the
     * rule type.
     */
    override fun getRuleDetails(email: String, ruleType: String): CoroutineTask<RedeemEarnPointsResponse> {
        return object : CoroutineTask<RedeemEarnPointsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): RedeemEarnPointsResponse {
                return productDetailApi.getRedeemEarnPoints(
                    email,
                    ruleType,
                    appId = AppConstants.APP_ID
                ).n()
            }
        }
    }

    /**
     * The result comes back wrapped in LiveData rather than as a plain value, unlike the other
     * methods here.
     */
    override fun getProductDetails(productId: String): CoroutineTask<LiveData<ProductQuestionResponse>> {
        return object : CoroutineTask<LiveData<ProductQuestionResponse>>(a1_2.a(), a1_2.c()) {
            /**
             * A new LiveData is created for each task object, so two calls never share one result
             * holder.
             */
            private val result: MutableLiveData<ProductQuestionResponse> = MutableLiveData()
            override suspend fun executeOnBackground(): LiveData<ProductQuestionResponse> {
                // postValue hands the value to the main thread later, so observers may see it only
                // after this method has already returned the holder.
                result.postValue(
                    productDetailApi.getQuestionsListAsync(
                        productID = productId,
                        AppConstants.APP_ID
                    ).n()
                )
                return result
            }
        }
    }

    override fun askQuestion(askQuestionRequestBody: AskQuestionRequestBody): CoroutineTask<ResponseBody> {
        return object : CoroutineTask<ResponseBody>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ResponseBody {
                return productDetailApi.postQuestionAsync(askQuestionRequestBody).n()
            }
        }
    }

    /**
     * The answer id is sent as an Int here; the review repository sends it as a String.
     */
    override fun voteAnswer(
        answerId: Int,
        voteAnswerRequestBody: VoteAnswerRequestBody
    ): CoroutineTask<ProductQuestionResponse> {
        return object : CoroutineTask<ProductQuestionResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): ProductQuestionResponse {
                return productDetailApi.postVoteAsync(
                    AppConstants.APP_ID,
                    answerId,
                    voteAnswerRequestBody
                ).n()
            }
        }
    }
}
