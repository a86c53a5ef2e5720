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
}
