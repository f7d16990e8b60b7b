package auth

import android.graphics.Color
import android.util.Base64
import com.qualaro.model.AppConstants
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs store requests, prepares their URLs and cleans text shown from store data. */
object RequestSigner {
    /** The app's signing key, a setting; with none, requests go out unsigned. */
    @JvmStatic
    var signingKey: String = ""

    /** "HMAC-SHA256 appId:signature" over "METHOD url", or "" without a signing key. */
    @JvmStatic
    fun getAuthorization(url: String, method: String): String {
        if (signingKey.isEmpty()) return ""
        val mac = Mac.getInstance("HmacSHA256")
        // Key and message become UTF-8 bytes, Kotlin's default for toByteArray.
        mac.init(SecretKeySpec(signingKey.toByteArray(), "HmacSHA256"))
        // The signed text is the method, a space, then the URL exactly as passed; NO_WRAP keeps
        // the result on one line.
        val signature = Base64.encodeToString(mac.doFinal("$method $url".toByteArray()), Base64.NO_WRAP)
        return "HMAC-SHA256 ${AppConstants.APP_ID}:$signature"
    }

    /** Trims the URL and encodes its spaces. */
    @JvmStatic
    fun prepareUrl(url: String): String = url.trim().replace(" ", "%20")

    /** Text without HTML tags and outer white space; "" for null. */
    @JvmStatic
    fun sanitize(text: String?): String = text?.replace(Regex("<[^>]*>"), "")?.trim() ?: ""

    /**
     * Weighted brightness below half counts as dark. For example, pure red gives 0.299 and is
     * dark, while pure green gives 0.587 and is not.
     */
    @JvmStatic
    fun isDarkColor(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5
}
