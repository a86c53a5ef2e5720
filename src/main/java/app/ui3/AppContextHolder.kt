package app.ui3

import android.content.Context
import com.zoho.common.model.UserListModel

/**
 * Process-wide values the application fills in onCreate and the user loaders keep current.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var applicationContext: Context

    /** The signed-in user's list as last loaded; empty until the first load. */
    @JvmStatic
    var currentUserModelGlobal: UserListModel = UserListModel(emptyList())

    @JvmStatic
    var versionName: String = ""

    @JvmStatic
    var packageName: String = ""

    @JvmStatic
    var screenshotDescription: String = ""
}
