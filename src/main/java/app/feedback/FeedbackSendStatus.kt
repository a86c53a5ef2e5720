package app.feedback

/**
 * Where the foreground service's send stands: not finished (INTITAL), sent, to retry, failed.
 */
enum class FeedbackSendStatus { INTITAL, SUCCESS, RETRY, FAILURE }
