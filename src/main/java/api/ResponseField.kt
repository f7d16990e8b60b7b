package api

/** Fields the HTTP helper adds to a parsed response. */
enum class ResponseField(val key: String) {
    /**
     * key is the name the response time is stored under.
     */
    RESPONSE_TIME("responseTime")
}
