/*
 * Does no work and cannot be bound. START_NOT_STICKY stops the system from recreating it after its
 * process is killed.
 */
package com.ruzuo.updatelibrary.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Keeps the process alive while an update downloads in the background: AppUpdateUtils starts it
 * with the download and stops it when the download ends; the update screen stops it after a
 * failure.
 */
class UpdateService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
