/*
 * Maps the first row of a cursor opened for the given query onto a new EngagementStats, or returns
 * null when there is no row. Columns are found by name before the row is read. The cursor is
 * closed in a finally block, so it is closed on every return and on every exception.
 */
package app.engagement

import java.util.concurrent.Callable

@Suppress("ClassName", "CanBeVal", "RemoveExplicitTypeArguments", "LocalVariableName")
internal class EngagementStatsQuery(
    private val database: EngagementDao,
    private val query: I2.y_2
) : Callable<EngagementStats?> {

    override fun call(): EngagementStats? {
        val database_ = database.database
        val _cursor = Z2.b_2.b(database_, query)
        try {
            val _cursorIndexOfDeviceRowId = Z2.a_2.a(_cursor, "deviceRowId")
            val _cursorIndexOfUserRowId = Z2.a_2.a(_cursor, "userRowId")
            val _cursorIndexOfRowId = Z2.a_2.a(_cursor, "rowId")
            val _cursorIndexOfSessionStartTime = Z2.a_2.a(_cursor, "sessionStartTime")
            val _cursorIndexOfStatsJson = Z2.a_2.a(_cursor, "statsJson")
            val _cursorIndexOfSyncFailedCounter = Z2.a_2.a(_cursor, "syncFailedCounter")
            // Only the first row is read; any later rows are ignored, and an empty result gives
            // null.
            val _result: EngagementStats? = if (_cursor.moveToFirst()) {
                val _tmpDeviceRowId: Int
                _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId)
                val _tmpUserRowId: Int
                _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId)
                val _item: EngagementStats
                // deviceRowId and userRowId go through the constructor, and the other columns are
                // assigned to properties afterwards.
                _item = EngagementStats(_tmpDeviceRowId, _tmpUserRowId)
                val _tmpRowId: Int
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId)
                _item.rowId =_tmpRowId
                _item.sessionStartTime = _cursor.getLong(_cursorIndexOfSessionStartTime)
                val _tmpStatsJson: String?
                _tmpStatsJson = if (_cursor.isNull(_cursorIndexOfStatsJson)) null else _cursor.getString(_cursorIndexOfStatsJson)
                // A NULL statsJson column makes !! throw NullPointerException out of call(); the
                // finally block still runs.
                _item.statsJson = _tmpStatsJson!!
                _item.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter)
                _item
            } else {
                null
            }

            return _result
        } finally {
            _cursor.close()
            query.q()
        }
    }
}
