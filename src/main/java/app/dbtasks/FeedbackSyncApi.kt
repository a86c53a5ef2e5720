package app.dbtasks

import android.content.Context
import app.feedback.FeedbackSubmitCoroutine
import java.io.File

interface FeedbackSyncApi {
    fun initialize(context: Context)
    fun formatAttachmentPayload(feedbackId: String, feedInfoJson: String, guestMam: String, payload: StringBuilder, attachments: StringBuilder, files: ArrayList<File?>?, coroutine: FeedbackSubmitCoroutine): Any?
    fun deleteFeedbackEntity(feedbackRowId: Int)
    /**
     * Both queries return attachment lists, not numbers; a count is the size.
     */
    suspend fun countSyncedAttachments(feedbackRowId: Int): MutableList<AttachmentEntity>
    suspend fun fetchAttachmentCount(feedbackRowId: Int): MutableList<AttachmentEntity>
}
