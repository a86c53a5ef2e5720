/*
 * Declares Room operations on the type table: upsert, delete every row, and read the rows once or
 * as LiveData. replaceTypes is a transaction that empties the table before upserting the given
 * list.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zoho.sign.sdk.database.DatabaseRequestType

@Dao
interface TypeDao {
    @Upsert
    fun insertTypes(types: List<DatabaseRequestType>)

    @Query("DELETE FROM type")
    fun deleteAll()

    @Query("SELECT * FROM type")
    fun getTypes(): ArrayList<DatabaseRequestType>

    @Query("SELECT * FROM type")
    fun observeTypes():LiveData<List<DatabaseRequestType>>

    @Transaction
    fun replaceTypes(types: List<DatabaseRequestType>){
        deleteAll()
        insertTypes(types)
    }

}
