package app.database

import I2.l_2
import S6.i_2
import db.query.f_2
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures
import com.zoho.sign.sdk.profile.entity.DatabaseProfile
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.profile.entity.DatabaseUserProfile
import java.lang.reflect.Type

/**
 * Insert adapter for the User table: b() gives the statement text and d() fills its 27
 * placeholders from one DatabaseUser.
 */
internal class UserInsertAdapter(
    val converters: UserDaoImpl,
    database: ZSSDKDatabase_Impl,
) : l_2<DatabaseUser>(database, 0) {
    /**
     * INSERT OR REPLACE overwrites a stored row whose key clashes instead of failing. The column
     * order here sets the bind indexes in d(), so adding or moving a column means renumbering
     * every index there.
     */
    public override fun b(): String =
        "INSERT OR REPLACE INTO `User` (`userEmail`,`paymentUrl`,`iamPhotoUrl`,`logoUrl`,`isOwner`,`licenseType`,`branding`,`lastName`,`language`,`zsoid`,`isAdmin`,`accountId`,`userId`,`documentsUsed`,`photoUrl`,`noOfDocuments`,`ZUID`,`firstName`,`profile`,`features`,`userProfile_email`,`userProfile_firstName`,`userProfile_lastName`,`userProfile_jobTitle`,`userProfile_company`,`userProfile_dateFormat`,`userProfile_timeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each index is 1-based and equals the column's position in b(); for example, 17 is ZUID and
     * 27 is userProfile_timeZone. Nullable text fields take a separate branch when null.
     */
    public override fun d(statement: f_2, entity: DatabaseUser) {
        if (entity.userEmail == null) {
            statement.S(1)
        } else {
            statement.l(1, entity.userEmail)
        }
        if (entity.paymentUrl == null) {
            statement.S(2)
        } else {
            statement.l(2, entity.paymentUrl)
        }
        if (entity.iamPhotoUrl == null) {
            statement.S(3)
        } else {
            statement.l(3, entity.iamPhotoUrl)
        }
        if (entity.logoUrl == null) {
            statement.S(4)
        } else {
            statement.l(4, entity.logoUrl)
        }
        // Booleans are stored as integers, 1 for true and 0 for false.
        val _tmp: Int = if (entity.isOwner) 1 else 0
        statement.x(5, _tmp.toLong())
        if (entity.licenseType == null) {
            statement.S(6)
        } else {
            statement.l(6, entity.licenseType)
        }
        if (entity.branding == null) {
            statement.S(7)
        } else {
            statement.l(7, entity.branding)
        }
        if (entity.lastName == null) {
            statement.S(8)
        } else {
            statement.l(8, entity.lastName)
        }
        if (entity.language == null) {
            statement.S(9)
        } else {
            statement.l(9, entity.language)
        }
        if (entity.zsoid == null) {
            statement.S(10)
        } else {
            statement.l(10, entity.zsoid)
        }
        val _tmp_1: Int = if (entity.isAdmin) 1 else 0
        statement.x(11, _tmp_1.toLong())
        if (entity.accountId == null) {
            statement.S(12)
        } else {
            statement.l(12, entity.accountId)
        }
        if (entity.userId == null) {
            statement.S(13)
        } else {
            statement.l(13, entity.userId)
        }
        statement.x(14, entity.documentsUsed)
        if (entity.photoUrl == null) {
            statement.S(15)
        } else {
            statement.l(15, entity.photoUrl)
        }
        // noOfDocuments is widened to Long for the integer bind, while documentsUsed is passed as
        // it is.
        statement.x(16, entity.noOfDocuments.toLong())
        statement.l(17, entity.ZUID)
        if (entity.firstName == null) {
            statement.S(18)
        } else {
            statement.l(18, entity.firstName)
        }
        // Profile and features are stored as JSON text.
        val _tmpconverters: ProfileConverter = converters.profileConverter
        val _tmp_2: DatabaseProfile = entity.profile
        // The anonymous TypeToken subclass keeps the full DatabaseProfile type at runtime for
        // serialisation.
        val _type: Type = object : TypeToken<DatabaseProfile>() {
        }.type
        val _tmp_3: String = i_2().k(_tmp_2, _type)
        if (_tmp_3 == null) {
            statement.S(19)
        } else {
            statement.l(19, _tmp_3)
        }
        val _tmp_4: DatabaseFeatures = entity.features
        val _type_1: Type = object : TypeToken<DatabaseFeatures>() {
        }.type
        val _tmp_5: String = i_2().k(_tmp_4, _type_1)
        if (_tmp_5 == null) {
            statement.S(20)
        } else {
            statement.l(20, _tmp_5)
        }
        // The embedded user profile is flattened into the userProfile_-prefixed columns 21 to 27.
        // These fields take no null branch.
        val _tmpuserProfile: DatabaseUserProfile = entity.userProfile
        statement.l(21, _tmpuserProfile.email)
        statement.l(22, _tmpuserProfile.firstName)
        statement.l(23, _tmpuserProfile.lastName)
        statement.l(24, _tmpuserProfile.jobTitle)
        statement.l(25, _tmpuserProfile.company)
        statement.l(26, _tmpuserProfile.dateFormat)
        statement.l(27, _tmpuserProfile.timeZone)
    }
}
