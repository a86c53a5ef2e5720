/*
 * Persists one feedback record and hands its id to a deferred upload. The repository call returns
 * a row id, which is published in FeedbackController.rowId and passed to the worker as input data
 * under rowIdKey.
 */
package app.feedback

import android.content.Intent
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.feedback.SendFeedbackForegroundService
import com.zoho.zennonix.feedback.SendFeedbackWorker

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Saves the feedback through the repository, then schedules its upload with WorkManager. If
 * WorkManager throws IllegalStateException, it can fall back to the foreground service.
 */
class FeedbackSubmitCoroutine(
    val feedInfo: JSONObject,
    private val source: String?,
    private val tag: String?,
    val logBuilder: StringBuilder?,
    val diagBuilder: StringBuilder?,
    private val attachmentPaths: ArrayList<String>,
    val startServiceOnFailure: Boolean
) {

    suspend fun submit() {
        // The worker receives only this id, so every piece of the payload is passed to the
        // repository here.
        val feedbackRowId =
            FeedbackController.module.feedbackRepository.formatAttachmentPayload(
                feedInfo.toString(),
                source,
                tag,
                logBuilder,
                diagBuilder,
                attachmentPaths
            )

        // Published before scheduling; the local copy read back below is what goes into the work
        // request.
        FeedbackController.rowId = feedbackRowId
        val rowIdMessage = "ZennonixFeedback - Feedback Row ID: " + FeedbackController.rowId
        if (d_2.a_2.h()) {
            Log.d("Zennonix Debug", rowIdMessage, null)
        }

        val rowId = FeedbackController.rowId
        val module = FeedbackController.module

        try {
            // The work runs no sooner than 30 minutes after enqueueing, and only while the device
            // is connected and the battery is not low.
            val worker =
                OneTimeWorkRequestBuilder<SendFeedbackWorker>()
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                            .setRequiresBatteryNotLow(true)
                            .build()
                    )
                    .setInputData(Data.Builder().putInt(FeedbackController.rowIdKey, rowId).build())
                    .setInitialDelay(30, TimeUnit.MINUTES)
                    .build()


            // WorkManager.getInstance throws IllegalStateException when WorkManager has not been
            // initialized, which lands in the catch below; other exception types propagate to the
            // caller.
            WorkManager.getInstance(module.appContext).enqueue(worker)

            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixFeedback - Enqueue the WorkManager.", null)
            }
        } catch (e: IllegalStateException) {
            // WorkManager could not be used; optionally send through the foreground service instead.
            val errorMessage = "ZennonixFeedback:\n" + e.stackTraceToString()
            if (d_2.a_2.h()) {
                Log.e("Zennonix Debug", errorMessage, null)
            }

            // When this is false, the failure is only logged and nothing is scheduled. The service
            // intent carries no row id, unlike the work request.
            if (startServiceOnFailure) {
                ContextCompat.startForegroundService(
                    module.appContext,
                    Intent(module.appContext, SendFeedbackForegroundService::class.java)
                )
                if (d_2.a_2.h()) {
                    Log.d("Zennonix Debug", "ZennonixFeedback - Feedback foreground service started.", null)
                }
            }
        }
    }

}
