/*
 * Saves a picked file as a new local upload entry, hands it with uploadId to
 * ReplaceDocumentOrderAction on the IO dispatcher, and then clears the view model's
 * password-protected flag.
 */
package app.sign.request

import upload.FileInfo
import app.signing2.ReplaceDocumentOrderAction
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.getOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveUploadCoroutine(
    val repository: RequestViewModel,
    val uploadInfo: FileInfo,
    val uploadId: String
) {
    /**
     * Suspending function to save upload document info to local database using repository function
     * */
    suspend fun execute() {
        // A missing name becomes an empty string and a missing extension becomes "pdf"; the entry
        // starts with status NEW and a newly generated local id.
        val upload = DatabaseUploadDocumentModel(
            repository.generateLocalId(),
            "",
            uploadInfo.name.getOrDefault(""),
            "",
            uploadInfo.path,
            0,
            DocumentUploadStatus.NEW.status,
            uploadInfo.extension.getOrDefault("pdf"),
            uploadInfo.size.toString(),
            0,
            "",
            0,
            "",
            true,
            false
        )
        withContext(
            Dispatchers.IO,
            ReplaceDocumentOrderAction(
                repository.repository,
                uploadId,
                upload
            )
        )
        // This reset runs only after the IO work returns, so if that work throws, the flag keeps
        // its old value.
        repository.isPasswordProtected=false
    }
}
