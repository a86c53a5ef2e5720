/*
 * Adds a nullable text column INFO_UPDATED_TIME to APPUSER only when the table exists and lacks
 * that column, so running this step again leaves an upgraded table unchanged.
 */
package app.accounts

import android.database.Cursor
import d3.c_2
import Y2.a_2

internal class AppUserTableMigration(
    startVersion: Int,
    endVersion: Int
) : a_2(startVersion, endVersion) {

    override fun a(db: c_2) {
        if (!ConfigLoader.tableExists(db, "APPUSER")) {
            return
        }

        var columnExists = false
        var cursor: Cursor? = null
        try {
            cursor = db.f("SELECT * FROM APPUSER LIMIT 0", null)
            columnExists = cursor.getColumnIndex("INFO_UPDATED_TIME") != -1
        } catch (e: Exception) {
            // Any failure while reading the column list counts as a missing column, so the ALTER
            // is still attempted.
            columnExists = false
        } finally {
            cursor?.close()
        }

        if (!columnExists) {
            db.k("ALTER TABLE `APPUSER` ADD COLUMN INFO_UPDATED_TIME TEXT")
        }
    }
}
