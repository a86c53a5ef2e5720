/*
 * Reads the MediaStore DATA column for a Uri, optionally filtered by a selection and its
 * arguments. It returns the first row's value, or null when the query gives no cursor or no rows.
 */
package support.attachments

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

object UriFileResolver {
    fun getFilePathFromUri(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null

        return try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)

            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider has no DATA column; finally
                // still closes the cursor.
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.getString(columnIndex)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }
}
