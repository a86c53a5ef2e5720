package sign.field.model

import com.zoho.sign.sdk.editor.model.SaveFieldStatus
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation

/**
 * Height, width, x and y arrive as strings and are stored as floats. For example, "12.5" becomes
 * 12.5f. An empty or non-numeric string makes toFloat throw NumberFormatException, so construction
 * fails.
 */
class SignFieldModel(
    signerId: String?,
    fieldId: String?,
    fieldDescription: String,
    fieldType: String,
    fieldCategory: String,
    fieldName: String?,
    height: String,
    width: String,
    visible: Boolean,
    xValue: String,
    yValue: String,
    pageNumber: Int,
    textProperty: DomainTextFieldProperty?,
    fillColor: String?,
    tooltip: String?,
    hint: String?,
    required: Boolean,
    placeholder: String?,
    validation: DomainValidation?,
    hidden: Boolean = false,
    readOnly: Boolean = false,
    defaultValue: String?,
    rotation: Double = 0.0,
    linkUrl: String? = null,
    linkTarget: String? = null,
    groupId: String? = null,
) {
    /**
     * init overwrites every field that has a matching constructor parameter. Only dirty, index,
     * errorText, the three lists, attachments and value keep the initial values written here.
     */
    var signerId: String? = null
    var fieldId: String? = null
    var fieldDescription: String = ""
    var fieldType: String = ""
    var fieldCategory: String = ""
    var textProperty: DomainTextFieldProperty? = null
    var fieldName: String? = null
    var height: Float = 0f
    var width: Float = 0f
    var visible: Boolean = true
    var xValue: Float = 0f
    var yValue: Float = 0f
    @JvmField
    var pageNumber: Int = 0
    var fillColor: String? = null
    var hint: String? = null
    var tooltip: String? = null
    var required: Boolean = false
    var placeholder: String? = null
    var validation: DomainValidation? = null
    var hidden: Boolean = false
    var readOnly: Boolean = false
    var defaultValue: String? = null
    var rotation: Double = 0.0
    var linkUrl: String? = null
    var linkTarget: String? = null
    var groupId: String? = null
    var dirty: Boolean = false
    /**
     * Starts at -1. Nothing in this class ever assigns it.
     */
    var index: Int = -1
    var errorText: String? = null
    var dropDownValues: ArrayList<DomainDropDownValue> = ArrayList()
    var subFields: ArrayList<DomainSubField> = ArrayList()
    var selectedSubFields: ArrayList<DomainSubField> = ArrayList()
    /** A field with sub-fields (the signing mode's info icon shows for it). */
    val hasNestedFields: Boolean
        get() = subFields.isNotEmpty()
    /**
     * A fresh, empty list per instance, so lists are never shared between fields.
     */
    var attachments: List<DomainAttachment> = arrayListOf()
    /**
     * Starts empty. The constructor never fills it from defaultValue.
     */
    var value: String = ""
    // Date format, name format and document id under the editor's names, kept in the slots the first
    // commit's callers fill and its save bodies read (fillColor, tooltip, placeholder).
    var dateFormat: String? by this::fillColor
    var nameFormat: String? by this::tooltip
    var documentId: String
        get() = placeholder.orEmpty()
        set(documentId) {
            placeholder = documentId
        }
    var fieldLabel: String = ""
    var isDraggable: Boolean = false
    var isResizable: Boolean = false
    var amount: Double = 0.0
    var currencyCode: String? = null
    var orgId: String? = null
    var paymentFormId: String? = null
    var paymentOwnerId: String? = null
    /** Set by the editor when the signer confirms a placed field; nothing else keeps it. */
    var isConfirmed: Boolean = false
    /** Set by the editor for fields the signer may still change. */
    var isEditableBySigner: Boolean = false
    /** The field's save state (SaveFieldStatus): selected until its upload succeeds or fails. */
    var status: String = SaveFieldStatus.SELECTED.status

    // The editor's names for values this class keeps under its own names.
    var description: String?
        get() = fieldDescription
        set(description) {
            fieldDescription = description ?: ""
        }
    // The save body sends visible as is_mandatory and required as is_read_only.
    var isMandatory: Boolean
        get() = visible
        set(isMandatory) {
            visible = isMandatory
        }
    var isReadOnly: Boolean
        get() = required
        @JvmName("setIsReadOnly")
        set(isReadOnly) {
            required = isReadOnly
        }
    var pageIndex: Int
        get() = pageNumber
        set(pageIndex) {
            pageNumber = pageIndex
        }
    /** The field's value, kept in fieldName (value holds only a local image path). */
    var fieldValue: String?
        get() = fieldName
        set(fieldValue) {
            fieldName = fieldValue
        }
    var fieldHint: String?
        get() = hint
        set(fieldHint) {
            hint = fieldHint
        }
    var fieldInfo: String?
        get() = tooltip
        set(fieldInfo) {
            tooltip = fieldInfo
        }
    var format: String?
        get() = dateFormat
        set(format) {
            dateFormat = format
        }
    /** The field's key on the server (sent as field_id when a visible signature is saved). */
    var fieldKey: String?
        get() = signerId
        set(fieldKey) {
            signerId = fieldKey
        }
    var isModified: Boolean
        get() = dirty
        set(isModified) {
            dirty = isModified
        }
    var labelText: String?
        get() = fieldLabel
        set(labelText) {
            fieldLabel = labelText ?: ""
        }
    /** The group of fields this one is linked with. */
    var linkedData: String?
        get() = groupId
        set(linkedData) {
            groupId = linkedData
        }
    /** The choices an attachment or check box field offers. */
    val options: List<DomainAttachment>
        get() = attachments
    val isVisible: Boolean
        get() = visible
    /** The field's key in its recipient's field map (the editor's tab order). */
    val tabIndex: Int
        get() = index
    /** The value a field holds; a required field without one is marked with an asterisk. */
    val mandatoryValue: String
        get() = value

    init {
        // The status is read but not kept.
        SaveFieldStatus.SELECTED.status
        this.fieldId = fieldId
        this.fieldDescription = fieldDescription
        this.fieldType = fieldType
        this.fieldCategory = fieldCategory
        this.fieldName = fieldName
        this.height = height.toFloat()
        this.width = width.toFloat()
        this.visible = visible
        this.xValue = xValue.toFloat()
        this.signerId = signerId
        this.yValue = yValue.toFloat()
        this.pageNumber = pageNumber
        this.textProperty = textProperty
        this.fillColor = fillColor
        this.hint = hint
        this.tooltip = tooltip
        this.required = required
        this.placeholder = placeholder
        this.validation = validation
        this.hidden = hidden
        this.readOnly = readOnly
        this.errorText = null
        this.defaultValue = defaultValue
        this.rotation = rotation
        this.linkUrl = linkUrl
        this.linkTarget = linkTarget
        this.groupId = groupId
    }

    /**
     * Creates an empty field. visible is passed as false here, although the property's own initial
     * value is true. The "0" strings parse to 0f.
     */
    constructor() : this(
        signerId = null,
        fieldId = null,
        fieldDescription = "",
        fieldType = "",
        fieldCategory = "",
        fieldName = null,
        height = "0",
        width = "0",
        visible = false,
        xValue = "0",
        yValue = "0",
        pageNumber = 0,
        textProperty = null,
        fillColor = null,
        tooltip = null,
        hint = null,
        required = false,
        placeholder = null,
        validation = null,
        hidden = false,
        readOnly = false,
        defaultValue = null,
        rotation = 0.0,
        linkUrl = null,
        linkTarget = null,
        groupId = null,
    )

    companion object {
        /**
         * The editor's form: a field read from a request or template, shown on its page with its
         * value, formats, document and payment details.
         */
        operator fun invoke(
            fieldId: String?,
            fieldName: String?,
            fieldDescription: String,
            fieldType: String,
            fieldCategory: String,
            fieldValue: String,
            height: String,
            width: String,
            required: Boolean,
            xValue: String,
            yValue: String,
            pageNumber: Int,
            textProperty: DomainTextFieldProperty?,
            dateFormat: String?,
            nameFormat: String?,
            defaultValue: String?,
            readOnly: Boolean,
            documentId: String?,
            validation: DomainValidation?,
            isDraggable: Boolean = false,
            isResizable: Boolean = false,
            fieldLabel: String = "",
            amount: Double = 0.0,
            currencyCode: String? = null,
            orgId: String? = null,
            paymentFormId: String? = null,
        ): SignFieldModel = SignFieldModel(
            // In the constructor's order, as the callers fill it: the field's id is kept in signerId, its
            // name in fieldId, its value in fieldName, date format, name format, default value and
            // document in fillColor, tooltip, hint and placeholder; value stays empty.
            fieldId, fieldName, fieldDescription, fieldType, fieldCategory, fieldValue, height, width, required,
            xValue, yValue, pageNumber, textProperty, dateFormat, nameFormat, defaultValue, readOnly, documentId,
            validation, readOnly = readOnly, defaultValue = defaultValue,
        ).also {
            it.isDraggable = isDraggable
            it.isResizable = isResizable
            it.fieldLabel = fieldLabel
            it.amount = amount
            it.currencyCode = currencyCode
            it.orgId = orgId
            it.paymentFormId = paymentFormId
        }

        /**
         * The template loader's form: the same field under the names it reads, with the payment
         * owner and currency.
         */
        operator fun invoke(
            fieldId: String?,
            fieldName: String?,
            toolTip: String,
            fieldTypeName: String,
            fieldCategory: String,
            fieldValue: String?,
            height: String,
            width: String,
            isMandatory: Boolean,
            xValue: String,
            yValue: String,
            pageNumber: Int,
            textFieldProperty: DomainTextFieldProperty?,
            dateFormat: String?,
            nameFormat: String?,
            defaultValue: String?,
            isReadOnly: Boolean,
            documentId: String?,
            validationProperty: DomainValidation?,
            dateLabel: String?,
            paymentOwnerId: String? = null,
            paymentAmount: Double = 0.0,
            paymentCode: String? = null,
            paymentFormId: String? = null,
            orgId: String? = null,
        ): SignFieldModel = invoke(
            fieldId, fieldName, toolTip, fieldTypeName, fieldCategory, fieldValue.orEmpty(), height, width,
            isMandatory, xValue, yValue, pageNumber, textFieldProperty, dateFormat, nameFormat, defaultValue,
            isReadOnly, documentId, validationProperty, fieldLabel = dateLabel.orEmpty(), amount = paymentAmount,
            currencyCode = paymentCode, orgId = orgId, paymentFormId = paymentFormId,
        ).also { it.paymentOwnerId = paymentOwnerId }
    }

    /** A text field whose height grows with its text (not fixed), so its value may hold several lines. */
    val isMultiline: Boolean
        get() = textProperty?.isFixedHeight == false

    /** Stores the chosen values as the field's value, one per line; with no non-null value the value already set stays. */
    fun setSelectedValues(values: List<String?>) {
        val chosen = values.filterNotNull()
        if (chosen.isNotEmpty()) value = chosen.joinToString("\n")
        dirty = true
    }

    /** Stores the text as the field's value; null keeps the value already set. */
    fun saveFieldValues(text: String?) {
        if (text != null) value = text
        dirty = true
    }

    /**
     * Only sets the flag. Nothing in this class clears it.
     */
    fun markDirty() {
        this.dirty = true
    }
}
