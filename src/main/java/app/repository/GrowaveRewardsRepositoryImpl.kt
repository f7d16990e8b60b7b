/*
 * Wraps each Growave rewards endpoint of GrowaveRewardsApi in an anonymous ApiCall built with
 * Dispatchers.IO and Dispatchers.Main. Each ApiCall's execute awaits the API's reply and returns
 * it unchanged. The API is called only inside execute, and every request adds AppConstants.APP_ID.
 * The class keeps no state beyond the injected API, so its methods can be called in any order.
 * Failures from await are not caught here and propagate out of execute.
 */
package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.EarnRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.GrowaveRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.network.GrowaveRewardsApi
import network.ApiCall
import kotlinx.coroutines.Dispatchers

class GrowaveRewardsRepositoryImpl(
    private val growaveRewardsApi: GrowaveRewardsApi
) : GrowaveRewardsRepository {

    /**
     * appId is passed by name while email and ruleType are positional, so those two must stay in
     * the API's parameter order. ProductDetailRepositoryImpl.getRuleDetails and
     * ProductReviewRepositoryImpl.getRedeemEarnPoints make the same request.
     */
    override fun getRuleDetails(email: String, ruleType: String): ApiCall<RedeemEarnPointsResponse> {
        return object : ApiCall<RedeemEarnPointsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): RedeemEarnPointsResponse {
                return growaveRewardsApi.getRedeemEarnPoints(
                    email,
                    ruleType,
                    appId = AppConstants.APP_ID
                ).await()
            }
        }
    }

    /**
     * Unlike getRuleDetails, the app id goes first, then the rule chosen by its numeric id, then
     * the email.
     */
    override fun getRuleDetailsById(ruleID: Int, email: String): ApiCall<RedeemEarnPointsResponse> {
        return object : ApiCall<RedeemEarnPointsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): RedeemEarnPointsResponse {
                return growaveRewardsApi.loadRedeemRewards(
                    AppConstants.APP_ID,
                    ruleID,
                    email
                ).await()
            }
        }
    }


    override fun getRewardPoints(email: String): ApiCall<EarnRewardsResponse> {
        return object : ApiCall<EarnRewardsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): EarnRewardsResponse {
                return growaveRewardsApi.EarnGrowaveRewardsAsync(AppConstants.APP_ID, email)
                    .await()
            }

        }
    }

    override fun getRewardHistory(email: String): ApiCall<GrowaveRewardsResponse> {
        return object : ApiCall<GrowaveRewardsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): GrowaveRewardsResponse {
                return growaveRewardsApi.getGrowaveRewardsAsync(AppConstants.APP_ID, email).await()
            }
        }
    }

    /**
     * The birthdate string is forwarded with no format check here. The reply is read as the same
     * GrowaveRewardsResponse type that getRewardHistory returns.
     */
    override fun getBirthdayRewards(email: String, birthdate: String): ApiCall<GrowaveRewardsResponse> {
        return object : ApiCall<GrowaveRewardsResponse>(Dispatchers.IO, Dispatchers.Main) {
            override suspend fun execute(): GrowaveRewardsResponse {
                return growaveRewardsApi.updateBirthday(AppConstants.APP_ID, email, birthdate).await()
            }
        }
    }
}
