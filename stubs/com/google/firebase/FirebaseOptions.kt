// Stand-in for Firebase's FirebaseOptions (firebase-common): the values an app is set up with.
package com.google.firebase

class FirebaseOptions private constructor(val projectId: String, val applicationId: String, val apiKey: String) {
    class Builder {
        private var projectId = ""
        private var applicationId = ""
        private var apiKey = ""

        fun setProjectId(value: String) = apply { projectId = value }
        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setApiKey(value: String) = apply { apiKey = value }
        /**
         * Unlike Firebase, this does not check that applicationId is set.
         */
        fun build() = FirebaseOptions(projectId, applicationId, apiKey)
    }
}
