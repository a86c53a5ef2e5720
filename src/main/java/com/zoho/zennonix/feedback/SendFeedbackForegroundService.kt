/*
 * Foreground service that sends the feedback row held in FeedbackController.rowId and reports the
 * outcome by notification. onCreate enters the foreground with an indeterminate progress
 * notification. onStartCommand runs the send on an IO coroutine, stores the mapped result in
 * status and stops the service. onDestroy reads status to post either a success notification or a
 * failure one with Retry and delete intents. status is the only state linking the coroutine to
 * onDestroy.
 */
package com.zoho.zennonix.feedback

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.dbtasks.FeedbackSyncApi
import app.feedback.FeedbackController
import app.feedback.FeedbackSendStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SendFeedbackForegroundService : Service() {
    private val senderLazy: Lazy<FeedbackSyncApi> =
        lazy { FeedbackController.module.getFeedbackRepository() }

    private val channelId = "zennonix_feedback_channel"
    /**
     * Written by the send coroutine and read by onDestroy; if the service is destroyed before the
     * send finishes, it is still INTITAL.
     */
    private var status: FeedbackSendStatus =
        FeedbackSendStatus.INTITAL
    /**
     * One id for the progress, success and failure notifications, so each replaces the previous
     * one.
     */
    private val notificationId = 1
    private val retryRequestCode = 503
    private val deleteRequestCode = 204

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26. Creating the same id again, as onDestroy
        // does, updates the existing channel instead of adding one.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelName = getString(R.string.sending_feedback) // User-visible name for the channel
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }

        // The progress bar is indeterminate, so the 100 and 1 are not shown. setPriority only has
        // effect below API 26, where the channel does not set importance.
        val builder: android.app.Notification =
        if (Build.VERSION.SDK_INT >= 26) {
            android.app.Notification.Builder(this, channelId)
        } else {
            android.app.Notification.Builder(this)
        }.setContentTitle(getString(R.string.sending_feedback))
            .setContentText(getString(R.string.please_wait))
            .setProgress(100, 1, true)
            .setSmallIcon(FeedbackController.iconResId)
            .setPriority(Notification.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setOngoing(true).build()

        // A service started with startForegroundService must call startForeground within the
        // system time limit, so this happens in onCreate before any send work.
        startForeground(notificationId, builder)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each start launches a send in a new IO scope not bound to the service. START_STICKY lets the
     * system recreate a killed service, which sends again for the current rowId.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        CoroutineScope(Dispatchers.IO).launch {
            status = sendFeedback()
            // sendFeedback only returns these three values, so the service always stops after a
            // send and onDestroy then reads the result.
            if (status == FeedbackSendStatus.SUCCESS || status == FeedbackSendStatus.RETRY || status == FeedbackSendStatus.FAILURE) {
                stopSelf()
            }
        }

        return START_STICKY
    }

    /**
     * Converts by enum name: SUCCESS and RETRY map across, and every other name becomes FAILURE.
     */
    private suspend fun sendFeedback(): FeedbackSendStatus {
        val senderStatus =
            senderLazy.value.countSyncedAttachments(FeedbackController.rowId)
        //Get the feedback status
        return when (senderStatus.name) {
            "SUCCESS" -> {
                FeedbackSendStatus.SUCCESS
            }

            "RETRY" -> {
                FeedbackSendStatus.RETRY
            }

            else -> {
                FeedbackSendStatus.FAILURE
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        when (status) {

            FeedbackSendStatus.SUCCESS -> {
                if (Build.VERSION.SDK_INT >= 26) {
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    val channelName = getString(R.string.sending_feedback) // User-visible name for the channel
                    val channel =
                        NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    notificationManager.createNotificationChannel(channel)
                }

                // Progress 0, 0, false removes the bar, and setOngoing(false) lets the user swipe
                // the notification away.
                val builder: android.app.Notification.Builder
                if (Build.VERSION.SDK_INT >= 26) {
                    builder = android.app.Notification.Builder(this, channelId)
                } else {
                    builder = android.app.Notification.Builder(this)
                }
                builder.setContentTitle(getString(R.string.sending_feedback))
                    .setContentText(getString(R.string.feedback_success))
                    .setProgress(0, 0, false)
                    .setSmallIcon(FeedbackController.iconResId)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setOngoing(false).build()

                val send = NotificationManagerCompat.from(this)
                val id = notificationId
                val notification = builder.build()

                send.notify(id, notification)
                // -1 marks that no feedback is pending, the same default the worker uses for a
                // missing row id.
                FeedbackController.rowId = -1
            }


            FeedbackSendStatus.RETRY, FeedbackSendStatus.FAILURE -> {
                showRetryNotification()

            }

            else -> {
                // Reached only while status is still INTITAL, meaning no send finished.
                status = FeedbackSendStatus.INTITAL
            }
        }
    }


    /**
     * The Retry action and the dismissal both broadcast to FeedbackReceiver, as RETRY and DELETE;
     * posting under notificationId replaces the progress notification.
     */
    private fun showRetryNotification() {
        val feedbackReceiver = Intent(this, FeedbackReceiver::class.java)
        feedbackReceiver.action = "RETRY"
        val retryIntent =
            PendingIntent.getBroadcast(
                this,
                retryRequestCode,
                feedbackReceiver,
                PendingIntent.FLAG_MUTABLE
            )
        val deleteIntent = Intent(this, FeedbackReceiver::class.java)
        deleteIntent.action = "DELETE"
        val deletePendingIntent =
            PendingIntent.getBroadcast(
                this,
                deleteRequestCode,
                deleteIntent,
                PendingIntent.FLAG_MUTABLE
            )

        val builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(FeedbackController.iconResId)
                .setContentText(getString(R.string.feedback_failure))
                .setDeleteIntent(deletePendingIntent)
                .addAction(0, getString(R.string.retry), retryIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, builder.build())

    }
}
