package app.signing.ui

/**
 * Called with the reason picked from a reason list.
 */
typealias ReasonSelectionHandler = (String) -> Unit
