/*
 * Declares reward queries keyed by customer email and supplies a Creator that builds
 * GrowaveRewardsRepositoryImpl from an argument array. The array is checked by position: index 0
 * must be a Context and index 1 a GrowaveRewardsApi, and only the second is handed to the
 * implementation.
 */
package app.repository

import android.content.Context
import factory.RepositoryFactory
import com.qualaro.robin.kotlin.data.model.response.EarnRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.GrowaveRewardsResponse
import com.qualaro.robin.kotlin.data.model.response.RedeemEarnPointsResponse
import com.qualaro.robin.kotlin.data.network.GrowaveRewardsApi
import network.ApiCall

interface GrowaveRewardsRepository {
    companion object Creator : RepositoryFactory<GrowaveRewardsRepository>() {
        override fun create(args: Array<out Any?>): GrowaveRewardsRepository {
            return try {
                // The context is validated but not passed on
                args[0] as? Context
                    ?: throw IllegalArgumentException("args[0] must be a Context")
                GrowaveRewardsRepositoryImpl(
                    args[1] as? GrowaveRewardsApi
                        ?: throw IllegalArgumentException("args[1] must be a LoginRepository")
                )
            } catch (ex: Exception) {
                // A mistyped entry or a too-short array ends here as a RuntimeException whose
                // message is the original message text, or "null" when the original had none.
                throw RuntimeException(ex.message.toString())
            }
        }
    }

    fun getRuleDetails(email: String, ruleType: String): ApiCall<RedeemEarnPointsResponse>

    /**
     * Looks up a rule by its numeric id, whereas getRuleDetails selects by rule type string; both
     * return RedeemEarnPointsResponse.
     */
    fun getRuleDetailsById(ruleId : Int, email: String): ApiCall<RedeemEarnPointsResponse>

    fun getRewardPoints(email: String): ApiCall<EarnRewardsResponse>

    fun getRewardHistory(email: String): ApiCall<GrowaveRewardsResponse>

    fun getBirthdayRewards(email: String, birthdate: String): ApiCall<GrowaveRewardsResponse>

}
