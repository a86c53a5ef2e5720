package app.engagement

/**
 * One stored engagement payload (the JSON of a flush: sessions, screens, events...) of a device and
 * user row, with the start of the session it was recorded in and its failed sends.
 */
class EngagementStats(val deviceRowId: Int, val userRowId: Int) {
    var rowId = 0
    /** Start (ms) of the session the payload was recorded in. */
    var timestamp = 0L
    var json = ""
    var syncFailedCounter = 0
}
