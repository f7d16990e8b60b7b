// Stand-in for Firebase's Kotlin extensions (firebase-common-ktx): Firebase.app(name).
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.app(name: String): FirebaseApp = FirebaseApp.getInstance(name)
