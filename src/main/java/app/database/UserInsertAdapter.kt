/*
 * Writes one user record into the User table through Room's insert path: the adapter's insert call
 * prepares the statement from createQuery() and runs bind() to fill it for each entity. Text,
 * counts and flags map to their own columns, profile and features become JSON text through Gson,
 * and the nested user profile is flattened into seven userProfile_ columns. Because a row with a
 * clashing key is replaced, each insert stores the whole user rather than merging fields into the
 * stored row.
 */
package app.database

import androidx.room.EntityInsertionAdapter
import com.google.gson.Gson
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures
import com.zoho.sign.sdk.profile.entity.DatabaseProfile
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile
import java.lang.reflect.Type

/**
 * Insert adapter for the User table: createQuery() gives the statement text and bind() fills its 27
 * placeholders from one DatabaseUser.
 */
internal class UserInsertAdapter(
    val converters: UserDaoImpl,
    database: ZSSDKDatabase_Impl,
) : EntityInsertionAdapter<DatabaseUser>(database) {
    /**
     * INSERT OR REPLACE overwrites a stored row whose key clashes instead of failing. The column
     * order here sets the bind indexes in bind(), so adding or moving a column means renumbering
     * every index there.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `User` (`userEmail`,`paymentUrl`,`iamPhotoUrl`,`logoUrl`,`isOwner`,`licenseType`,`branding`,`lastName`,`language`,`zsoid`,`isAdmin`,`accountId`,`userId`,`documentsUsed`,`photoUrl`,`noOfDocuments`,`ZUID`,`firstName`,`profile`,`features`,`userProfile_email`,`userProfile_firstName`,`userProfile_lastName`,`userProfile_jobTitle`,`userProfile_company`,`userProfile_dateFormat`,`userProfile_timeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each index is 1-based and equals the column's position in createQuery(); for example, 17 is ZUID and
     * 27 is userProfile_timeZone. Nullable text fields take a separate branch when null.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: DatabaseUser) {
        if (entity.userEmail == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.userEmail!!)
        }
        if (entity.paymentUrl == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.paymentUrl!!)
        }
        if (entity.iamPhotoUrl == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.iamPhotoUrl!!)
        }
        if (entity.logoUrl == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.logoUrl!!)
        }
        // isOwner is stored as the integer 1 or 0, as SQLite has no boolean type; isAdmin at index
        // 11 follows the same rule.
        val _tmp: Int = if (entity.isOwner) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        if (entity.licenseType == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.licenseType!!)
        }
        if (entity.branding == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.branding!!)
        }
        if (entity.lastName == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.lastName!!)
        }
        if (entity.language == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.language!!)
        }
        if (entity.zsoid == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.zsoid!!)
        }
        val _tmp_1: Int = if (entity.isAdmin) 1 else 0
        statement.bindLong(11, _tmp_1.toLong())
        if (entity.accountId == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.accountId!!)
        }
        if (entity.userId == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.userId!!)
        }
        // documentsUsed here and noOfDocuments at 16 are Int values widened to Long for bindLong;
        // a zero count is stored as 0.
        statement.bindLong(14, entity.documentsUsed.toLong())
        if (entity.photoUrl == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.photoUrl!!)
        }
        statement.bindLong(16, entity.noOfDocuments.toLong())
        // ZUID has no null branch: a null ZUID makes !! throw NullPointerException inside bind(),
        // so the insert fails before the statement runs.
        statement.bindString(17, entity.ZUID!!)
        if (entity.firstName == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.firstName!!)
        }
        // Profile and features are stored as JSON text.
        val _tmpconverters: ProfileConverter = converters.profileConverter
        val _tmp_2: DatabaseProfile? = entity.profile
        // The TypeToken subclass supplies DatabaseProfile as the declared type, so Gson serialises
        // by that type rather than by the runtime class of the value.
        val _type: Type = object : TypeToken<DatabaseProfile>() {
        }.type
        // No null check comes before this call, unlike the nullable text fields: for a null
        // profile Gson's toJson returns the text null, and that text is what gets bound at index
        // 19.
        val _tmp_3: String = Gson().toJson(_tmp_2, _type)
        if (_tmp_3 == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmp_3)
        }
        // features follows the same path into index 20, with its own TypeToken for
        // DatabaseFeatures.
        val _tmp_4: DatabaseFeatures? = entity.features
        val _type_1: Type = object : TypeToken<DatabaseFeatures>() {
        }.type
        val _tmp_5: String = Gson().toJson(_tmp_4, _type_1)
        if (_tmp_5 == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, _tmp_5)
        }
        // The embedded userProfile is flattened: its seven fields go to indexes 21 to 27 through
        // bindString with no null branch, so the userProfile value and each of those strings are
        // expected to be set.
        val _tmpuserProfile: DatabaseUserProfile = entity.userProfile
        statement.bindString(21, _tmpuserProfile.email)
        statement.bindString(22, _tmpuserProfile.firstName)
        statement.bindString(23, _tmpuserProfile.lastName)
        statement.bindString(24, _tmpuserProfile.jobTitle)
        statement.bindString(25, _tmpuserProfile.company)
        statement.bindString(26, _tmpuserProfile.dateFormat)
        statement.bindString(27, _tmpuserProfile.timeZone)
    }
}
