/*
 * Holds one field record exactly as it arrives in, or leaves as, a JSON network payload. Gson
 * matches each snake_case key to a Kotlin property through @SerializedName, and nested objects go
 * into their own network types: the text property, dropdown values, sub-fields, validation and
 * visibility criteria. The class has no logic of its own. Its properties cover the field's
 * identity, its owning document and action, its page position and size, its value and formats, its
 * payment details, and its editing flags.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkField(
	@SerializedName("field_id") @Expose val fieldId: String? = null,
	@SerializedName("field_type_id") @Expose val fieldTypeId: String? = null,
	@SerializedName("field_name") @Expose val fieldName: String? = null,
	@SerializedName("field_type_name") @Expose val fieldTypeName: String? = null,
	@SerializedName("field_category") @Expose val fieldCategory: String? = null,
	@SerializedName("field_label") @Expose val fieldLabel: String? = null,
	@SerializedName("document_id") @Expose val documentId: String? = null,
	@SerializedName("action_id") @Expose val actionId: String? = null,
	@SerializedName("is_mandatory") @Expose val isMandatory: Boolean = false,
	@SerializedName("page_no") @Expose val pageNumber: Int = 0,
	@SerializedName("x_value") @Expose val xValue: Double = 0.0,
	@SerializedName("y_value") @Expose val yValue: Double = 0.0,
	@SerializedName("x_coord") @Expose val xCoordinate: Double = 0.0,
	@SerializedName("y_coord") @Expose val yCoordinate: Double = 0.0,
	@SerializedName("width") @Expose val width: Double = 0.0,
	@SerializedName("height") @Expose val height: Double = 0.0,
	@SerializedName("abs_width") @Expose val absoluteWidth: Double = 0.0,
	@SerializedName("abs_height") @Expose val absoluteHeight: Double = 0.0,
	@SerializedName("description_tooltip") @Expose val descriptionToolTip: String? = null,
	@SerializedName("default_value") @Expose val defaultValue: String? = null,
	@SerializedName("is_read_only") @Expose val isReadOnly: Boolean = false,
	@SerializedName("field_value") @Expose val fieldValue: String? = null,
	@SerializedName("date_format") @Expose val dateFormat: String? = null,
	@SerializedName("name_format") @Expose val nameFormat: String? = null,
	@SerializedName("amount") @Expose val amount: Double = 0.0,
	@SerializedName("form_id") @Expose val paymentFormId: String? = null,
	@SerializedName("payment_owner_id") @Expose val paymentOwnerId: String? = null,
	@SerializedName("currency_code") @Expose val currencyCode: String? = null,
	@SerializedName("org_id") @Expose val orgId: String? = null,
	@SerializedName("is_paid") @Expose val isPaid: Boolean = false,
	@SerializedName("is_draggable") @Expose val isDraggable: Boolean = false,
	@SerializedName("is_resizable") @Expose val isResizable: Boolean = false,
	@SerializedName("text_property") @Expose val textFieldProperty: NetworkTextFieldProperty? = null,
	@SerializedName("dropdown_values") @Expose val dropdownValues: List<NetworkDropDownValue> = emptyList(),
	@SerializedName("sub_fields") @Expose val subFields: List<NetWorkSubField> = emptyList(),
	@SerializedName("validation") @Expose val validation: NetworkValidation? = null,
	@SerializedName("reason") @Expose val reason: String? = null,
	@SerializedName("visibility_criteria") @Expose var visibilityCriteria : NetworkVisibilityCriteria? = null
)
