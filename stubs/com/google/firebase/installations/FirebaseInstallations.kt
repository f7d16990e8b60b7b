// Stand-in for Firebase Installations: the installation id is made on this machine, once per app,
// instead of being fetched from Google's servers.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstallations internal constructor(app: FirebaseApp) {
    private val id = UUID.randomUUID().toString()

    fun getId(): Task<String> = Tasks.forResult(id)

    companion object {
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseInstallations = app.get(FirebaseInstallations::class.java)
    }
}
