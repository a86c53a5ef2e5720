package app.model

import android.net.Uri

/**
 * A picked file as the sign SDK sees it: name, location, size in bytes (-1 while unknown) and
 * format (the extension, without the dot).
 */
class FileInfo {
    var fileName: String? = null
    var fileUri: Uri? = null
    var fileSize: Long = -1
    var fileFormat: String = ""

    // The print-and-sign upload's names for the same values.
    val name: String? get() = fileName
    val extension: String get() = fileFormat
    val uri: Uri? get() = fileUri
    /** The file's location as the upload parses it back into a Uri. */
    val path: Uri? get() = fileUri
    val size: Long get() = fileSize
}
