// Stand-in for Firebase Cloud Messaging: the registration token is made on this machine, once per
// app, and nothing is sent to Google's servers.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging internal constructor(app: FirebaseApp) {
    private val fcmToken = "${app.options.projectId}:${UUID.randomUUID()}"
    private var exportToBigQuery = false

    val token: Task<String>
        get() = Tasks.forResult(fcmToken)

    fun setDeliveryMetricsExportToBigQuery(enabled: Boolean) {
        // Kept only in memory, unlike Firebase, which persists it.
        exportToBigQuery = enabled
    }

    fun isDeliveryMetricsExportToBigQueryEnabled() = exportToBigQuery
}
