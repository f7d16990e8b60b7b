package com.qualaro.robin.kotlin.data.model.response

/** Growave rules of one type (or one rule), with the points they earn or redeem. */
class RedeemEarnPointsResponse(
    val status: String? = null,
    val rules: List<Rule>? = null,
) {
    /**
     * Every field is nullable, and points may be absent from a rule.
     */
    class Rule(
        val id: Int? = null,
        val title: String? = null,
        val points: Int? = null,
    )
}
