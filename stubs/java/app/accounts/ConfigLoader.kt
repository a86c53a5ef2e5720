// Stand-in for the accounts SDK's user database holder (app.accounts.ConfigLoader): the stored
// profile times of each signed-in user, kept in a SharedPreferences file by zuid.
package app.accounts

import android.content.Context
import android.content.SharedPreferences
import com.zoho.accounts.zohoaccounts.ZohoUser

object ConfigLoader {

    lateinit var database: Database

    @JvmStatic
    fun getInstance(context: Context): ConfigLoader {
        if (!::database.isInitialized) {
            database = Database(context.applicationContext.getSharedPreferences("accounts_users", Context.MODE_PRIVATE))
        }
        return this
    }

    /** Stores [user]'s record, keeping the profile times already known for that zuid. */
    @JvmStatic
    fun saveUser(user: ZohoUser) {
        val dao = database.userDao()
        val record = dao.getUser(user.zuid)
        dao.updateUser(record)
    }

    class Database(private val prefs: SharedPreferences) {
        fun userDao() = UserDao(prefs)
    }

    class UserDao(private val prefs: SharedPreferences) {
        fun getUser(zuid: String?): UserRecord =
            UserRecord(zuid, prefs.getString("$zuid.updated_time", null), prefs.getString("$zuid.photo_updated_time", null))

        fun updateUser(record: UserRecord) {
            prefs.edit().putString("${record.zuid}.updated_time", record.updatedTime)
                .putString("${record.zuid}.photo_updated_time", record.photoUpdatedTime).apply()
        }

        fun updateUserField(zuid: String?, updatedTime: String?) {
            prefs.edit().putString("$zuid.updated_time", updatedTime).apply()
        }
    }

    class UserRecord(val zuid: String?, var updatedTime: String?, var photoUpdatedTime: String?)
}
