/*
 * Room migration that, for whatever start and end versions it is given, creates the
 * iam_portal_detail table keyed by portal_id.
 */
package app.cache.scope

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class IamPortalMigration(
    startVersion: Int,
    endVersion2: Int
) : Migration(startVersion, endVersion2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps an existing table as it is, with no error; only the three scope
        // columns may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `iam_portal_detail` (`portal_id` TEXT NOT NULL, `accounts_portal_base_url` TEXT NOT NULL, `redirect_url` TEXT NOT NULL, `client_id` TEXT NOT NULL, `client_secret` TEXT NOT NULL, `base_domain` TEXT NOT NULL, `domain` TEXT NOT NULL, `scope_id` TEXT, `scope_name` TEXT, `scope_url` TEXT, PRIMARY KEY(`portal_id`))")
    }
}
