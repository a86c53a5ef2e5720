package app.dbtasks

import android.content.Context
import androidx.work.ListenableWorker
import java.io.File

interface FeedbackSyncApi {
    fun initialize(context: Context)
    /**
     * Stores a feedback report with its log, diagnostics and image attachments; returns the
     * feedback's row id, or -1 when nothing was stored.
     */
    suspend fun formatAttachmentPayload(feedInfoJson: String, appId: String?, guestMam: String?, logs: StringBuilder?, diagnostics: StringBuilder?, attachmentPaths: ArrayList<String>): Int
    fun deleteFeedbackEntity(feedbackRowId: Int)
    /**
     * Sends the stored feedback row and its attachments: from the foreground service, and from
     * the worker.
     */
    suspend fun countSyncedAttachments(feedbackRowId: Int): QueueResult
    suspend fun fetchAttachmentCount(feedbackRowId: Int): ListenableWorker.Result
}
