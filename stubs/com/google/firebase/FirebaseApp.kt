// Stand-in for Firebase's FirebaseApp (firebase-common): named apps kept in this process. The real
// SDK's installations and messaging call Google's servers, which this build never calls.
package com.google.firebase

import android.content.Context
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {
    private val components = HashMap<Class<*>, Any>()

    /** The app's installations or messaging component, made once per app. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(type: Class<T>): T = components.getOrPut(type) {
        when (type) {
            FirebaseInstallations::class.java -> FirebaseInstallations(this)
            FirebaseMessaging::class.java -> FirebaseMessaging(this)
            else -> throw IllegalArgumentException("no component ${type.name}")
        }
    } as T

    override fun toString() = "FirebaseApp{name=$name}"

    companion object {
        private val apps = LinkedHashMap<String, FirebaseApp>()

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp {
            // Unlike Firebase, context is ignored and the name is not trimmed.
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            return FirebaseApp(name, options).also { apps[name] = it }
        }

        @JvmStatic
        @Synchronized
        fun getApps(context: Context): List<FirebaseApp> = apps.values.toList()

        @JvmStatic
        @Synchronized
        fun getInstance(name: String): FirebaseApp =
            apps[name] ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")
    }
}
