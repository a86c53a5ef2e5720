/*
 * Holds a file's name, type, size and Uri, plus a date string for when the file was handled.
 */
package com.zoho.sign.sdk.editor.model

import android.net.Uri
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * When no date is passed, fileActionDate is the current device date in the default locale,
 * formatted as day, short month name and four-digit year.
 */
@Keep
data class AttachmentModel(
    var filename: String? = "",
    var fileType: String? = "",
    var fileSize: Long = 0L,
    var fileUri: Uri? = null,
    var fileActionDate: String =
        SimpleDateFormat(
            "dd MMM yyyy",
            Locale.getDefault()
        ).format(
            Calendar.getInstance().time
        )
)
