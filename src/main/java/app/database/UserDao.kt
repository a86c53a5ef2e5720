/*
 * Room DAO for the user table. Profile updates match rows with accountId LIKE the given value,
 * while reads and the delete match ZUID exactly. saveUserFields is a default method that calls the
 * single-column updates only for non-null values, and updateUser writes a whole row, replacing any
 * conflicting one.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zoho.sign.sdk.profile.entity.DatabaseUser

@Dao
interface UserDao {
    /**
     * Sets all seven profile columns at once; every argument is non-null, so none of them is left
     * unchanged.
     */
    @Query("Update user SET userProfile_email = :email,userProfile_firstName = :firstName,userProfile_lastName = :lastName,userProfile_jobTitle = :jobTitle,userProfile_company = :company,userProfile_dateFormat = :dateFormat,userProfile_timeZone = :timeZone WHERE accountId LIKE :accountId")
    fun updateUserProfile(
        email: String,
        firstName: String,
        lastName: String,
        jobTitle: String,
        company: String,
        dateFormat: String,
        timeZone: String,
        accountId: String
    )

    /**
     * With no wildcard in the argument, LIKE matches accountId ignoring the case of ASCII letters,
     * and a % or _ in accountId would match more rows; the same holds for every accountId update
     * here.
     */
    @Query("Update user SET userProfile_company = :company WHERE accountId LIKE :accountId")
    fun updateCompany(company: String, accountId: String)

    /**
     * SQLite column names ignore case, so userProfile_DateFormat names the same column as
     * userProfile_dateFormat in updateUserProfile.
     */
    @Query("Update user SET userProfile_DateFormat = :dateFormat WHERE accountId LIKE :accountId")
    fun updateDateFormat(dateFormat: String, accountId: String)

    @Query("Update user SET userProfile_JobTitle = :jobTitle WHERE accountId LIKE :accountId")
    fun updateJobTitle(jobTitle: String, accountId: String)

    /**
     * Each non-null value is written by its own UPDATE and a null leaves its column as it was:
     * company "X", dateFormat null and jobTitle "Y" run updateCompany and updateJobTitle only.
     */
    fun saveUserFields(
        accountId: String,
        company: String?,
        dateFormat: String?,
        jobTitle: String?
    ) {
        company?.run { updateCompany(this, accountId) }
        dateFormat?.run { updateDateFormat(this, accountId) }
        jobTitle?.run { updateJobTitle(this, accountId) }
    }

    /**
     * Emits null while no user has this ZUID, and emits again after changes to the user table.
     */
    @Query("SELECT * FROM user WHERE ZUID = :zuid")
    fun observeUser(zuid: String): LiveData<DatabaseUser?>

    /**
     * Blocking read; null when no user has this ZUID.
     */
    @Query("SELECT * FROM user WHERE ZUID = :zuid")
    fun getUser(zuid: String): DatabaseUser?

    @Query("DELETE FROM user WHERE ZUID = :zuid")
    fun deleteUser(zuid: String)

    /**
     * Emits the full list again after each change to the user table.
     */
    @Query("SELECT * FROM user")
    fun observeAllUsers(): LiveData<List<DatabaseUser>>

    /**
     * REPLACE deletes a row that conflicts on a unique key and inserts the new one, so the same
     * call serves new and existing users.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateUser(user: DatabaseUser)
}
