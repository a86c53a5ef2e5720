/*
 * Returns the database's registered CipherHelper converter, or throws IllegalStateException if it
 * is missing.
 */
package app.iam.dao

import androidx.room.RoomDatabase
import crypto.CipherHelper

class ScopeDaoProvider(
    private val database: RoomDatabase
) : () -> CipherHelper {
    override fun invoke(): CipherHelper = checkNotNull(database.getTypeConverter(CipherHelper::class.java))
}
