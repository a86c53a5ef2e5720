/*
 * Holds one singleton per schema step, from 1→2 up to 5→6, each passing SQL text to database.k in
 * its override of a. Steps up to 4→5 only add NOT NULL columns with defaults, so existing rows
 * take 0 or '' for the new columns. Step 5→6 rebuilds CrashStats and NonFatalStats by rename,
 * recreate, copy and drop, then adds an ANRStats table. Each step expects the schema left by the
 * one before, so they have to run in ascending order.
 */
package analytics.db

import Y2.a_2
import d3.c_2

internal object ZennonixMigrations {
    internal val MIGRATION_1_2: ZennonixMigration1To2 = ZennonixMigration1To2()
    internal val MIGRATION_2_3: ZennonixMigration2To3 = ZennonixMigration2To3()
    internal val MIGRATION_3_4: ZennonixMigration3To4 = ZennonixMigration3To4()
    internal val MIGRATION_4_5: ZennonixMigration4To5 = ZennonixMigration4To5()
    internal val MIGRATION_5_6: ZennonixMigration5To6 = ZennonixMigration5To6()

    internal class ZennonixMigration1To2 : a_2(1, 2) {
        override fun a(database: c_2) {
            // SQLite only accepts a NOT NULL column on an existing table when it has a non-null
            // DEFAULT; existing user rows get fromOldSDK = 0.
            database.k("ALTER TABLE ZennonixUserInfo ADD COLUMN fromOldSDK INTEGER NOT NULL DEFAULT 0")
        }
    }
    internal class ZennonixMigration2To3 : a_2(2, 3) {
        override fun a(database: c_2) {
            // The same column goes onto all three stats tables, which is what lets step 5→6 select
            // sessionStartTime from CrashStats and NonFatalStats.
            database.k("ALTER TABLE EngagementStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
            database.k("ALTER TABLE CrashStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
            database.k("ALTER TABLE NonFatalStats ADD COLUMN sessionStartTime INTEGER NOT NULL DEFAULT 0")
        }
    }

    internal class ZennonixMigration3To4 : a_2(3, 4) {
        override fun a(database: c_2) {
            database.k("ALTER TABLE ZennonixUserInfo ADD COLUMN orgId TEXT NOT NULL DEFAULT ''")
            database.k("ALTER TABLE ZennonixUserInfo ADD COLUMN zennonixOrgId TEXT NOT NULL DEFAULT ''")
        }
    }

    internal class ZennonixMigration4To5 : a_2(4, 5) {
        override fun a(database: c_2) {
            // The column names differ per table: isJsCrash on CrashStats, isJsException on
            // NonFatalStats.
            database.k("ALTER TABLE CrashStats ADD COLUMN isJsCrash INTEGER NOT NULL DEFAULT 0")
            database.k("ALTER TABLE NonFatalStats ADD COLUMN isJsException INTEGER NOT NULL DEFAULT 0")
        }
    }

    internal class ZennonixMigration5To6 : a_2(5, 6) {
        override fun a(database: c_2) {
            // Renaming first frees the original names for the new tables, while the old rows wait
            // in the temp_ tables until they are copied.
            database.k("ALTER TABLE CrashStats RENAME TO temp_CrashStats")
            database.k("ALTER TABLE NonFatalStats RENAME TO temp_NonFatalStats")
            // Only the listed columns exist in the new table, so columns added earlier but not
            // listed here, such as isJsCrash, are not carried over.
            database.k("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
            database.k("CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
            // Copying rowId explicitly keeps every existing row id unchanged.
            database.k("INSERT INTO `CrashStats` (`deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`, `userRowId`, `rowId`, `crashJson`, `syncFailedCounter`, `sessionStartTime` FROM temp_CrashStats")
            database.k("INSERT INTO `NonFatalStats`(`deviceRowId`,`userRowId`,`sessionId`,`rowId`, `nonFatalJson`, `syncFailedCounter`, `sessionStartTime`) SELECT `deviceRowId`,`userRowId`,`sessionId`, `rowId`, `nonFatalJson`, `syncFailedCounter`,`sessionStartTime` FROM temp_NonFatalStats")
            // The temp tables are dropped only after both copies have run.
            database.k("DROP TABLE temp_CrashStats")
            database.k("DROP TABLE temp_NonFatalStats")
            // ANRStats starts empty; IF NOT EXISTS leaves an existing table untouched.
            database.k("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)")
        }
    }
}
