package app.dbtasks

/**
 * Outcome of sending a stored feedback row: sent, try again later, or give up.
 */
enum class QueueResult { SUCCESS, RETRY, FAILURE }
