/*
 * Declares Room queries on the ZennonixJwtInfo table: a one-row lookup by mappedDeviceId, plus an
 * insert and an update that both abort on a constraint conflict.
 */
package app.auth2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface JwtInfoDao {

    @Query("SELECT * FROM ZennonixJwtInfo WHERE mappedDeviceId = :mappedDeviceId LIMIT 1")
    suspend fun findByDeviceId(mappedDeviceId: String): ActivityFilter?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(token: ActivityFilter)

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(token: ActivityFilter)

}
