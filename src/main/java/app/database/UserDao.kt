package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zoho.sign.sdk.profile.entity.DatabaseUser

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(
        accountId: String,
        firstField: String,
        secondField: String,
        loggedInDataCenter: String,
        mobile: String,
        displayName: String,
        role: String,
        designation: String
    )

    /**
     * Writes the loggedInDataCenter column for the given account. No row changes if the accountId
     * is unknown.
     */
    @Query("UPDATE user SET loggedInDataCenter = :firstField WHERE accountId = :accountId")
    fun updateFirstField(firstField: String, accountId: String)

    /**
     * Writes the mobile column.
     */
    @Query("UPDATE user SET mobile = :secondField WHERE accountId = :accountId")
    fun updateSecondField(secondField: String, accountId: String)

    /**
     * Writes the displayName column.
     */
    @Query("UPDATE user SET displayName = :thirdField WHERE accountId = :accountId")
    fun updateThirdField(thirdField: String, accountId: String)

    /**
     * Each non-null field is written by its own UPDATE, first to third, and a null leaves its
     * column as it is. The three updates do not share a transaction. Example: (null, "x", null,
     * id) changes only mobile.
     */
    fun saveUserFields(
        firstField: String?,
        secondField: String?,
        thirdField: String?,
        accountId: String
    ) {
        firstField?.run { updateFirstField(this, accountId) }
        secondField?.run { updateSecondField(this, accountId) }
        thirdField?.run { updateThirdField(this, accountId) }
    }

    /**
     * Emits null while no user row has this accountId.
     */
    @Query("SELECT * FROM user WHERE accountId = :accountId")
    fun observeUser(accountId: String): LiveData<DatabaseUser?>

    @Query("SELECT * FROM user WHERE accountId = :accountId")
    fun getUser(accountId: String): DatabaseUser?

    @Query("DELETE FROM user WHERE ZUID = :zuid")
    fun deleteUser(zuid: String)

    @Query("SELECT * FROM user")
    fun observeAllUsers(): LiveData<List<DatabaseUser>>

    /**
     * Matches the row by primary key. Nothing changes if no row has that key.
     */
    @Update
    fun updateUser(user: DatabaseUser)
}
