package com.qualaro.robin.kotlin.data.model.response

/** Whether the app version sent must be updated. */
class ForceUpdateResponse(
    val forceUpdate: Boolean? = null,
)
