/*
 * Saves one piece of feedback and its attachments locally. It builds a FeedbackEntity through the
 * worker, inserts it, then creates attachment rows that all carry the new row id. Log and
 * diagnostics text are first written to compressed files, while image paths are stored as given.
 * The two database steps run in order because the attachments need the id from the first. The
 * result is the feedback row id, or -1 if the entity can't be built or inserted.
 */
package app.dbtasks

import android.util.Log
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.ZennonixUtils

internal class FeedbackSaveCoroutine(
    private val repository: FeedbackSyncWorker,
    private val feedInfoJson: String,
    private val appId: String?,
    private val guestMam: String?,
    private val logBuilder: StringBuilder?,
    private val diagnosticsBuilder: StringBuilder?,
    private val attachmentPaths: ArrayList<String>
) {

    suspend fun save(): Int {
        // -1 signals that the feedback could not be saved
        val entity = repository.fetchFeedbackEntity(feedInfoJson, appId, guestMam)
            ?: return -1

        val insertedRowId = ZennonixUtils.runInDb(repository.zennonixDB, InsertEntityCoroutine(entity)::invoke)
        // A null insert result returns -1 before any attachment file is written.
        if (insertedRowId == null) return -1

        // The Long row id is narrowed to Int and passed to every AttachmentEntity constructor
        // below.
        val feedRowId = insertedRowId.toInt()

        val attachments = mutableListOf<AttachmentEntity>()

        fun addCompressedAttachment(
            builder: StringBuilder?,
            prefix: String,
            apply: AttachmentEntity.() -> Unit
        ) {
            if (builder == null) return
            // Example: prefix "logFilewithFeedId" and row 7 give "<millis>-logFilewithFeedId7".
            val fileName = "${System.currentTimeMillis()}-$prefix$feedRowId"
            // If no file comes back, only this attachment is skipped and the save goes on.
            val file = repository.writeCompressedFile(builder, fileName) ?: return
            val entityAttachment = AttachmentEntity(feedRowId).apply(apply)
            entityAttachment.fileUri = file.absolutePath
            attachments.add(entityAttachment)
        }

        addCompressedAttachment(logBuilder, "logFilewithFeedId") { isLogFile = true }
        addCompressedAttachment(diagnosticsBuilder, "diagnosticsFilewithFeedId") { isDiagnosticsFile = true }

        attachmentPaths.forEach { path ->
            val img = AttachmentEntity(feedRowId).apply { isImageFile = true }
            img.fileUri = path
            attachments.add(img)
        }

        // The result of this step is not checked, so feedRowId is returned once the call
        // completes.
        ZennonixUtils.runInDb(repository.zennonixDB, InsertAttachmentsCoroutine(attachments)::invoke)
        return feedRowId
    }

    private class InsertEntityCoroutine(
        private val entity: FeedbackEntity
    ) {
        suspend operator fun invoke(db: ZennonixDB): Long {
            val message = "FeedbackEntity: ${entity.feedInfoJson}"
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", message, null)
            }
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "Feedback entity has been inserted in the database.", null)
            }
            return db.getFeedbackDao().insertFeedbackGetId(entity)
        }
    }

    private class InsertAttachmentsCoroutine(
        private val attachments: List<AttachmentEntity>
    ) {
        suspend operator fun invoke(db: ZennonixDB) {
            if (attachments.isNotEmpty()) {
                if (d_2.a_2.h()) {
                    Log.d("Zennonix Debug", "Attachment entities have been inserted in the database.", null)
                }
            }
            // insertAll runs even for an empty list; only the debug line depends on there being
            // attachments.
            db.getAttachmentDao().insertAll(attachments)
        }
    }
}
