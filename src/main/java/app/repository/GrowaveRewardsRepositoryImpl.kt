package app.repository

import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.model.response.EarnRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.GrowaveRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.network.GrowaveRewardsApi
import task.CoroutineTask
import wj.a1_2

/**
 * Growave rewards repository; every call sends AppConstants.APP_ID with the customer email and
 * wraps the request in its own task.
 */
class GrowaveRewardsRepositoryImpl(
    private val growaveRewardsApi: GrowaveRewardsApi
) : GrowaveRewardsRepository {

    override fun getRuleDetails(email: String, ruleType: String): CoroutineTask<RedeemEarnPointsResponse> {
        return object : CoroutineTask<RedeemEarnPointsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): RedeemEarnPointsResponse {
                return growaveRewardsApi.getRedeemEarnPoints(
                    email,
                    ruleType,
                    appId = AppConstants.APP_ID
                ).n()
            }
        }
    }

    /**
     * Loads one rule by its numeric id. The argument order is app id, rule id, email, which
     * differs from getRuleDetails.
     */
    override fun getRuleDetailsById(ruleID: Int, email: String): CoroutineTask<RedeemEarnPointsResponse> {
        return object : CoroutineTask<RedeemEarnPointsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): RedeemEarnPointsResponse {
                return growaveRewardsApi.loadRedeemRewards(
                    AppConstants.APP_ID,
                    ruleID,
                    email
                ).n()
            }
        }
    }


    /**
     * Returns the points the customer has earned, keyed by email only.
     */
    override fun getRewardPoints(email: String): CoroutineTask<EarnRewardsResponse> {
        return object : CoroutineTask<EarnRewardsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): EarnRewardsResponse {
                return growaveRewardsApi.EarnGrowaveRewardsAsync(AppConstants.APP_ID, email)
                    .n()
            }

        }
    }

    override fun getRewardHistory(email: String): CoroutineTask<GrowaveRewardsResponse> {
        return object : CoroutineTask<GrowaveRewardsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): GrowaveRewardsResponse {
                return growaveRewardsApi.getGrowaveRewardsAsync(AppConstants.APP_ID, email).n()
            }
        }
    }

    /**
     * The birthdate string is passed through unchanged, so callers must already have it in
     * whatever format the server accepts.
     */
    override fun getBirthdayRewards(email: String, birthdate: String): CoroutineTask<GrowaveRewardsResponse> {
        return object : CoroutineTask<GrowaveRewardsResponse>(a1_2.a(), a1_2.c()) {
            override suspend fun executeOnBackground(): GrowaveRewardsResponse {
                return growaveRewardsApi.updateBirthday(AppConstants.APP_ID, email, birthdate).n()
            }
        }
    }
}
