package core

import org.json.JSONObject
import session.SessionInfo

/**
 * SessionInfo is read on every call, so the JSON reflects later changes to it.
 */
object SessionManager {
    /** The session's id and market as a JSON string, for requests that carry the session. */
    fun getSessionInfo(): String =
        JSONObject().put("sessionId", SessionInfo.sessionId).put("marketId", SessionInfo.marketId).toString()
}
