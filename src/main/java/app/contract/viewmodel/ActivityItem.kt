package app.contract.viewmodel

/**
 * One row of a contract's activity history: the performer's initial (null when there is none),
 * the message as the server sends it, the performer's zuid and how long ago it happened.
 */
data class ActivityItem(
    val initial: String?,
    val message: String,
    val zuid: Long,
    val time: String
)
