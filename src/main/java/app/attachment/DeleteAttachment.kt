/*
 * Deletes the stored attachment with this local id through the repository.
 */
package app.attachment

class DeleteAttachment(private val viewModel: AttachmentUploadViewModel, private val localId:String) {

    suspend operator fun invoke() {
        viewModel.repository.deleteAttachment(localId)
    }
}
