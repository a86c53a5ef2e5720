/*
 * Runs the statement built by getLatestStats and turns its first row into an EngagementStats, or
 * returns null when the cursor has no rows. It owns the statement it receives: the finally block
 * closes the cursor and releases the statement, whether reading succeeds or throws.
 */
package app.engagement

import java.util.concurrent.Callable
import app.engagement.db.SqlQuery
import app.engagement.db.CursorHelper
import app.engagement.db.ColumnIndexHelper

class LatestStatsQuery(
    val dao: EngagementDaoImpl,
    val statement: SqlQuery
) : Callable<EngagementStats?> {

    override fun call(): EngagementStats? {
        val database = dao.database
        val statement = statement
        val cursor = CursorHelper.query(database, statement)

        try {
            val index = ColumnIndexHelper.getColumnIndex(cursor, "deviceRowId")
            val index2 = ColumnIndexHelper.getColumnIndex(cursor, "userRowId")
            val index3 = ColumnIndexHelper.getColumnIndex(cursor, "rowId")
            val index4 = ColumnIndexHelper.getColumnIndex(cursor, "sessionStartTime")
            val index5 = ColumnIndexHelper.getColumnIndex(cursor, "statsJson")
            val index6 = ColumnIndexHelper.getColumnIndex(cursor, "syncFailedCounter")

            val obj = if (cursor.moveToFirst()) {
                // deviceRowId and userRowId go through the constructor; rowId, sessionStartTime,
                // statsJson and syncFailedCounter are set afterwards.
                val engagementStats = EngagementStats(
                    cursor.getInt(index),
                    cursor.getInt(index2)
                )

                engagementStats.rowId = cursor.getInt(index3)
                engagementStats.sessionStartTime = cursor.getLong(index4)
                // A NULL statsJson column makes !! throw NullPointerException instead of returning
                // a row.
                engagementStats.statsJson = (if (!cursor.isNull(index5)) cursor.getString(index5) else null)!!
                engagementStats.syncFailedCounter = cursor.getInt(index6)

                engagementStats
            } else {
                null
            }

            return obj
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
