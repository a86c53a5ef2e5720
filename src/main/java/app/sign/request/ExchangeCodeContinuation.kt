package app.sign.request

import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import kotlinx.coroutines.CoroutineScope

/** Stores the upload list in the order the user dragged it to. */
class ExchangeCodeContinuation(
    private val viewModel: RequestViewModel,
    private val documents: List<DatabaseUploadDocumentModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        documents.forEachIndexed { index, document -> document.documentOrder = index }
        viewModel.repository.inMemoryDatabase.getUploadDocumentDao().insertAll(documents)
    }
}
