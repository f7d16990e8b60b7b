/*
 * Turns each HomeRepository request into an ApiCall whose suspend execute() calls one HomeApi
 * endpoint and returns the raw ResponseBody, leaving parsing to the caller. Four of the six
 * methods branch on AddonSettings.developerModeEnabled. Those branches choose either a Dev
 * endpoint that takes a literal true flag or a normal endpoint that also takes
 * AppConstants.QUALARO_VERSION. The language code comes from LocaleUtils, and the auth token and
 * market id come from SessionInfo, so this global state is read rather than passed in. The two
 * campaign methods take a third path when a push launch carries a campaign id.
 */
package app.repository

import com.qualaro.model.AddonSettings
import com.qualaro.model.AppConstants
import com.qualaro.robin.kotlin.data.network.HomeApi
import network.ApiCall
import common.LaunchType
import session.SessionInfo
import utils.LocaleUtils
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers

/**
 * Every method builds a fresh ApiCall whose execute() picks the endpoint from the current
 * developer-mode, language, session and market state, so values are read when execute runs, not when
 * the call is created.
 */
class HomeSourceImpl constructor(
    private val homeApi: HomeApi
) : HomeRepository {

    /**
     * The page number is forwarded as is; nothing here checks its range, and the same page is sent
     * in both branches.
     */
    override fun getHomeSections(appId: String,page:Int): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                // Developer mode sends the literal true flag and no app version; the other branch
                // sends AppConstants.QUALARO_VERSION instead.
                if(AddonSettings.developerModeEnabled){
                    val langCode = LocaleUtils.getselectedLanguage()
                    return homeApi.getDevStoreDetailsPagination(appId
                   ,langCode,page,true, SessionInfo.authToken,SessionInfo.marketId).await()

                }
                else{
                    val appVersion = AppConstants.QUALARO_VERSION
                    val langCode = LocaleUtils.getselectedLanguage()
                    // Arguments are positional, and this endpoint takes the version before the
                    // language, unlike the Dev endpoint above. Swapping them would put the
                    // language string in the version slot, since both are plain strings.
                    return  homeApi.getStoreDetailsPagination(
                        appId,appVersion,langCode,page, SessionInfo.authToken,SessionInfo.marketId).await()

                }
            }
        }
    }

    /**
     * Uses the same branching as getHomeSections but without a page, so it calls the unpaged
     * store-details endpoints.
     */
    override fun getHomeBanners(appId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                if (AddonSettings.developerModeEnabled) {
                    val langCode = LocaleUtils.getselectedLanguage()
                    return homeApi.getDevStoreDetailsAsync(
                        appId,
                        langCode,
                        true, SessionInfo.authToken,SessionInfo.marketId).await()
                }
                 else {
                     val appVersion = AppConstants.QUALARO_VERSION
                     val langCode = LocaleUtils.getselectedLanguage()
                     return homeApi.getStoreDetailsAsync(
                         appId, appVersion, langCode, SessionInfo.authToken,SessionInfo.marketId).await()
                 }
             }
        }
    }

    /**
     * In developer mode, launchType and campaignID are ignored and the V2 Dev endpoint is called.
     */
    override fun getCampaignProducts(appId: String, launchType: String, campaignID: String): ApiCall<ResponseBody> {
        return object :ApiCall<ResponseBody>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                if(AddonSettings.developerModeEnabled){
                    val langCode = LocaleUtils.getselectedLanguage()
                    return homeApi.getV2DevStoreDetailsAsync(appId,langCode,
                        true, SessionInfo.authToken,SessionInfo.marketId).await()
                }
                else{
                    // The campaign endpoint is chosen only when both conditions hold. For example,
                    // campaignID "abc" with launchType equal to LaunchType.PUSH.toString() comes
                    // here. An empty campaignID, or any other launch type string (compared with
                    // exact, case-sensitive equality), falls through to getV2StoreDetailsAsync,
                    // which still receives launchType.
                    if (campaignID.isNotEmpty() && launchType == LaunchType.PUSH.toString()) {
                        val appVersion = AppConstants.QUALARO_VERSION
                        val langCode = LocaleUtils.getselectedLanguage()
                        return homeApi.getV2StoreDetailsWithCampaignId(appId,appVersion,launchType,campaignID
                            ,langCode, SessionInfo.authToken,SessionInfo.marketId
                        ).await()
                    }
                    else{
                        val appVersion = AppConstants.QUALARO_VERSION
                        val langCode = LocaleUtils.getselectedLanguage()
                        return homeApi.getV2StoreDetailsAsync(appId,appVersion,launchType,langCode
                            ,SessionInfo.authToken,SessionInfo.marketId).await()
                    }
                }
            }
        }
    }

    /**
     * Paged counterpart of getCampaignProducts. Its developer branch calls the same paginated Dev
     * endpoint with the same arguments as getHomeSections, so in developer mode both methods send
     * identical requests for a given appId and page.
     */
    override fun getCampaignProductsPage(appId: String, page: Int, launchType: String, campaignID: String): ApiCall<ResponseBody> {
        return object :ApiCall<ResponseBody>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                if(AddonSettings.developerModeEnabled){
                    val langCode = LocaleUtils.getselectedLanguage()
                    return homeApi.getDevStoreDetailsPagination(appId
                        ,langCode,page,true, SessionInfo.authToken,SessionInfo.marketId).await()

                }
                else{
                    if (campaignID.isNotEmpty() && launchType == LaunchType.PUSH.toString()) {
                        val appVersion = AppConstants.QUALARO_VERSION
                        val langCode = LocaleUtils.getselectedLanguage()
                        // The argument order here is language, launchType, campaignID, page. That
                        // differs from getV2StoreDetailsWithCampaignId, where the language comes
                        // after the campaign id, so each call must match its own HomeApi
                        // signature.
                        return homeApi.getSplashStoreDetailsPageWithCampaingId(appId,appVersion,langCode,launchType,
                            campaignID,page, SessionInfo.authToken,SessionInfo.marketId).await()
                    }
                    else{
                        val appVersion = AppConstants.QUALARO_VERSION
                        val langCode = LocaleUtils.getselectedLanguage()
                        return homeApi.getSplashStoreDetailsPagination(appId,appVersion,langCode,launchType,page,
                            SessionInfo.authToken,SessionInfo.marketId
                        ).await()
                    }
                }
            }
        }
    }

    /**
     * Has no developer-mode branch and uses no SessionInfo values: only appId and the current
     * language are sent.
     */
    override fun getHomeCollections(appId: String): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                val langCode = LocaleUtils.getselectedLanguage()
                return homeApi.getTranslationAsync(appId,langCode).await()
            }
        }
    }

    /**
     * Takes no parameters and reads nothing from SessionInfo, LocaleUtils or AddonSettings.
     */
    override fun getMultiCurrency(): ApiCall<ResponseBody> {
        return object : ApiCall<ResponseBody>(Dispatchers.Default,Dispatchers.Main){
            override suspend fun execute(): ResponseBody {
                return homeApi.getMultiCurrency().await()
            }
        }
    }
}
