/*
 * Holds one recipient's editor data: identity, role, verification settings, signing order,
 * in-person details and a map from field ID to sign field. The two secondary constructors differ
 * in their input. One takes an already resolved VerificationType and numeric role. The other takes
 * string codes and maps them onto those values. Equality, hashing and toString use only
 * recipientId and recipientName, so changing any other property does not move an instance within a
 * hash-based collection.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.network.domainmodel.DomainResumeSigning

import sign.field.model.SignFieldModel

@Keep
data class RecipientInfo(
    var recipientId: String? = null,
    var recipientName: String? = null,)
{
    var recipientRole: String? = null
    var privateNotes: String? = null
    var value: String? = null
    var resumeSigning: DomainResumeSigning? = null
    var verificationType: VerificationType = VerificationType.NONE
    /**
     * Stays -1 unless a secondary constructor sets an order.
     */
    var signingOrder: Int = -1
    var verificationCode: String = ""
    var phoneNumber: String = ""
    /**
     * Keyed by field ID; a null value keeps the ID in the map with no model attached.
     */
    var recipientFields: MutableMap<Int, SignFieldModel?> = mutableMapOf()
    var countryCode: String = ""
    var privateMessage: String? = null
    var cloudProviderName: String? = null
    var isVerificationRequired = false
    var isDeleted: Boolean = false
        /**
         * The setter is private, so setIsDeleted is the only way to change this flag from outside
         * the class.
         */
        private set
    var email : String? = null

    var role: Int = 0

    var actionId : String? = null

    var status : String? = null
    var inPersonName: String?= null
    var inPersonEmail : String?= null
    var isHost: Boolean = false

    fun setIsDeleted(isDeleted: Boolean) {
        this.isDeleted = isDeleted
    }

    /**
     * Reading returns the live mutable map behind a read-only type. Assigning merges through
     * setFields rather than replacing the map. The JvmName keeps this setter's JVM signature from
     * clashing with setFields(Map).
     */
    var fields: Map<Int, SignFieldModel?>
        get() = this.recipientFields
        @JvmName("assignFields")
        set(fields) = setFields(fields)

    fun setField(fieldId : Int, recipientField: SignFieldModel?)
    {
        this.recipientFields[fieldId] = recipientField
    }

    /**
     * Each key in fields adds or overwrites an entry, and existing keys not in fields are kept. An
     * empty map changes nothing.
     */
    fun setFields(fields: Map<Int, SignFieldModel?>){
        fields.keys.forEach { fieldId ->
            this.recipientFields[fieldId] = fields[fieldId]
        }
    }

    var actionType : String?= null

    /**
     * isVerificationRequired is derived from the type: any value other than NONE makes it true.
     */
    constructor(name:String?, email: String?, role: Int, privateMessage: String?,  verificationType: VerificationType,verificationValue: String = "", recipientId: String?, status : String?, type: String?, actionId: String?, order:Int, inPersonName: String?, inPersonEmail: String?, isHost: Boolean):this(recipientId, name) {
        this.privateMessage = privateMessage
        this.verificationType = verificationType
        this.verificationCode = verificationValue
        isVerificationRequired = verificationType != VerificationType.NONE
        this.email = email
        this.role = role
        this.actionId = actionId
        this.status = status
        actionType = type
        this.signingOrder = order
        this.inPersonName = inPersonName
        this.inPersonEmail = inPersonEmail
        this.isHost = isHost

    }

    constructor(name:String?, email: String?, actionType: String, privateMessage: String?, verifyType: String?, verifyValue: String = "", recipientId: String?, status : String?, actionId: String?, isVerificationReqd: Boolean, signingOrder:Int,inPersonName: String?, inPersonEmail: String?, isHost: Boolean):this(recipientId, name) {
        this.privateMessage = privateMessage
        // When isVerificationReqd is false, verificationType stays NONE even if verifyType is
        // given. An unrecognised verifyType also yields NONE, while isVerificationRequired is
        // still set to true.
        if (isVerificationReqd){
            this.verificationType = when(verifyType){
                VerificationType.EMAIL.type->VerificationType.EMAIL
                VerificationType.OFFLINE.type ->VerificationType.OFFLINE
                VerificationType.SMS.type ->VerificationType.SMS
                VerificationType.KBA.type ->VerificationType.KBA
                else-> VerificationType.NONE
            }

        }
        isVerificationRequired = isVerificationReqd
        this.verificationCode = verifyValue
        this.email = email
        // Maps the action type to its role code.
        val role = when(actionType){
            // For example, an INPERSONSIGN type string gives 2, and any string not listed here
            // gives 1.
            ActionType.SIGN.type->0
            ActionType.INPERSONSIGN.type ->2
            ActionType.APPROVER.type->3
            else ->1
        }
        this.role = role
        this.actionId = actionId
        this.status = status
        this.actionType = actionType
        this.signingOrder= signingOrder
        this.inPersonName = inPersonName
        this.inPersonEmail = inPersonEmail
        this.isHost = isHost

    }

    override fun toString(): String {
        return "RecipientInfo(recipientId=$recipientId, recipientName=$recipientName)"
    }

    /**
     * Only recipientId and recipientName are compared, so two recipients with different emails or
     * fields can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecipientInfo) return false

        if (recipientId != other.recipientId) return false
        if (recipientName != other.recipientName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recipientId?.hashCode() ?: 0
        result = 31 * result + (recipientName?.hashCode() ?: 0)
        return result
    }

}
