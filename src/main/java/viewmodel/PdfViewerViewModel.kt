package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Keeps the PDF viewer's extras across recreation: the document, its request and version, the
 * folder holding its rendered page images and the page count.
 */
class PdfViewerViewModel : ViewModel() {
    var versionId: String = ""
    var requestId: String = ""
    var documentId: String = ""
    var documentName: String = ""
    var rootDirectory: String = ""
    var totalPages: Int = 0
}
