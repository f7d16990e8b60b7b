package com.qualaro.engineeringmetrics

import common.KeyValuePair
import logging.LogLevel
import metrics.ApiRequestType
import org.json.JSONObject
import reporting.ErrorLogger
import tracking.LogCategory

/** Reports a failed request (its URL and body) with the response that told of the failure. */
object MetricsReporter {
    fun report(type: ApiRequestType, request: KeyValuePair<String, String>, response: String) {
        // The pair's key is logged as url and its value as body, beside the raw response text.
        val data = JSONObject().put("url", request.key).put("body", request.value).put("response", response)
        ErrorLogger.logEvent("Metrics", type.name, data, LogLevel.ERROR, LogCategory.PERFORMANCE_METRICS)
    }
}
