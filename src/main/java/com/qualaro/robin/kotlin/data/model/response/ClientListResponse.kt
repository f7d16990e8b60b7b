package com.qualaro.robin.kotlin.data.model.response

/** Apps (clients) found by a search or an app id. */
class ClientListResponse(
    val apps: List<Client>? = null,
)
