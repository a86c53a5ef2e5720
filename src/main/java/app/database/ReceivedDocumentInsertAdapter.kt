package app.database

import I2.l_2
import S6.i_2
import app.converter.RequestConverters
import db.query.f_2
import com.zoho.sign.sdk.database.ZSSDKDatabase_Impl
import com.zoho.sign.sdk.profile.entity.DatabaseAction
import com.zoho.sign.sdk.profile.entity.DatabaseDocument
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRequestAllowedCloudProvider
import com.zoho.sign.sdk.profile.entity.DatabaseSignId
import com.zoho.sign.sdk.profile.entity.DatabaseSignerSetting
import com.zoho.sign.sdk.database.DatabaseAttachment

/**
 * Insert adapter for ReceivedDocumentDetail: b() gives the 56-column statement and d() fills every
 * placeholder from one DatabaseReceivedDocumentDetails.
 */
internal class ReceivedDocumentInsertAdapter(
    val converters: ReceivedDocumentDaoImpl,
    database: ZSSDKDatabase_Impl,
) : l_2<DatabaseReceivedDocumentDetails>(database, 0) {
    /**
     * INSERT OR REPLACE overwrites a stored row whose key clashes. Column order here sets the bind
     * indexes in d(), so a new column must go in at the same position in both places, and every
     * later index shifts by one.
     */
    public override fun b(): String =
        "INSERT OR REPLACE INTO `ReceivedDocumentDetail` (`requestId`,`requestTypeId`,`myRequestId`,`actionId`,`ownerId`,`signId`,`folderId`,`requestName`,`requestTypeName`,`requesterName`,`ownerFirstName`,`ownerLastName`,`folderName`,`orgName`,`requestStatus`,`myStatus`,`requesterEmail`,`ownerEmail`,`recipientEmail`,`createdTime`,`modifiedTime`,`requestedTime`,`signSubmittedTime`,`actionTime`,`expireBy`,`validity`,`actionType`,`verificationType`,`isHost`,`isSelfSign`,`isInProcess`,`isExpired`,`isExpiring`,`isDeleted`,`isSequential`,`isVerifyRecipient`,`isBlocked`,`isEmailReminder`,`isSameUser`,`isManualSigningAllowed`,`recipientPhoneNumber`,`privateNotes`,`notes`,`description`,`declineReason`,`expirationDays`,`reminderPeriod`,`signPercentage`,`attachmentSize`,`documents`,`signerSetting`,`documentList`,`signIdList`,`actions`,`attachments`,`allowedCloudProviders`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based column positions from b(); for example, 29 is isHost and 56 is
     * allowedCloudProviders.
     */
    public override fun d(statement: f_2, entity: DatabaseReceivedDocumentDetails) {
        if (entity.requestId == null) {
            statement.S(1)
        } else {
            statement.l(1, entity.requestId)
        }
        if (entity.requestTypeId == null) {
            statement.S(2)
        } else {
            statement.l(2, entity.requestTypeId)
        }
        // myRequestId is bound with no null branch, unlike the id columns around it.
        statement.l(3, entity.myRequestId)
        if (entity.actionId == null) {
            statement.S(4)
        } else {
            statement.l(4, entity.actionId)
        }
        if (entity.ownerId == null) {
            statement.S(5)
        } else {
            statement.l(5, entity.ownerId)
        }
        if (entity.signId == null) {
            statement.S(6)
        } else {
            statement.l(6, entity.signId)
        }
        if (entity.folderId == null) {
            statement.S(7)
        } else {
            statement.l(7, entity.folderId)
        }
        if (entity.requestName == null) {
            statement.S(8)
        } else {
            statement.l(8, entity.requestName)
        }
        if (entity.requestTypeName == null) {
            statement.S(9)
        } else {
            statement.l(9, entity.requestTypeName)
        }
        if (entity.requesterName == null) {
            statement.S(10)
        } else {
            statement.l(10, entity.requesterName)
        }
        if (entity.ownerFirstName == null) {
            statement.S(11)
        } else {
            statement.l(11, entity.ownerFirstName)
        }
        if (entity.ownerLastName == null) {
            statement.S(12)
        } else {
            statement.l(12, entity.ownerLastName)
        }
        if (entity.folderName == null) {
            statement.S(13)
        } else {
            statement.l(13, entity.folderName)
        }
        if (entity.orgName == null) {
            statement.S(14)
        } else {
            statement.l(14, entity.orgName)
        }
        if (entity.requestStatus == null) {
            statement.S(15)
        } else {
            statement.l(15, entity.requestStatus)
        }
        if (entity.myStatus == null) {
            statement.S(16)
        } else {
            statement.l(16, entity.myStatus)
        }
        if (entity.requesterEmail == null) {
            statement.S(17)
        } else {
            statement.l(17, entity.requesterEmail)
        }
        if (entity.ownerEmail == null) {
            statement.S(18)
        } else {
            statement.l(18, entity.ownerEmail)
        }
        if (entity.recipientEmail == null) {
            statement.S(19)
        } else {
            statement.l(19, entity.recipientEmail)
        }
        // The time columns and validity, indexes 20 to 26, are bound as integers with no null
        // branch.
        statement.x(20, entity.createdTime)
        statement.x(21, entity.modifiedTime)
        statement.x(22, entity.requestedTime)
        statement.x(23, entity.signSubmittedTime)
        statement.x(24, entity.actionTime)
        statement.x(25, entity.expireBy)
        statement.x(26, entity.validity)
        if (entity.actionType == null) {
            statement.S(27)
        } else {
            statement.l(27, entity.actionType)
        }
        if (entity.verificationType == null) {
            statement.S(28)
        } else {
            statement.l(28, entity.verificationType)
        }
        // Flags 29 to 40 are stored as 1 for true and 0 for false, in the same order as in the
        // column list.
        val _tmp: Int = if (entity.isHost) 1 else 0
        statement.x(29, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelfSign) 1 else 0
        statement.x(30, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isInProcess) 1 else 0
        statement.x(31, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isExpired) 1 else 0
        statement.x(32, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isExpiring) 1 else 0
        statement.x(33, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isDeleted) 1 else 0
        statement.x(34, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isSequential) 1 else 0
        statement.x(35, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isVerifyRecipient) 1 else 0
        statement.x(36, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isBlocked) 1 else 0
        statement.x(37, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isEmailReminder) 1 else 0
        statement.x(38, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isSameUser) 1 else 0
        statement.x(39, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isManualSigningAllowed) 1 else 0
        statement.x(40, _tmp_11.toLong())
        if (entity.recipientPhoneNumber == null) {
            statement.S(41)
        } else {
            statement.l(41, entity.recipientPhoneNumber)
        }
        if (entity.privateNotes == null) {
            statement.S(42)
        } else {
            statement.l(42, entity.privateNotes)
        }
        if (entity.notes == null) {
            statement.S(43)
        } else {
            statement.l(43, entity.notes)
        }
        if (entity.description == null) {
            statement.S(44)
        } else {
            statement.l(44, entity.description)
        }
        if (entity.declineReason == null) {
            statement.S(45)
        } else {
            statement.l(45, entity.declineReason)
        }
        // Counts are widened to Long for the integer bind. signPercentage, index 48, goes through
        // a separate bind call.
        statement.x(46, entity.expirationDays.toLong())
        statement.x(47, entity.reminderPeriod.toLong())
        statement.r(48, entity.signPercentage)
        statement.x(49, entity.attachmentSize.toLong())
        // Nested objects are stored as JSON text; a missing object becomes a NULL column.
        val _tmpconverters: RequestConverters = converters.converters
        val _tmp_12: DatabaseDocument? = entity.documents
        // A null field skips serialisation and leaves the result null. An empty list is not null,
        // so it is serialised and stays distinct from a missing one.
        val _tmp_13: String? = if (_tmp_12 == null) null else i_2().j(_tmp_12)
        if (_tmp_13 == null) {
            statement.S(50)
        } else {
            statement.l(50, _tmp_13)
        }
        val _tmp_14: DatabaseSignerSetting? = entity.signerSetting
        val _tmp_15: String? = if (_tmp_14 == null) null else i_2().j(_tmp_14)
        if (_tmp_15 == null) {
            statement.S(51)
        } else {
            statement.l(51, _tmp_15)
        }
        // documentList (52) is a separate column from the single documents object (50), and both
        // are written on every insert.
        val _tmp_16: List<DatabaseDocument>? = entity.documentList
        val _tmp_17: String? = if (_tmp_16 == null) null else i_2().j(_tmp_16)
        if (_tmp_17 == null) {
            statement.S(52)
        } else {
            statement.l(52, _tmp_17)
        }
        val _tmp_18: List<DatabaseSignId>? = entity.signIdList
        val _tmp_19: String? = if (_tmp_18 == null) null else i_2().j(_tmp_18)
        if (_tmp_19 == null) {
            statement.S(53)
        } else {
            statement.l(53, _tmp_19)
        }
        val _tmp_20: List<DatabaseAction>? = entity.actions
        val _tmp_21: String? = if (_tmp_20 == null) null else i_2().j(_tmp_20)
        if (_tmp_21 == null) {
            statement.S(54)
        } else {
            statement.l(54, _tmp_21)
        }
        val _tmp_22: List<DatabaseAttachment>? = entity.attachments
        val _tmp_23: String? = if (_tmp_22 == null) null else i_2().j(_tmp_22)
        if (_tmp_23 == null) {
            statement.S(55)
        } else {
            statement.l(55, _tmp_23)
        }
        val _tmp_24: List<DatabaseRequestAllowedCloudProvider>? = entity.allowedCloudProviders
        val _tmp_25: String? = if (_tmp_24 == null) null else i_2().j(_tmp_24)
        if (_tmp_25 == null) {
            statement.S(56)
        } else {
            statement.l(56, _tmp_25)
        }
    }
}
