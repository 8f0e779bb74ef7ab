// Stand-in for Firebase Crashlytics: the served client needs a Firebase project's configuration and
// Firebase's own start, which this project hasn't. Keeps the called members and writes each message
// to the Android log instead of a crash report.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        /**
         * Always returns the same instance, even when no FirebaseApp has been started, whereas
         * Firebase's own getInstance throws in that case.
         */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
