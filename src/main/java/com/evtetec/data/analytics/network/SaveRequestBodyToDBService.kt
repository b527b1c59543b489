/*
 * IntentService that stores one serialized request body per intent through VisionDatabaseHelper.
 * onCreate arms a ten-second timer that calls deleteDatabase2. onHandleIntent cancels that timer
 * in its finally block, and a failed save also calls deleteDatabase2.
 */
package com.evtetec.data.analytics.network

import android.app.IntentService
import android.content.Intent
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import unnamed.VisionDatabaseHelper

class SaveRequestBodyToDBService : IntentService("SaveRequestBodyToDBService") {

    companion object

    private lateinit var dbHelper: VisionDatabaseHelper
    private val delayMillis: Long = 10000
    private lateinit var timer: Timer
    private lateinit var timerTask: TimerTask

    private fun startTimer() {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // This code will be executed after the delay elapses
                dbHelper.deleteDatabase2()
            }
        }
        // dbHelper is assigned only after this call, but the task runs no sooner than ten seconds
        // later. By then onCreate has finished, so the task can read dbHelper.
        timer.schedule(timerTask, delayMillis)
    }

    private fun stopTimer() {
        timer.cancel()
    }

    override fun onCreate() {
        super.onCreate()

        startTimer()

        dbHelper = VisionDatabaseHelper.getInstance()
    }

    override fun onHandleIntent(intent: Intent?) {
        val requestBodyModel =
            intent?.getSerializableExtra("SAVE_DATA_DB_REQUEST") as Serializable
        try {
            VisionDatabaseHelper.saveRequest(requestBodyModel)
        } catch (e: Exception) {
            dbHelper.deleteDatabase2()
        } finally {
            stopTimer()
        }
    }
}
