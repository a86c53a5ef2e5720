/*
 * Maps numeric field-type ids to type names, localized labels and icon resources, and builds
 * editor field models, recipient avatars and display names from them. createFieldModel ties the
 * tables together: the id goes to getFieldTypeName2, that name picks an icon through
 * getFieldTypeResources and a server type from the given list, and getFieldTypeLabel supplies the
 * label. getFieldTypeCode turns names back into ids, and toJson serializes text-field properties
 * into an org.json string.
 */
package app.cache.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import sign.ui.chips.AvatarColorUtil
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getInitials
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.util.SignUtils2
import app.ui.listeners.TextCircleDrawable
import sign.field.model.SignFieldModel
import org.json.JSONObject

internal object FieldTypeUtils {
    @JvmStatic
    fun createFieldModel(fieldTypeId: Int, domainFieldTypes: List<DomainFieldType>?): DomainFieldModel {
        // Yields null when the type name has no entry in getFieldTypeResources. The icon then falls
        // back to -1 below.
        val typeLabelResource = getFieldTypeResources(getFieldTypeName2(fieldTypeId))
        // Takes the first server type whose name matches; with a null list or no match, the id and
        // category get a default of "" from getOrDefault.
        val fieldModel = domainFieldTypes?.filter { it.fieldTypeName == getFieldTypeName2(fieldTypeId) }?.firstOrNull()
        return DomainFieldModel(
            fieldModel?.fieldTypeId.getOrDefault(""),
            fieldModel?.fieldCategory.getOrDefault(""),
            false,
            getFieldTypeName2(fieldTypeId),
            getFieldTypeLabel(fieldTypeId),
            fieldTypeId,
            typeLabelResource?.second.nonZeroIntOrDefault(-1)
        )
    }

    /**
     * Returns the pair (type code, drawable) for a type name. For example, "Date" gives 8 with the
     * calendar icon. getFieldTypeCode has no "CustomDate" entry, so that name gives 9 here but -1
     * there.
     */
    fun getFieldTypeResources(fieldType: String): Pair<Int, Int>? {
        return when (fieldType) {
            "Checkbox" -> Pair(12, R.drawable.sign_uikit_ic_check_box)
            "Checkout" -> Pair(15, R.drawable.sign_uikit_ic_stripe_checkout)
            "Dropdown" -> Pair(13, R.drawable.sign_uikit_ic_field_dropdown)
            "Radiogroup" -> Pair(14, R.drawable.sign_uikit_ic_radio_button)
            "Image" -> Pair(4, R.drawable.sign_uikit_ic_images)
            "Initial" -> Pair(2, R.drawable.sign_uikit_ic_signature)
            "Signature" -> Pair(1, R.drawable.sign_uikit_ic_brush)
            "Stamp" -> Pair(3, R.drawable.sign_uikit_ic_stamp)
            "Date" -> Pair(8, R.drawable.sign_uikit_ic_calender)
            "CustomDate" -> Pair(9, R.drawable.sign_uikit_ic_calender_date)
            "Textfield" -> Pair(10, R.drawable.sign_uikit_ic_textbox)
            "Name" -> Pair(6, R.drawable.sign_uikit_ic_name)
            "Email" -> Pair(7, R.drawable.sign_uikit_ic_mail)
            "Company" -> Pair(5, R.drawable.sign_uikit_ic_dial)
            "Jobtitle" -> Pair(11, R.drawable.sign_uikit_ic_user)
            "Attachment" -> Pair(16, R.drawable.sign_uikit_ic_attachment)
            else -> null
        }
    }

    @JvmStatic
    fun Context.createAvatarDrawable(name: String): Pair<TextCircleDrawable, Int> {
        val tvInitials = name.getInitials()
        // The colour is picked from the initials alone, so two names with the same initials get
        // the same input.
        val colorCode = AvatarColorUtil.instance.getColorCode(tvInitials)
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 16f.dpToPx()
            color = Color.WHITE
        }

        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // White text on a white circle would not show, so the fill becomes gray, darker in
            // night mode. The returned colour code stays the original value.
            color = if (colorCode == Color.WHITE) {
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> Color.GRAY
                    else -> Color.LTGRAY
                }
            } else colorCode
        }
        return Pair(TextCircleDrawable(textPaint, tvInitials, circlePaint), colorCode)
    }


    @JvmStatic
    fun getRecipientDisplayName(recipient: RecipientInfo, allowEmail: Boolean): String? {
        // For role 2, a non-empty role label comes first, then a non-empty name, then the email.
        // Without allowEmail, the name is returned as is, even when empty.
        return if (recipient.role == 2) {
            if (allowEmail) {
                if (recipient.recipientRole.isNullOrEmpty().not()) recipient.recipientRole
                else if (recipient.recipientName.isNullOrEmpty().not()) recipient.recipientName
                else recipient.email
            } else recipient.recipientName
        } else {
            // For any other role the recipient name is never used: a missing or empty role label
            // falls back to the email.
            if (recipient.recipientRole.isNullOrEmpty()) recipient.email else recipient.recipientRole
        }
    }

    /**
     * A field counts as filled when it is an Attachment with attachments, or when fieldName or
     * hint is non-empty and not the literal "false". && binds tighter than ||, so each clause
     * stands alone. A null field is unfilled.
     */
    fun isFieldFilled(field: SignFieldModel?): Boolean {
        return field?.run {
            (fieldType == "Attachment" && attachments.isNotEmpty())
                    || fieldName.isNullOrEmpty().not() && fieldName != "false"
                    || hint.isNullOrEmpty().not() && hint != "false"
        } ?: false
    }

    /**
     * Reads resources through the SignUtils2 application context. Ids outside 1 to 16 give "", so
     * an unknown id ends up with an empty label in createFieldModel.
     */
    fun getFieldTypeLabel(fieldTypeId: Int): String {
        val resources =
            SignUtils2.getInstance().applicationContext.resources

        return when (fieldTypeId) {
            1 -> resources.getString(R.string.sign_signature)
            2 -> resources.getString(R.string.sign_initial)
            3 -> resources.getString(R.string.sign_stamp)
            4 -> resources.getString(R.string.sign_image)
            5 -> resources.getString(R.string.sign_company)
            6 -> resources.getString(R.string.sign_name)
            7 -> resources.getString(R.string.sign_email)
            8 -> resources.getString(R.string.sign_date)
            9 -> resources.getString(R.string.sign_date_)
            10 -> resources.getString(R.string.sign_text)
            11 -> resources.getString(R.string.sign_job_title)
            12 -> resources.getString(R.string.sign_checkbox)
            13 -> resources.getString(R.string.sign_drop_down)
            14 -> resources.getString(R.string.sign_radio_button)
            15 -> resources.getString(R.string.sign_payment)
            16 -> resources.getString(R.string.sign_attachment_name)
            else -> ""
        }
    }


    /**
     * Reverses getFieldTypeName2 for the known names. The block bodies that use return give the
     * same result as the plain branches, and unmatched names give -1.
     */
    internal fun getFieldTypeCode(fieldType: String): Int {
        return when (fieldType) {
            "Checkbox" -> 12
            "Checkout" -> 15
            "Dropdown" -> 13
            "Radiogroup" -> 14
            "Image" -> 4
            "Initial" -> 2
            "Signature" -> 1
            "Stamp" -> 3
            "Date" -> 8
            "Textfield" -> {
                return 10;
            }

            "Name" -> {
                return 6;
            }

            "Email" -> {
                return 7;
            }

            "Company" -> {
                return 5;
            }

            "Jobtitle" -> {
                return 11;
            }

            "Attachment" -> 16

            else -> -1
        }
    }

    /**
     * Every id other than 2 to 16, including 1, 0 and negatives, maps to "Signature". For example,
     * id 99 yields the name "Signature" and the brush icon, but an empty label, and the model
     * keeps 99 as its id.
     */
    fun getFieldTypeName2(fieldTypeId: Int): String {
        return when (fieldTypeId) {
            2 -> "Initial"
            3 -> "Stamp"
            4 -> "Image"
            5 -> "Company"
            6 -> "Name"
            7 -> "Email"
            8 -> "Date"
            9 -> "CustomDate"
            10 -> "Textfield"
            11 -> "Jobtitle"
            12 -> "Checkbox"
            13 -> "Dropdown"
            14 -> "Radiogroup"
            15 -> "Checkout"
            16 -> "Attachment"
            else -> "Signature"
        }
    }

    /**
     * A null param gives "{}". A null property is left out, because org.json removes a key when
     * put with null.
     */
    fun toJson(param: DomainTextFieldProperty?): String {
        return JSONObject().apply {
            if (param != null) {
                put("field_name", param.fieldName)
                put("field_type", param.fieldType)
                put("font", param.font)
                put("font_color", param.fontColor)
                put("font_size", param.fontSize.toFloat())
                put("is_bold", param.isBold)
                put("is_read_only", param.isReadOnly)
                put("is_italic", param.isItalic)
                put("is_fixed_width", param.isFixedWidth)
                put("is_fixed_height", param.isFixedHeight)
                put("max_field_length", param.maxFieldLength)
            }
        }.toString()
    }

    // rd: members RecipientsAdapter and RecipientRowAdapter use
    /** [createAvatarDrawable] for callers outside a Context receiver. */
    @JvmName("createAvatarDrawableFor")
    fun createAvatarDrawable(context: Context, name: String): Pair<TextCircleDrawable, Int> = context.createAvatarDrawable(name)



    /** [createFieldModel] with the type list first. */
    @JvmStatic
    fun createFieldModel(fieldTypes: List<DomainFieldType>?, typeId: Int): DomainFieldModel =
        createFieldModel(typeId, fieldTypes)
}
