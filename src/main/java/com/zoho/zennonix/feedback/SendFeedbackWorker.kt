/*
 * WorkManager coroutine worker that sends one stored feedback row. It reads the row id from input
 * data under FeedbackController.rowIdKey, using -1 when absent, and returns the repository's
 * result as the work Result.
 */
package com.zoho.zennonix.feedback

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.dbtasks.FeedbackSyncApi
import app.feedback.FeedbackController

internal class SendFeedbackWorker(context: Context, private val workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val senderLazy: Lazy<FeedbackSyncApi> =
        lazy { FeedbackController.module.getFeedbackRepository() }


    /**
     * Runs on every construction, so the repository is initialized with the context before doWork
     * uses it.
     */
    init {
        FeedbackController.module.getFeedbackRepository().initialize(context)
    }


    override suspend fun doWork(): Result {

        //Get the rowid from the worker's input data

        val rowId = workerParams.inputData.getInt(FeedbackController.rowIdKey, -1)
        return senderLazy.value.fetchAttachmentCount(rowId)


    }
}
