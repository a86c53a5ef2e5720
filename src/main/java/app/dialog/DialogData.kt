package app.dialog

/**
 * Title and message an information dialog shows.
 */
data class DialogData(val title: String, val message: String)
