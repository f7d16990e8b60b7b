/*
 * Stores the application object in instance when onCreate runs, then registers
 * PushLifecycleObserver on the process lifecycle. Reading instance before that throws
 * UninitializedPropertyAccessException. Both ExceptionLogger methods delegate to the top-level
 * logException.
 */
package com.qualaro.robin.kotlin

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.push.PushLifecycleObserver
import reporting.ErrorLogger

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(PushLifecycleObserver())
    }

    companion object {
        lateinit var instance: MyApplication
            private set
    }
}

/** Logs an exception; with report set it is also written as an error report. */
fun logException(e: Throwable, report: Boolean) {
    if (report) ErrorLogger.logException("Qualaro", "exception", e) else e.printStackTrace()
}

class ExceptionLogger {
    fun reportException(e: Throwable, report: Boolean) = logException(e, report)

    /**
     * Fully qualified so the call reaches the top-level function rather than this member, which
     * would call itself forever.
     */
    fun logException(e: Throwable, report: Boolean) = com.qualaro.robin.kotlin.logException(e, report)
}

val errorReporter = ExceptionLogger()
val logger = errorReporter
