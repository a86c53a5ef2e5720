package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Keep tells the Android shrinker not to remove or rename this class or its members.
 */
@Keep
data class DomainField(
    ///<summary>
    /// Field id
    ///</summary>
    val fieldId: String = "",
    
    ///<summary>
    /// Field Type id
    ///</summary>
    val fieldTypeId: String? = null,
    
    ///<summary>
    /// Field name
    ///</summary>
    val fieldName: String? = null,
    
    ///<summary>
    /// Field type name to specify the type of the field like signature, textfield.
    ///</summary>
    val fieldTypeName: String? = null,
    
    ///<summary>
    /// Field category
    ///</summary>
    val fieldCategory: String? = null,
    
    ///<summary>
    /// label to be displayed on the field.
    ///</summary>
    val fieldLabel: String = "",
    
    ///<summary>
    /// Document id to which the field belongs
    ///</summary>
    val documentId: String? = null,
    
    ///<summary>
    /// Specifies the recipient id if the field belongs to a particular recipient
    ///</summary>
    val actionId: String? = null,
    
    ///<summary>
    /// True if the field is mandatory and False if the field is optional.
    ///</summary>
    val isMandatory: Boolean = false,
    
    ///<summary>
    /// Specifies the page number in which the field is to be dropped
    ///</summary>
    val pageNumber: Int = 0,
    
    ///<summary>
    /// Specifies the x value of the field
    ///</summary>
    val xValue: Double = 0.0,
    
    ///<summary>
    /// Specifies the y value of the field
    ///</summary>
    val yValue: Double = 0.0,
    
    ///<summary>
    /// Specifies the x-coordinate of the field
    ///</summary>
    val xCoordinate: Double = 0.0,
    
    ///<summary>
    /// Specifies the y-coordinate of the field
    ///</summary>
    val yCoordinate: Double = 0.0,
    
    ///<summary>
    /// Specifies the width of the field
    ///</summary>
    val width: Double = 0.0,
    
    ///<summary>
    /// Specifies the height of the field
    ///</summary>
    val height: Double = 0.0,
    
    ///<summary>
    /// Specifies the absolute width of the field
    ///</summary>
    val absoluteWidth: Double = 0.0,
    
    ///<summary>
    /// Specifies the absolute height of the field
    ///</summary>
    val absoluteHeight: Double = 0.0,
    
    val descriptionToolTip: String? = null,
    
    ///<summary>
    /// Specifies the default value for the field if any present.
    ///</summary>
    var defaultValue: String = "",
    
    ///<summary>
    /// True if the field is fixed and cannot be entered by any recipient and false if the recipient to whom the field is assigned can enter the value for the field.
    ///</summary>
    var isReadOnly: Boolean = false,
    
    ///<summary>
    /// Value entered for the field by the recipient.
    ///</summary>
    var fieldValue: String = "",
    
    ///<summary>
    /// Date format of the date field
    ///</summary>
    var dateFormat: String = "",
    
    ///<summary>
    /// Format of the Name field
    ///</summary>
    var nameFormat: String? = null,
    
    ///<summary>
    /// Amount field specifies the amount to be paid as invoice.
    ///</summary>
    var amount: Double = 0.0,
    
    ///<summary>
    /// Payment form id to indicate the id of the payment form
    ///</summary>
    var paymentFormId: String? = null,
    
    ///<summary>
    /// Payment form owner id to indicate the id of the owner of the payment form.
    ///</summary>
    var paymentOwnerId: String? = null,
    
    ///<summary>
    /// Specifies if the invoice has been paid
    ///</summary>
    var isPaid: Boolean = false,
    
    ///<summary>
    /// Represents the drag option for the field.
    ///</summary>
    var isDraggable: Boolean = false,
    
    ///<summary>
    /// Represents the resize option for the field.
    ///</summary>
    var isResizable: Boolean = false,
    
    ///<summary>
    /// Used to specify the properties of a textfield
    ///</summary>
    val textFieldProperty: DomainTextFieldProperty? = null,
    
    ///<summary>
    /// Represents the values to be specified in a dropdown
    ///</summary>
    var dropdownValues: List<DomainDropDownValue> = emptyList(),
    
    ///<summary>
    /// Sub fields associated to this field.
    ///</summary>
    val subFields: List<DomainSubField> = emptyList(),
    
    ///<summary>
    /// Validation applied to the field.
    ///</summary>
    val validation: DomainValidation? = null,
    
    val reason: String?,
    
    var currencyCode: String? = null,
    
    var orgId: String? = null,
    
    ///<summary>
    /// Visibility criteria of this field.
    ///</summary>
    val visibilityCriteria: DomainVisibilityCriteria?,

) {

    // reason, currencyCode, orgId and visibilityCriteria are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any other class fail here, which allows the cast below.
        if (javaClass != other?.javaClass) return false
        other as DomainField
        if (fieldId != other.fieldId) return false
        if (fieldTypeId != other.fieldTypeId) return false
        if (fieldName != other.fieldName) return false
        if (fieldTypeName != other.fieldTypeName) return false
        if (fieldCategory != other.fieldCategory) return false
        if (fieldLabel != other.fieldLabel) return false
        if (documentId != other.documentId) return false
        if (actionId != other.actionId) return false
        if (isMandatory != other.isMandatory) return false
        if (pageNumber != other.pageNumber) return false
        // Double != compares numeric values, so a NaN in any of these coordinates makes two
        // separate instances unequal. Only the identity check above returns true for them.
        if (xValue != other.xValue) return false
        if (yValue != other.yValue) return false
        if (xCoordinate != other.xCoordinate) return false
        if (yCoordinate != other.yCoordinate) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (absoluteWidth != other.absoluteWidth) return false
        if (absoluteHeight != other.absoluteHeight) return false
        if (descriptionToolTip != other.descriptionToolTip) return false
        if (defaultValue != other.defaultValue) return false
        if (isReadOnly != other.isReadOnly) return false
        if (fieldValue != other.fieldValue) return false
        if (dateFormat != other.dateFormat) return false
        if (nameFormat != other.nameFormat) return false
        if (amount != other.amount) return false
        if (paymentFormId != other.paymentFormId) return false
        if (paymentOwnerId != other.paymentOwnerId) return false
        if (isPaid != other.isPaid) return false
        if (isDraggable != other.isDraggable) return false
        if (isResizable != other.isResizable) return false
        if (textFieldProperty != other.textFieldProperty) return false
        // List equality is element by element and in order, so the same dropdown values in a
        // different order make the fields unequal.
        if (dropdownValues != other.dropdownValues) return false
        if (subFields != other.subFields) return false
        // == on the nullable validation is true when both are null.
        return validation == other.validation
    }

    /**
     * Every property compared in equals must also be mixed in here, in any order, or two equal
     * fields could hash differently. Several of them are var (defaultValue, fieldValue,
     * isReadOnly, dropdownValues and more), so changing one after the instance is stored in a
     * HashSet or used as a HashMap key changes its hash, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        // fieldId is never null and defaults to "", so the seed is 0 when no id is set.
        var result = fieldId.hashCode()
        // A null contributes 0, the same as an empty string, so null and "" collide here; equals
        // still tells them apart.
        result = 31 * result + (fieldTypeId?.hashCode() ?: 0)
        result = 31 * result + (fieldName?.hashCode() ?: 0)
        result = 31 * result + (fieldTypeName?.hashCode() ?: 0)
        result = 31 * result + (fieldCategory?.hashCode() ?: 0)
        result = 31 * result + fieldLabel.hashCode()
        result = 31 * result + (documentId?.hashCode() ?: 0)
        result = 31 * result + (actionId?.hashCode() ?: 0)
        // Boolean hashes are 1231 for true and 1237 for false, so each flag always changes the
        // result.
        result = 31 * result + isMandatory.hashCode()
        // An Int is its own hash, so pageNumber is added directly.
        result = 31 * result + pageNumber
        result = 31 * result + xValue.hashCode()
        result = 31 * result + yValue.hashCode()
        result = 31 * result + xCoordinate.hashCode()
        result = 31 * result + yCoordinate.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + absoluteWidth.hashCode()
        result = 31 * result + absoluteHeight.hashCode()
        result = 31 * result + (descriptionToolTip?.hashCode() ?: 0)
        result = 31 * result + defaultValue.hashCode()
        result = 31 * result + isReadOnly.hashCode()
        result = 31 * result + fieldValue.hashCode()
        result = 31 * result + dateFormat.hashCode()
        result = 31 * result + (nameFormat?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (paymentFormId?.hashCode() ?: 0)
        result = 31 * result + (paymentOwnerId?.hashCode() ?: 0)
        result = 31 * result + isPaid.hashCode()
        result = 31 * result + isDraggable.hashCode()
        result = 31 * result + isResizable.hashCode()
        result = 31 * result + (textFieldProperty?.hashCode() ?: 0)
        result = 31 * result + dropdownValues.hashCode()
        result = 31 * result + subFields.hashCode()
        result = 31 * result + (validation?.hashCode() ?: 0)
        // Multiplying by 31 overflows Int and wraps around silently. Only consistency with equals
        // matters here, not the range.
        return result
    }
}
