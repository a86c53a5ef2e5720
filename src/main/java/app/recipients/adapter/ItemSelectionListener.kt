package app.recipients.adapter

/** A row that shows itself picked (while dragged) and plain again. */
interface ItemSelectionListener {
    fun highlight()

    fun clearHighlight()
}
