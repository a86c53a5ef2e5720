/*
 * Syncs a stored feedback record with the server: if it has no feed id yet it is submitted first,
 * then its attachments are uploaded one at a time, with every database step going through
 * ZennonixUtils.runInDb. Two entry points share this flow. fetchAttachmentCount returns
 * WorkManager results and stops after three failed submissions, while countSyncedAttachments
 * returns a QueueResult and keeps no failure count. A feedbackId of -1 marks a record that has not
 * been submitted; once the server returns an id it is set on the entity before any attachment is
 * sent.
 */
package app.dbtasks

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import provider.AppContextProvider
import zennonix.api.SyncResult
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every upload and submission goes through zennonixAuthProtocol.runSyncFlow with the entity's
 * device and user row ids.
 */
internal class FeedbackSyncWorker(internal val context: Context, internal val zennonixDB: ZennonixDBProvider,

                         private val zennonixDeviceManager: ZennonixDeviceManager,
                         private val zennonixUserManager: ZennonixUserManager,
                         private val zennonixAuthProtocol: ZennonixAuthProtocol
): FeedbackSyncApi {
    /**
     * Used only by deleteFeedbackEntity's fire-and-forget scope.
     */
    private val workerDispatcher = Dispatchers.IO

    override fun initialize(context: Context) {
        // Only the first context is kept; later calls with a different context leave the global
        // value unchanged.
        if(AppContextProvider.appContext == null) {
            AppContextProvider.appContext = context
        }
    }

    /**
     * Submits the feedback if it has no feed id yet and then uploads its attachments.
     * Returns [ListenableWorker.Result.failure] when the feedback is missing or has exceeded
     * the sync threshold.
     *
     * If the feedback could not be submitted or any one of the attachment uploads failed,
     * the work returns [ListenableWorker.Result.retry], otherwise [ListenableWorker.Result.success]
     */
    override suspend fun fetchAttachmentCount(inputId: Int): ListenableWorker.Result {
        // -1 means there is no input id, so the work fails without touching the database.
        if(inputId == -1)
        {
            return ListenableWorker.Result.failure()
        }
        // A missing entity is a permanent failure, not a retry, because there is nothing left to
        // sync.
        val entity = ZennonixUtils.runInDb(zennonixDB,AttachmentCountAction(inputId))

        if (entity == null)
        {
            return ListenableWorker.Result.failure()
        }
        // Give up after three failed sync attempts
        if(entity.syncFailedCounter < 3)
        {
            val logTag = "FeedbackEntity: ${entity.feedInfoJson}"
            if(ZennonixModule.isDebugEnabled())
                Log.d("Zennonix Debug", logTag, null)
            // A record that already has an id skips submission and goes straight to its
            // attachments.
            if(entity.feedbackId == -1L) {
                val feedbackResponse = zennonixAuthProtocol.runSyncFlow(entity.deviceRowId,entity.userRowId,SubmitFeedbackCoroutine(entity,this))
                // optLong returns 0 when "feedid" is absent, so a failed response and a successful
                // response without an id both count as a failed submission.
                val feedbackId = if(feedbackResponse.isSuccess) feedbackResponse.response.optLong("feedid") else 0L
                if(feedbackId != 0L)
                {
                    entity.feedbackId = feedbackId
                    ZennonixUtils.runInDb(zennonixDB, DeleteEntryRetryTask(entity))
                    return syncPendingAttachments(entity)
                }
                else {
                    // The counter is raised in memory and then handed to
                    // FeedbackEntityDeleteAction. For example, a count of 2 becomes 3 and this run
                    // retries, but on the next run 3 < 3 is false and the threshold branch below
                    // runs.
                    entity.syncFailedCounter++
                    ZennonixUtils.runInDb(zennonixDB,FeedbackEntityDeleteAction(entity))
                    return ListenableWorker.Result.retry()
                }
            }
            else
            {
                return syncPendingAttachments(entity)
            }
        }
        // Threshold branch: the entity goes to InsertEntryTask, and failure is returned so
        // WorkManager stops rescheduling.
        ZennonixUtils.runInDb(zennonixDB, InsertEntryTask(entity))
        if(ZennonixModule.isDebugEnabled())
            Log.d("Zennonix Debug", "Feedback sync threshold limit was exceeded. FeedbackEntity and attachments were deleted.", null)
        val logTag = "FeedbackEntity: ${entity.feedInfoJson}"
        if(ZennonixModule.isDebugEnabled())
            Log.d("Zennonix Debug", logTag, null)
        return ListenableWorker.Result.failure()
    }

    override suspend fun formatAttachmentPayload(
        feedInfoJson: String,
        appId: String?,
        guestMam: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachmentPaths: ArrayList<String>
    ): Int {
        // The save runs on the IO dispatcher, and its Int result is passed back to the caller
        // unchanged.
        return withContext(Dispatchers.IO) {
            FeedbackSaveCoroutine(this@FeedbackSyncWorker, feedInfoJson, appId, guestMam, logs, diagnostics, attachmentPaths).save()
        }
    }

    /**
     * Unlike fetchAttachmentCount, this path never gives up on its own: a failed submission always
     * yields RETRY and the entity's failure counter is left untouched.
     */
    override suspend fun countSyncedAttachments(inputId: Int): QueueResult {
        if(inputId == -1){
            return QueueResult.FAILURE
        }
        val feedback = ZennonixUtils.runInDb(zennonixDB,CountEntriesTask(inputId))

        if (feedback == null)
            return QueueResult.FAILURE
        if(feedback.feedbackId == -1L) {

            val feedbackResponse = zennonixAuthProtocol.runSyncFlow(feedback.deviceRowId,feedback.userRowId,SubmitFeedbackCoroutine(feedback,this))
            val feedbackId = if(feedbackResponse.isSuccess) feedbackResponse.response.optLong("feedid") else 0L

            // An unknown-host error and a missing id both return RETRY before feedbackId is
            // changed, so the next attempt submits again.
            if (feedbackResponse.error.name == "UNKNOWN_HOST")
            {
                return QueueResult.RETRY
            }
            if(feedbackId == 0L) {
                return QueueResult.RETRY
            }
            feedback.feedbackId = feedbackId
            ZennonixUtils.runInDb(zennonixDB,DeleteEntryTask(feedback))
        }
        return syncFailedAttachments(feedback)
    }

    override fun deleteFeedbackEntity(rowId: Int) {
        // Launches in a new scope and returns at once, so the caller cannot wait for the deletion
        // or see its errors.
        CoroutineScope(workerDispatcher).launch {
            ZennonixUtils.runInDb(zennonixDB) {
                it.getFeedbackDao().deleteById(rowId)
                it.getAttachmentDao().deleteByFeedbackId(rowId)
                if(ZennonixModule.isDebugEnabled())
                    Log.d("Zennonix Debug", "Feedback and Attachment tables have been cleared from the foreground service.", null)
            }
        }
    }
    internal suspend fun fetchFeedbackEntity(appName: String, appId: String?,guestMAMId: String?): FeedbackEntity? {
        // The user is looked up only when appId is given; otherwise the entity gets -1 as its user
        // row id.
        val user = if(appId != null) zennonixUserManager.findUser(appId) else null
        var deviceId = zennonixDeviceManager.getDeviceRowId()
        if(deviceId == -1) {
            // Without a device row no entity is built, so nothing is stored.
            deviceId = zennonixDeviceManager.createDevice()?.rowId ?: return null
        }
        // appName is stored in feedInfoJson, and a null guest id becomes an empty string.
        return FeedbackEntity(deviceId,user?.syncId ?: -1).apply {
            feedInfoJson = appName
            guestMam = guestMAMId ?: ""
        }
    }

    private suspend fun uploadAttachment(feedback: FeedbackEntity,
                                         attachment: AttachmentEntity): SyncResult {
        return if(attachment.isImageFile)
        {
            // File(URI) throws IllegalArgumentException unless fileUri is an absolute file URI.
            val file = File(URI(attachment.fileUri))
            zennonixAuthProtocol.runSyncFlow(feedback.deviceRowId,feedback.userRowId,UploadImageCoroutine(file,feedback))
        }
        else
        {
            // Non-image attachments are sent through the log upload with the whole attachment
            // entity.
            zennonixAuthProtocol.runSyncFlow(feedback.deviceRowId,feedback.userRowId,UploadLogCoroutine(attachment,feedback))
        }

    }
    private suspend fun syncPendingAttachments(feedback: FeedbackEntity): ListenableWorker.Result {
        ZennonixUtils.runInDb(zennonixDB,UpdateFeedbackSyncAction(feedback))
        val attachments = ZennonixUtils.runInDb(zennonixDB,AttachmentDispatchAction(feedback))

        // Only an empty list means there is nothing to upload; a null list skips the loop and
        // falls through to the re-query.
        if (attachments != null && attachments.isEmpty())
        {
            ZennonixUtils.runInDb(zennonixDB,RemoveFeedbackEntityAction(feedback))
            return ListenableWorker.Result.success()
        }

        if (attachments != null) {
            // Uploads run one after another, and a single failure does not stop the remaining
            // attachments.
            for (attachment in attachments) {
                val syncResult = uploadAttachment(feedback, attachment)
                if (syncResult.isSuccess) {
                    ZennonixUtils.runInDb(zennonixDB,AttachmentRemoveAction(attachment))
                } else {
                    attachment.syncFailedCounter++
                    ZennonixUtils.runInDb(zennonixDB,AttachmentThresholdAction(attachment))
                }
            }
        }
        // The outcome depends on this second query. If it is empty, the feedback is removed and
        // the work succeeds; if it still returns rows or is null, the work retries. For example,
        // with three attachments of which one fails, the retry happens only if that attachment is
        // still returned here.
        val entries = ZennonixUtils.runInDb(zennonixDB,AttachmentUploadAction(feedback))

        return if (entries != null) {
            if(entries.isEmpty()) {
                ZennonixUtils.runInDb(zennonixDB,SyncedFeedbackRemovalAction(feedback))
                ListenableWorker.Result.success()
            }
            else {
                ListenableWorker.Result.retry()
            }
        } else {
            ListenableWorker.Result.retry()
        }
    }

    /**
     * Same sequence as syncPendingAttachments, but it reports QueueResult values and uses its own
     * set of database actions.
     */
    private suspend fun syncFailedAttachments(feedback: FeedbackEntity): QueueResult {
        val attachments = ZennonixUtils.runInDb(zennonixDB,UploadDispatchAction(feedback))
        // An empty list returns SUCCESS after the cleanup action, without uploading anything.
        if (attachments != null && attachments.isEmpty())
        {
            ZennonixUtils.runInDb(zennonixDB,FeedbackEntityCleanupAction(feedback))
            return QueueResult.SUCCESS
        }
        if (attachments != null) {
            for (attachment in attachments) {
                val syncResult = uploadAttachment(feedback, attachment)
                if (syncResult.isSuccess) {
                    ZennonixUtils.runInDb(zennonixDB,AttachmentCompleteAction(attachment))
                }
                else {
                    attachment.syncFailedCounter++
                    ZennonixUtils.runInDb(zennonixDB,AttachmentThresholdSendAction(attachment))
                }
            }
        }
        val entries = ZennonixUtils.runInDb(zennonixDB,RetryUploadAction(feedback))

        // A null or non-empty re-query yields RETRY, so leftover attachments are attempted again
        // later.
        return if (entries != null) {
            if (entries.isEmpty()) {
                ZennonixUtils.runInDb(zennonixDB,FeedbackEntityPurgeAction(feedback))
                QueueResult.SUCCESS
            } else {
                QueueResult.RETRY
            }
        } else {
            QueueResult.RETRY
        }
    }
    internal fun writeCompressedFile(
        stringBuilder: StringBuilder,
        fileName: String
    ): File? {
        // Any existing file with this name in the cache directory is overwritten.
        val updateFile = File(context.cacheDir, fileName)
        return try {
            // The inner use closes the GZIP stream first, which writes its trailer before the file
            // stream closes; toByteArray encodes the text as UTF-8.
            FileOutputStream(updateFile).use { fileOS ->
                GZIPOutputStream(fileOS).use { gzipOS ->
                    gzipOS.write(stringBuilder.toString().toByteArray())
                }
            }
            updateFile
        } catch (e: IOException) {
            // On an I/O error the trace is printed and null is returned, so callers must handle a
            // missing file.
            e.printStackTrace()
            null
        }
    }
}
