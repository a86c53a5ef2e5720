/*
 * Holds the editing state of one sign field and turns it into SDK request objects. LiveData values
 * carry what the UI observes, such as the regex, error text, font family and maximum length, while
 * plain vars keep selections, flags and size limits. createTextFieldProperty and createValidation
 * read that state to build a DomainTextFieldProperty and a DomainValidation. isValidValue tests a
 * default value against the selected rule. Several properties are delegated aliases, so writing
 * either name changes one shared backing value.
 */
package app.signing

import android.content.res.Resources
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.convertToScaledUnits
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.matchesRegex
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.util.SignUtils2
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import sign.field.model.SignFieldModel

class FieldEditViewModel : ViewModel() {

    /**
     * The shared SignUtils2 instance supplies the checkout organizations, the field model read
     * into config at construction, and the error strings used by createValidation.
     */
    private val apiHelper = SignUtils2.getInstance()
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    // ── Network state ──
    val networkState = MutableLiveData<NetworkState>()

    // ── Font list ──
    companion object {
        fun getFontList(resources: Resources): List<String> =
            resources.getStringArray(R.array.fonts).toList()
    }

    // ── Checkout organizations ──
    var organizations: ArrayList<DomainCheckoutOrganizations> = arrayListOf()

    /**
     * If the helper has no organizations, the empty default list is kept.
     */
    init {
        val orgs = apiHelper.organizations
        if (orgs != null) organizations = orgs
    }

    // ── Persistent values ──
    var selectedIndex: Int = -1
    /**
     * These selection markers start at -1, which is no valid list position, until the UI picks an
     * item.
     */
    var selectedId: Int = -1
    var selectedPosition: Int = -1
    var selectedOrgIndex: Int = -1
    var selectedFormIndex: Int = -1
    var pageSize: Int = 1000
    var fieldIndex: Int = 0
    var fieldCount: Int = 0

    // ── Property flags ──
    var isBold: Boolean = false
    var italic: Boolean = false
    var defaultWidth: Float = 66f
    var fieldWidth: Float = 0f
    var fieldHeight: Float = 0f

    // ── Config limits ──
    val config: SignFieldModel = apiHelper.apiHelper!!
    /**
     * Both limits start at 0, and createTextFieldProperty passes them unchanged to
     * convertToScaledUnits together with fontSize.
     */
    var minFontSize = 0
    var maxFontSize = 0
    val baseFontSize = 12f
    var fontSize = 12f

    // ── Editable field states ──
    val regexType = MutableLiveData<String>()
    val customRegex = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val fieldType = MutableLiveData<String>()
    val formulaText = MutableLiveData<String>()
    val fontFamily = MutableLiveData<String>()
    // The chosen date pattern (DATE_FORMAT / CUSTOM_DATE_FORMAT lists).
    val fontName = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val maxFieldLength = MutableLiveData<Int>()
    /**
     * createTextFieldProperty strips the first character, so the default "#000000" is sent as
     * "000000". An empty string would make substring(1) throw.
     */
    var fontColor: String = "#000000"
    var placeholder: String? = null
    val hintText = MutableLiveData<String>()
    val emailLabel = MutableLiveData<String>()
    val addressLabel = MutableLiveData<String>()
    var hostValue: String = ""

    // ── Editable non-numeric fields ──
    var typeIndex = 0
    // Index of the chosen font tab in ZSSDKFontStyle order (0..6).
    var sortOrder = 0
    var drop = -1
    val dropDownItems: ArrayList<DomainDropDownValue> = arrayListOf()
    var dropDownValues: List<DomainDropDownValue> = arrayListOf()
    var tooltip: String = ""

    // ── Checkbox fields ──
    val subFields: ArrayList<DomainSubField> = arrayListOf()

    // ── Text field property builder ──
    fun createTextFieldProperty(resources: Resources, type: String?, bold: Boolean, italic: Boolean, readOnly: Boolean, fixedWidth: Boolean, fixedHeight: Boolean, maxFieldLength: Int): DomainTextFieldProperty {
        val textFieldProperty = DomainTextFieldProperty()
        // Checkbox fields get only the read-only flag. Their font, size, colour and length
        // properties keep the DomainTextFieldProperty defaults.
        if (type != "Checkbox") {
            textFieldProperty.font = fontFamily.value
            val size = resources.convertToScaledUnits(fontSize.toDouble(), minFontSize, maxFontSize)
            textFieldProperty.fontSize = size.toFloat()
            textFieldProperty.fontColor = fontColor.substring(1)
            // Bold and italic come from the parameters, not from the isBold and italic fields of
            // this class.
            textFieldProperty.isBold = bold
            textFieldProperty.isItalic = italic
            textFieldProperty.isFixedWidth = fixedWidth
            textFieldProperty.isFixedHeight = fixedHeight
            textFieldProperty.maxFieldLength = maxFieldLength
        }
        textFieldProperty.isReadOnly = readOnly
        return textFieldProperty
    }

// ── Validation ──
    @Throws(ZSSDKFailureException::class)
    fun createValidation(validationType: String): DomainValidation {
        // Only CUSTOM carries a pattern and a message. Any other type gets null for both, so
        // errorMessage is not sent.
        if (validationType == "CUSTOM") {
            // A null or empty pattern fails with code 19 before any compile is attempted.
            if (customRegex.value.isNullOrEmpty()) {
                throw ZSSDKFailureException(19, apiHelper.getResourceString(R.string.zs_custom_regex_error))
            }
            // Compiling only checks the syntax, and the result is discarded. For example, "[a-z"
            // throws PatternSyntaxException and is reported as code 20.
            try {
                Pattern.compile(customRegex.value!!)
            } catch (ex: PatternSyntaxException) {
                throw ZSSDKFailureException(20, apiHelper.getResourceString(R.string.zs_invalid_regex))
            }
            return DomainValidation(validationType, customRegex.value, errorMessage.value)
        }
        return DomainValidation(validationType, null, null)
    }

    // ── Max length setter ──
    fun setMaxFieldLength(length: Int) {
        maxFieldLength.value = length
    }

    // ── Non-numeric flags ──
    var readOnlyFlag: Boolean = false
    var isRequire: Boolean = false

    // The field editor's listeners' names: the edited field (config), its flags and the next radio option's number.
    val validationConfig: SignFieldModel? get() = config
    /**
     * Both getters return config, which is taken with !! at construction. Creating this view model
     * therefore throws if the helper has no field model.
     */
    val fieldInfo: SignFieldModel? get() = config
    /**
     * Delegating to a property reference means required reads and writes isRequire directly. In
     * the same way, tabIndex uses fieldIndex, so neither alias keeps its own value.
     */
    var required: Boolean by this::isRequire
    val isRequired: Boolean get() = isRequire
    /**
     * Both getters are the inverse of readOnlyFlag, so there is no separate editable state to keep
     * in sync.
     */
    val editable: Boolean get() = !readOnlyFlag
    val isEditable: Boolean get() = !readOnlyFlag
    var tabIndex: Int by this::fieldIndex
    /** The font-size stepper's upper limit, in the stepper's size units: the editor's largest text size (maxTextSizeRatio). */
    val fontSizeIncrementLimit: Float = 99.0f

// ── Type name by index ──
    fun getTypeName(resources: Resources): String {
        val names = resources.getStringArray(R.array.field_validation_type).toList()
        // typeIndex must be below the array's size, or the lookup throws
        // IndexOutOfBoundsException.
        return names[typeIndex]
    }

    fun isValidValue(context: Context, defaultValue: String): Boolean {
        val matches: Boolean
        // Position 4 is treated as the custom rule and is tested against customRegex, with a null
        // pattern read as an empty string.
        if (typeIndex == 4) {
            matches = matchesRegex(defaultValue, customRegex.value.getOrDefault(""))
        } else {
            val type = regexType.value.getOrDefault("")
            // Maps the selected validation type label to its TextValidationType position.
            val index = when (type) {
                // The five labels are read from string resources on every call, and the first
                // equal one wins. A label that equals none of them takes position 0.
                context.getString(2131954044) -> 0
                context.getString(2131954041) -> 1
                context.getString(2131954045) -> 2
                context.getString(2131954039) -> 3
                context.getString(2131954042) -> 4
                else -> 0
            }
            // TextValidationType.entries needs at least five members for the positions above.
            matches = matchesRegex(defaultValue, TextValidationType.entries[index].getRegex())
        }
        return matches
    }

    // rd: members DefaultOptionClickListener uses
    /** Position of the drop-down option last made (or unmade) default. */
    var dropDownIndex: Int by this::drop
}
