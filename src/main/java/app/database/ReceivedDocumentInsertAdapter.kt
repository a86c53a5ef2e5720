/*
 * Turns one received-document record into a row of the ReceivedDocumentDetail table through Room's
 * insert path. Room's EntityInsertionAdapter prepares a statement from the SQL in createQuery()
 * and reuses it, and for each entity handed to its insert calls it runs bind() to fill the
 * placeholders before executing the statement. Plain text, numbers and flags go straight into
 * their own columns, while the nested document, signer setting and list fields are serialised to
 * JSON text with Gson. The two methods share one contract: the column order in the SQL string and
 * the numeric indexes in bind() must stay in step.
 */
package app.database

import androidx.room.EntityInsertionAdapter
import com.google.gson.Gson
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.zoho.sign.sdk.database.DatabaseAttachment

/**
 * Insert adapter for ReceivedDocumentDetail: createQuery() gives the 56-column statement and bind() fills every
 * placeholder from one DatabaseReceivedDocumentDetails.
 */
internal class ReceivedDocumentInsertAdapter(
    val converters: ReceivedDocumentDaoImpl,
    database: ZSSDKDatabase_Impl,
) : EntityInsertionAdapter<DatabaseReceivedDocumentDetails>(database) {
    /**
     * INSERT OR REPLACE overwrites a stored row whose key clashes. Column order here sets the bind
     * indexes in bind(), so a new column must go in at the same position in both places, and every
     * later index shifts by one.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ReceivedDocumentDetail` (`requestId`,`requestTypeId`,`myRequestId`,`actionId`,`ownerId`,`signId`,`folderId`,`requestName`,`requestTypeName`,`requesterName`,`ownerFirstName`,`ownerLastName`,`folderName`,`orgName`,`requestStatus`,`myStatus`,`requesterEmail`,`ownerEmail`,`recipientEmail`,`createdTime`,`modifiedTime`,`requestedTime`,`signSubmittedTime`,`actionTime`,`expireBy`,`validity`,`actionType`,`verificationType`,`isHost`,`isSelfSign`,`isInProcess`,`isExpired`,`isExpiring`,`isDeleted`,`isSequential`,`isVerifyRecipient`,`isBlocked`,`isEmailReminder`,`isSameUser`,`isManualSigningAllowed`,`recipientPhoneNumber`,`privateNotes`,`notes`,`description`,`declineReason`,`expirationDays`,`reminderPeriod`,`signPercentage`,`attachmentSize`,`documents`,`signerSetting`,`documentList`,`signIdList`,`actions`,`attachments`,`allowedCloudProviders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based column positions from createQuery(); for example, 29 is isHost and 56 is
     * allowedCloudProviders.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: DatabaseReceivedDocumentDetails) {
        // Nullable text columns follow one pattern: a null field gets bindNull and a present one
        // is bound as a string, so a null requestId is stored as SQL NULL rather than failing.
        if (entity.requestId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.requestId!!)
        }
        if (entity.requestTypeId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.requestTypeId!!)
        }
        // myRequestId has no null branch: when it is null the !! throws NullPointerException
        // inside bind(), so the statement never runs and no row is written; callers must set it.
        statement.bindString(3, entity.myRequestId!!)
        if (entity.actionId == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.actionId!!)
        }
        if (entity.ownerId == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.ownerId!!)
        }
        if (entity.signId == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, entity.signId!!)
        }
        if (entity.folderId == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.folderId!!)
        }
        if (entity.requestName == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.requestName!!)
        }
        if (entity.requestTypeName == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.requestTypeName!!)
        }
        if (entity.requesterName == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.requesterName!!)
        }
        if (entity.ownerFirstName == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.ownerFirstName!!)
        }
        if (entity.ownerLastName == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.ownerLastName!!)
        }
        if (entity.folderName == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.folderName!!)
        }
        if (entity.orgName == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, entity.orgName!!)
        }
        if (entity.requestStatus == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.requestStatus!!)
        }
        if (entity.myStatus == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, entity.myStatus!!)
        }
        if (entity.requesterEmail == null) {
            statement.bindNull(17)
        } else {
            statement.bindString(17, entity.requesterEmail!!)
        }
        if (entity.ownerEmail == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.ownerEmail!!)
        }
        if (entity.recipientEmail == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, entity.recipientEmail!!)
        }
        // The seven time fields are bound as INTEGER with no null branch; a zero time is stored as
        // 0, not NULL.
        statement.bindLong(20, entity.createdTime)
        statement.bindLong(21, entity.modifiedTime)
        statement.bindLong(22, entity.requestedTime)
        statement.bindLong(23, entity.signSubmittedTime)
        statement.bindLong(24, entity.actionTime)
        statement.bindLong(25, entity.expireBy)
        statement.bindLong(26, entity.validity)
        if (entity.actionType == null) {
            statement.bindNull(27)
        } else {
            statement.bindString(27, entity.actionType!!)
        }
        if (entity.verificationType == null) {
            statement.bindNull(28)
        } else {
            statement.bindString(28, entity.verificationType!!)
        }
        // SQLite has no boolean type, so each flag from here to index 40 is stored as 1 or 0; for
        // example, isHost = true binds 1 at index 29 and isSelfSign = false binds 0 at index 30.
        val _tmp: Int = if (entity.isHost) 1 else 0
        statement.bindLong(29, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelfSign) 1 else 0
        statement.bindLong(30, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isInProcess) 1 else 0
        statement.bindLong(31, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isExpired) 1 else 0
        statement.bindLong(32, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isExpiring) 1 else 0
        statement.bindLong(33, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(34, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isSequential) 1 else 0
        statement.bindLong(35, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isVerifyRecipient) 1 else 0
        statement.bindLong(36, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isBlocked) 1 else 0
        statement.bindLong(37, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isEmailReminder) 1 else 0
        statement.bindLong(38, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isSameUser) 1 else 0
        statement.bindLong(39, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isManualSigningAllowed) 1 else 0
        statement.bindLong(40, _tmp_11.toLong())
        // Indexes 41 to 45 go back to the nullable text pattern used at the start.
        if (entity.recipientPhoneNumber == null) {
            statement.bindNull(41)
        } else {
            statement.bindString(41, entity.recipientPhoneNumber!!)
        }
        if (entity.privateNotes == null) {
            statement.bindNull(42)
        } else {
            statement.bindString(42, entity.privateNotes!!)
        }
        if (entity.notes == null) {
            statement.bindNull(43)
        } else {
            statement.bindString(43, entity.notes!!)
        }
        if (entity.description == null) {
            statement.bindNull(44)
        } else {
            statement.bindString(44, entity.description!!)
        }
        if (entity.declineReason == null) {
            statement.bindNull(45)
        } else {
            statement.bindString(45, entity.declineReason!!)
        }
        // Int counts are widened to Long because the statement binds integers only as Long;
        // signPercentage is bound as a double, giving a REAL value, so a value such as 62.5 keeps
        // its fraction.
        statement.bindLong(46, entity.expirationDays.toLong())
        statement.bindLong(47, entity.reminderPeriod.toLong())
        statement.bindDouble(48, entity.signPercentage)
        statement.bindLong(49, entity.attachmentSize.toLong())
        // Nested objects are stored as JSON text; a missing object becomes a NULL column.
        val _tmp_12: DatabaseDocument? = entity.documents
        // A null documents object binds NULL, while any present object becomes its JSON text; a
        // new Gson instance is built for each field that is serialised.
        val _tmp_13: String? = if (_tmp_12 == null) null else Gson().toJson(_tmp_12)
        if (_tmp_13 == null) {
            statement.bindNull(50)
        } else {
            statement.bindString(50, _tmp_13)
        }
        // signerSetting, a single object, is handled like documents and lands at index 51.
        val _tmp_14: DatabaseSignerSetting? = entity.signerSetting
        val _tmp_15: String? = if (_tmp_14 == null) null else Gson().toJson(_tmp_14)
        if (_tmp_15 == null) {
            statement.bindNull(51)
        } else {
            statement.bindString(51, _tmp_15)
        }
        // For list fields an empty list is not NULL: Gson writes it as [], so index 52 holds []
        // for an empty documentList and NULL only when the list itself is null.
        val _tmp_16: List<DatabaseDocument>? = entity.documentList
        val _tmp_17: String? = if (_tmp_16 == null) null else Gson().toJson(_tmp_16)
        if (_tmp_17 == null) {
            statement.bindNull(52)
        } else {
            statement.bindString(52, _tmp_17)
        }
        // signIdList is written to index 53 as a JSON array; Gson names JSON keys after the
        // object's fields by default, so renaming a field in DatabaseSignId changes the keys in
        // newly stored text.
        val _tmp_18: List<DatabaseSignId>? = entity.signIdList
        val _tmp_19: String? = if (_tmp_18 == null) null else Gson().toJson(_tmp_18)
        if (_tmp_19 == null) {
            statement.bindNull(53)
        } else {
            statement.bindString(53, _tmp_19)
        }
        // actions go to index 54 the same way; the whole list is one text value, so a change to a
        // single action rewrites the entire column.
        val _tmp_20: List<DatabaseAction>? = entity.actions
        val _tmp_21: String? = if (_tmp_20 == null) null else Gson().toJson(_tmp_20)
        if (_tmp_21 == null) {
            statement.bindNull(54)
        } else {
            statement.bindString(54, _tmp_21)
        }
        // attachments are bound at 55; because the statement replaces whole rows, storing a record
        // whose attachments are null clears any JSON this column held before.
        val _tmp_22: List<DatabaseAttachment>? = entity.attachments
        val _tmp_23: String? = if (_tmp_22 == null) null else Gson().toJson(_tmp_22)
        if (_tmp_23 == null) {
            statement.bindNull(55)
        } else {
            statement.bindString(55, _tmp_23)
        }
        // allowedCloudProviders fills the last placeholder, 56; a column added after it needs a
        // 57th placeholder in createQuery() and a matching index here.
        val _tmp_24: List<DatabaseRequestAllowedCloudProvider>? = entity.allowedCloudProviders
        val _tmp_25: String? = if (_tmp_24 == null) null else Gson().toJson(_tmp_24)
        if (_tmp_25 == null) {
            statement.bindNull(56)
        } else {
            statement.bindString(56, _tmp_25)
        }
    }
}
