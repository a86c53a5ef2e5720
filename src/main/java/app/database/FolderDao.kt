/*
 * Declares Room operations on the folder table: upsert a list, delete every row, and read the rows
 * once or as LiveData. replaceFolders is a transaction that clears the table and then upserts the
 * new list.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.zoho.sign.sdk.database.DatabaseRequestFolder

@Dao
interface FolderDao {
    @Upsert
    fun insertFolders(folder: List<DatabaseRequestFolder>)

    @Query("DELETE FROM folder")
    fun deleteAll()

    @Query("SELECT * FROM folder")
    fun getFolders():ArrayList<DatabaseRequestFolder>

    @Query("SELECT * FROM folder")
    fun observeFolders():LiveData<List<DatabaseRequestFolder>>

    @Transaction
    fun replaceFolders(folders: List<DatabaseRequestFolder>){
        deleteAll()
        insertFolders(folders)
    }

}
