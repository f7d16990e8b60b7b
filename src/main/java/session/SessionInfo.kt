package session

import android.os.Build
import com.qualaro.model.AppConstants

/**
 * Values of the current app session, sent only with the store requests that pass them
 * (HttpClientHelper's headers, some repository calls).
 */
object SessionInfo {
    /**
     * Lets Java code call SessionInfo.getInstance() and get this same object.
     */
    @JvmStatic
    fun getInstance(): SessionInfo = this

    var appVersion: String = AppConstants.QUALARO_VERSION
    var buildVersion: String = "1"
    /**
     * Falls back to an empty string if RELEASE is null.
     */
    var osVersion: String = Build.VERSION.RELEASE ?: ""
    var deviceHash: String = ""
    var previewApp: String = AppConstants.HAS_PREVIEW_MODE_ENABLED.toString()
    var shopifyCustomerId: String = ""
    var sessionId: String = ""
    var appId: String = AppConstants.APP_ID
    var customerToken: String = ""
    var authToken: String = ""
    var marketId: String = ""
}
