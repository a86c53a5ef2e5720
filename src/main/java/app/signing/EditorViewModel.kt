package app.signing

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import credential.CredentialEvents
import app.signing2.SignRepository
import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.database.toDomainUserSettings
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PaymentFieldDetails
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.VerificationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.extension.nullIfBlank
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.datatransferobject.postparam.SignDataPostParamProvider
import com.zoho.sign.sdk.network.domainmodel.DomainAction
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import sign.field.model.SignFieldModel
import viewmodel.ViewModelType
import java.io.File
import java.util.TreeMap

/**
 * ViewModel for the field placement / signing editor.
 */
class EditorViewModel : ViewModel() {

    val signUtils = SignUtils2.getInstance()
    val signRepository: SignRepository = ZSSDK.getInstance().getZSSDKRepository()
    var cloudProviders: List<DomainCloudProvider> = emptyList()
    /**
     * Index 0 holds x and index 1 holds y, both in pixels, written by the placement methods. The
     * array is shared and reused, so a failed search leaves the last stored values.
     */
    val subFieldPosition = arrayOfNulls<Float>(2)
    var editorDelegate: EditorDelegate? = null
    val credentialEvents = OneShotLiveData<CredentialEvents.CredentialResult>()

    //Request
    var documentDetails: DomainDocumentDetails? = null
    var templateDetails: DomainTemplateDetails? = null
    var currentUser: DomainUser? = null
    var signatureName: String? = null
    var isVisibleSignForced: Boolean = false
    var isSignReasonForced: Boolean = false
    var isEditMode: Boolean = false
    var visibleSignatureBitmap: Bitmap? = null
    var visibleInitialBitmap: Bitmap? = null
    var signatureBitmap: Bitmap? = null
    var initialBitmap: Bitmap? = null
    var stampBitmap: Bitmap? = null

    var signatureAspectRatio: Float = 0.0f
    var initialAspectRatio: Float = 0.0f
    var stampAspectRatio: Float = 0.0f
    val minTextSizeRatio: Float = 8.0f
    val maxTextSizeRatio: Float = 99.0f

    var stickyWidth: Int = 66

    var selectedCloudProvider: DomainCloudProvider? = null
    val attachmentList = ArrayList<DomainAttachment>()

    var recipientList: List<RecipientInfo> = emptyList()

    val fieldStateMap: LinkedHashMap<Any?, Any?> = linkedMapOf()

    var isFieldEditing: Boolean = false

    var requestId: String? = null
    var templateId: String? = null
    var editorType: String? = null
    var editorMode: String? = null
    var imageSubFolder: String? = null

    var spaceKey: String? = null
    var isWebFormFlow: Boolean = false
    var isHostedSigning: Boolean = false
    var isApproverSelectionNeeded: Boolean = false
    var isManageDraftGiveSign: Boolean = false

    var currentRecipientIndex: Int = 0
    var isAttachmentsEnabled: Boolean = false
    var fieldCounter: Int = 0
    var pageWidth: Int = 0
    var pageHeight: Int = 0

    /**
     * Only Dropdown, CustomDate, Textfield and Checkbox are counted, plus Image in
     * buildRecipientInfos. Counts are never reset here, so repeated loads add up.
     */
    val fieldTypeCounts: LinkedHashMap<String, Int> = linkedMapOf()

    var selectedRecipientIndex: Int by this::currentRecipientIndex
    var selectedFieldType: String = ""
    var currentPage: Int = 0
    var totalPageCount: Int = 0
    var isSignerListChanged: Boolean = false
    var isFieldListChanged: Boolean = false
    var isTemplateEdited: Boolean = false
    var useImageSubFolder: Boolean = false
    var firstVisiblePage: Int = 0
    var lastVisiblePage: Int = 0
    var scrollOffsetX: Int = 0
    var scrollOffsetY: Int = 0
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var selectedFont: String = ""
    var mergeInfoJson: String = ""
    var viewportWidth: Int = 0
    var viewportHeight: Int = 0
    var selectedNameFormat: String = ""
    var signerName: String = ""
    var isFieldCopied: Boolean = false
    var isFieldPasted: Boolean = false
    var currentTextProperty: DomainTextFieldProperty? = null
    var isTextPropertyChanged: Boolean = false
    var isReassignAllowed: Boolean = false
    var selectedFontColor: String = ""
    var signerEmail: String = ""
    var signingReason: String = ""
    var requestName: String = ""
    val defaultFieldValue: String = ""
    val defaultFieldLabel: String = ""
    var selectedDateFormat: String = ""
    var locationName: String = ""
    var selectedDocumentIndex: Int = -1
    var isDeclineAllowed: Boolean = false
    var isLastRecipient: Boolean = false
    var isKeyboardShown: Boolean = false

    var isDelegateAllowed: Boolean = false

    var hasRecipientWithoutEmail: Boolean = false

    var allRecipientsHaveFields: Boolean = false

    var isPreviewMode: Boolean = false

    var isAutoFillEnabled: Boolean = false

    var isDocumentChanged: Boolean = false

    var lastClickedFieldId: Int = -1

    var isSubmitInProgress: Boolean = false

    var isOfflineMode: Boolean = false

    var documentPageCounts: LinkedHashMap<String, Int> = linkedMapOf()

    var selectedFieldIndex: Int = 0

    var isPagesLoaded: Boolean = false
    var isFieldsLoaded: Boolean = false
    var isSaveInProgress: Boolean = false
    var isCommentsEnabled: Boolean = false
    var isZoomEnabled: Boolean = false
    var isScrollLocked: Boolean = false
    var selectedSubFieldId: Int = 0
    var isPageRendered: Boolean = false
    var isSequentialSigning: Boolean = false

    val documentPages: ArrayList<DocumentPageModel> = ArrayList()

    val paymentFieldDetails: PaymentFieldDetails = PaymentFieldDetails()

    var hasCheckoutForms: Boolean = false

    var pagePositionsByDocument: HashMap<String, ArrayList<PagePositionModel>> = hashMapOf()
    var pagePositions: ArrayList<PagePositionModel> = ArrayList()

    var currentFields: MutableMap<Int, SignFieldModel?> = linkedMapOf()
    val signParams: LinkedHashMap<String, String> = linkedMapOf()

    val pageFieldJson: TreeMap<Int, JSONObject> = TreeMap()

    val fieldValueMap: LinkedHashMap<Any?, Any?> = linkedMapOf()
    var selectedPages: ArrayList<Int> = ArrayList()
    var fieldRowCounts: ArrayList<FieldRowCount> = ArrayList()

    val fieldTypes = MutableLiveData<List<DomainFieldType>>()
    val checkoutOrganizations = ArrayList<DomainCheckoutOrganizations>()
    val selectedFieldCount = MutableLiveData<Int>()

    val networkState: OneShotLiveData<NetworkState> = OneShotLiveData()

    var editingFieldIndex: Int = -1
    /** Index of the field being edited on the page; -1 while none is selected. */
    var selectedFieldId: Int = -1
    /** Field-type row picked last in the fields list; -1 when none. */
    var lastSelectedRow: Int = -1
    var isLoading: Boolean = false
    var isInitialSigned: Boolean = false
    /**
     * Seeded with false so observers start from a known state.
     */
    val progressState = OneShotLiveData<Boolean>().apply { postValue(false) }

    /** The launch extras the editor copies on first creation ("action_id" is the signer's action: same as signerRole). */
    var actionId: String? by this::signerRole
    /** The signer's action id in the request, from its details. */
    var signerRole: String? = null
    var accessCode: String? = null
    var signerVersionId: String? = null
    var hasToSign: Boolean = false
    var isSelfSign: Boolean = false
    var isHost: Boolean = false
    var isFromTemplate: Boolean = false
    var isNewRequest: Boolean = false
    var isRequestCreated: Boolean = false
    var showWidgets: Boolean = false
    var isForReviewAndAccept: Boolean = false
    var isFromSms: Boolean = false
    var recipientName: String = ""
    var recipientEmail: String = ""
    var isOfflineSigned: Boolean = false
    var isAvailableOffline: Boolean = false
    var isOfflineSigningPermitted: Boolean = false
    /** The signed-in user's (or a host's recipient) name and email. */
    var userName: String = ""
    var userEmail: String = ""
    /** Received, sent or template, picked by the editor from the extras. */
    var supportViewModelType: ViewModelType = ViewModelType.RECEIVED

    /** Editor state the activity and its handlers keep between calls. */
    var activeFieldViewId: Int = View.NO_ID
    var activeTextProperty: DomainTextFieldProperty? = null
    var dateFieldVisible: Boolean = false
    var fieldIds: ArrayList<Int> = ArrayList()
    /** The pager's width and height, measured once it is laid out. */
    var fieldRowIndex: Int = 0
    var recipientRowIndex: Int = 0
    var hasCheckoutField: Boolean = false
    var selfAspectRatio: Float = 0.0f
    var initialsAspectRatio: Float = 0.0f
    var isCheckoutOnly: Boolean = false
    var isCheckoutRequired: Boolean = false
    var isDeleteAllowed: Boolean = false
    /** Page index whose field may be resized; -1 when none. */
    var isFieldResizable: Int = -1
    var isHosted: Boolean = false
    var isInPersonSigning: Boolean = false
    var isSignatureRequired: Boolean = false
    var isSigningStarted: Boolean = false
    var isStampRequired: Boolean = false
    var isTextRequired: Boolean = false
    var pagePointSizeMap: HashMap<String, Any> = hashMapOf()
    var pendingScrollPosition: Int = -1
    var radioFieldCounter: Int = 0
    var recipientCount: Int = 0
    /** Name and email the signer typed into Name/Email fields. */
    var fontFamily: String = ""
    var actionUrl: String = ""
    /** Job title and company the signer typed into Jobtitle/Company fields. */
    var fieldLabelText: String = ""
    var fontColorHex: String = ""

    /** The signer's own action type (SIGN, APPROVER...), from the request's details. */
    var documentId: String? = null
    /** Flags the details fetches and the editor's network handlers set. */
    var isFirstPage: Boolean = false
    var isNameRequired: Boolean = false
    var isSignatureAttached: Boolean = false
    var isInitialRequired: Boolean = false
    var isDateRequired: Boolean = false
    var isFieldHighlighted: Boolean = false
    var isSignatureOnly: Boolean by this::isVisibleSignForced
    var allowSignReasonOverride: Boolean by this::isSignReasonForced
    var isPaymentPending: Boolean = false
    var isPaymentInitiated: Boolean = false
    var isVisibleSignOnly: Boolean = false
    var isSigningEnabled: Boolean = false
    var isBackPressed: Boolean = false

    // The names below are the ones the editor activity, its handlers and the signing coroutines
    // read. A "same as" member is one value standing under two names: it reads and writes the
    // member it names, so a value set under either name is seen under both.

    /** The repository, as the signing coroutines name it. */
    val apiService: SignRepository get() = signRepository

    /** Loads the signed-in user's profile into currentUser. */
    suspend fun loadCurrentUser() = LoadUserContinuation(this).run()

    /** Set when the editor's open fails on an answer it cannot use. */
    var isInvalidResponse: Boolean = false
    var didOpenFailed: Boolean = false

    // The download handler's names: documents' page counts, each document's page positions, the per-page field JSON.
    val pageCountByDocument: LinkedHashMap<String, Int> get() = documentPageCounts
    var fieldPositionsByRecipient: HashMap<String, ArrayList<PagePositionModel>> by this::pagePositionsByDocument
    val pendingFieldJson: TreeMap<Int, JSONObject> get() = pageFieldJson

    /** Same as networkState: the field-type load reports there under "get_field_types". */
    val fieldTypesState: OneShotLiveData<NetworkState> get() = networkState

    /** Loads the field types the editor places into fieldTypes (names to ids in fieldValues). */
    suspend fun loadFieldTypes() = FetchFieldTypesContinuation(this).run()

    /** The attachments whose upload finished, as the editor's attachment field shows them. */
    suspend fun collectUploadedAttachments(): List<DomainAttachment> = CollectUploadedAttachmentsContinuation(this).run()

    /** Keeps the field's attachments in the in-memory database, then runs onSaved. */
    fun saveAttachments(attachments: List<DomainAttachment>, onSaved: () -> Any?) {
        viewModelScope.launch { SaveAttachmentsContinuation(this@EditorViewModel, attachments, onSaved).run() }
    }
    /** The request's attachments (attachmentList), as the editor opens them. */
    val attachments: ArrayList<DomainAttachment> get() = attachmentList

    /** Same as signatureBitmap, initialBitmap and stampBitmap (the offline data fills them). */
    var signatureImage: Bitmap? by this::signatureBitmap
    var initialImage: Bitmap? by this::initialBitmap
    var stampImage: Bitmap? by this::stampBitmap
    val initialsBitmap: Bitmap? get() = initialBitmap
    /** Same as the visible-sign bitmaps: the scaled signature and initial. */
    var signatureScaled: Bitmap? by this::visibleSignatureBitmap
    var initialScaled: Bitmap? by this::visibleInitialBitmap
    /** The user's stored signature and initial, as the signed-in profile holds them. */
    val signatureData: String? get() = currentUser?.userProfile?.signature?.nullIfBlank()
    val initialData: String? get() = currentUser?.userProfile?.initial?.nullIfBlank()
    /** Same as recipientList. */
    var recipients: List<RecipientInfo> by this::recipientList
    /** The field type ids by name: the field-type load fills it, the owner's save and send look types up in it. */
    val fieldValues: LinkedHashMap<String, String> = linkedMapOf()
    /** Same as currentFields: the selected recipient's fields by index. */
    var fields: MutableMap<Int, SignFieldModel?> by this::currentFields
    val fieldsById: MutableMap<Int, SignFieldModel?> get() = currentFields
    val fieldMap: MutableMap<Int, SignFieldModel?> get() = currentFields
    /** Same as isHostedSigning: the details fetch sets it from the request's self-sign flag. */
    var isHostedRequest: Boolean by this::isHostedSigning
    /** Same as accessCode ("access_code" extra); the offline signed data is kept under it. */
    var fieldDefaultValue: String? by this::accessCode
    /** Same as isFromSms ("is_from_sms" extra). */
    var isOfflineSigning: Boolean by this::isFromSms
    /** Same as signerVersionId ("signerVersionId" extra), the version the request is fetched at. */
    var rootPath: String? by this::signerVersionId
    /** Same as documentId: the signer's own action type. */
    var actionType: String? by this::documentId
    /** Same as isFromTemplate ("fromTemplate" extra): the editor works on a template. */
    var isRequestExpired: Boolean by this::isFromTemplate
    /** Same as hasToSign ("has_to_sign" extra): the user fills and signs the fields. */
    var isCheckoutEnabled: Boolean by this::hasToSign
    /** Same as isOfflineSigned and isOfflineSigningPermitted (the launch extras). */
    var hasOfflineSignedData: Boolean by this::isOfflineSigned
    var isCheckboxRequired: Boolean by this::isOfflineSigningPermitted
    /** Same as the signer settings' download-PDF and send-mail flags the details set. */
    var isDisableDownloadPdf: Boolean by this::isInitialRequired
    var isDisableSendMail: Boolean by this::isSignatureRequired
    /** Same as useImageSubFolder and imageSubFolder: the cache folder pages are kept under. */
    var useAlternateCacheName: Boolean by this::useImageSubFolder
    var alternateCacheName: String? by this::imageSubFolder
    /** Same as the pager's width and height (fieldRowIndex, recipientRowIndex). */
    var viewPagerWidth: Int by this::fieldRowIndex
    var viewPagerHeight: Int by this::recipientRowIndex
    /** The page size the pager's adapter takes (not the pager's size; fitImageToPage sets the adapter's own). */
    var pageRowIndex: Int = 0
    var textProperties: Int = 0
    /** Same as signatureZoom and imageZoom: the room around the fitted page, half of it the page's margin. */
    var signatureCount: Int by this::signatureZoom
    var imageCount: Int by this::imageZoom
    /** The folder the request's pages are cached under. */
    val documentName: String? get() = if (useAlternateCacheName) alternateCacheName else requestId
    /** The room the display leaves around the page, kept as the page is fitted. */
    var signatureZoom: Int = 0
    var imageZoom: Int = 0
    /** The fitted page image's size in pixels (pageWidth and pageHeight hold the page's own size). */
    var pageWidthPx: Int = 0
    var pageHeightPx: Int = 0
    /** Same as fieldCounter and currentRecipientIndex: a field's index is (index + 1) * 1000 + counter. */
    var fieldIdCounter: Int by this::fieldCounter
    var currentDocumentIndex: Int by this::currentRecipientIndex
    var pageIndex: Int by this::currentRecipientIndex
    /** Same as the text size range: a font size outside it is not applied. */
    val minFieldMargin: Float get() = minTextSizeRatio
    val maxPercent: Float get() = maxTextSizeRatio
    val defaultFontSize: Int get() = maxTextSizeRatio.toInt()
    val maxTextSize: Int get() = maxTextSizeRatio.toInt()
    /** Mandatory fields still to fill, shown on the fields badge while isCheckoutRequired. */
    var isFieldHidden: Int = 0
    var isMandatoryBadgeEnabled: Boolean by this::isCheckoutRequired
    /** The page kept across recreation (-1: none); the pager's first settle restores it. */
    var pendingFieldCount: Int = -1
    /** Same as paymentFieldDetails, checkoutOrganizations and fieldTypes. */
    val paymentDetails: PaymentFieldDetails get() = paymentFieldDetails
    val checkoutForms: ArrayList<DomainCheckoutOrganizations> get() = checkoutOrganizations
    val checkoutFieldTypes: MutableLiveData<List<DomainFieldType>> get() = fieldTypes
    /** Same as networkState: the handlers the editor observes it with read this name. */
    val networkStateEvent: OneShotLiveData<NetworkState> get() = networkState
    /** Same as mergeInfoJson: the field data signed offline, applied by applyFieldValues. */
    var offlineSignedData: String by this::mergeInfoJson
    /** The request's sign id, which the details set from the access code. */
    val signId: String? get() = documentDetails?.signId
    /** The redirect link and organization the request's signer settings give. */
    var ownerName: String? = null
    var organizationId: String? = null
    var isRecipientSigned: Boolean = false
    /** Received requests open the editor in signing mode. */
    val isSigningMode: Boolean get() = supportViewModelType == ViewModelType.RECEIVED
    /** Property forms of the checks below, as the activity and the print-sign view model read them. */
    @get:JvmName("visibleSignActive")
    val isVisibleSignActive: Boolean get() = isVisibleSignActive()
    val hasVisibleSignReason: Boolean get() = hasVisibleSignReason()
    @get:JvmName("editableRequest")
    val isEditableRequest: Boolean get() = isEditableRequest()
    @get:JvmName("currentUserSettings")
    val userSettings: DomainUserSettings get() = getUserSettings()
    val checkoutFormLoaded = MutableLiveData<Boolean>()
    /** The page the editor shows, posted as the pager moves. */
    val selectedIndex = MutableLiveData<Int>()
    val recipientSelection = MutableLiveData<Int>()
    val fieldsList = MutableLiveData<MutableList<DomainField>>()
    /** Filtered recipient position to its position in the full list. */
    val fieldsByPage: HashMap<Int, Int> = hashMapOf()
    /** Text properties kept by signer id (of removed fields too), reused when a field is drawn. */
    val fieldProps: HashMap<String?, DomainTextFieldProperty?> = hashMapOf()
    val textPropertiesByKey: HashMap<String?, DomainTextFieldProperty?> get() = fieldProps
    val textPropertyMap: HashMap<String?, DomainTextFieldProperty?> get() = fieldProps
    /** Same as stampAspectRatio. */
    val fieldScaleX: Float get() = stampAspectRatio
    /** Pages whose fields were drawn once. */
    val loadedPages: HashSet<Int> = hashSetOf()

    /** Same as templateId: the template the editor loads and saves. */
    var documentTitle: String? by this::templateId
    /** Same as the flags updateSigningOrder and buildFieldRowCounts set. */
    var hasPendingSigner: Boolean by this::hasRecipientWithoutEmail
    val isAllRecipientsFilled: Boolean get() = allRecipientsHaveFields
    /** Same as currentTextProperty: applyTextProperties fills it from the active field's tag. */
    var fieldTextProperty: DomainTextFieldProperty? by this::currentTextProperty
    /** Same as currentTextProperty: the field editor's result sets it. */
    var textProperty: DomainTextFieldProperty? by this::currentTextProperty
    /** Same as documentPages. */
    val documentList: ArrayList<DocumentPageModel> get() = documentPages
    /**
     * Redirection allowed by the signer settings, and the sign-later page the details keep in
     * templateId (the sign-success page goes to ownerName).
     */
    val isSignVisible: Boolean get() = isSignatureAttached
    val redirectUrl: String? get() = templateId

    /** Same as updateFieldLayout, as the field editor's result names it. */
    fun updateEditedField(recipientField: SignFieldModel, inner: View?, outer: View?, innerId: Int) =
        updateFieldLayout(recipientField, inner, outer, innerId)

    /** Same as selectedCloudProvider, and the providers signing may use. */
    var cloudProvider: DomainCloudProvider? by this::selectedCloudProvider
    @get:JvmName("filteredProviders")
    val filteredCloudProviders: List<DomainCloudProvider> get() = getFilteredCloudProviders()
    /** Same as pagePositionsByDocument: each document's page sizes. */
    val pagePointSizes: HashMap<String, ArrayList<PagePositionModel>> get() = pagePositionsByDocument
    /** What the editor shows, from the view model type and the request's status. */
    val isSentRequest: Boolean get() = supportViewModelType == ViewModelType.SENT
    val isTemplate: Boolean get() = supportViewModelType == ViewModelType.TEMPLATE
    val isCompleted: Boolean get() = documentDetails?.requestStatus == RequestStatus.COMPLETED.status
    val isSigned: Boolean get() = documentDetails?.requestStatus == RequestStatus.SIGNED.status || isCompleted
    /** Each page's fields with whether they are filled, by page index and field id. */
    val pageFieldStatus: HashMap<Int, HashMap<String, Boolean>> = hashMapOf()
    /** Pixel size of a field unit on the shown page, kept as pages change. */
    var fieldPixelSize: Int = 0
    var fieldUnitSize: Float = 0.0f
    /** Same as pageWidthPx: the shown page's width in pixels, the scale's other side. */
    var pageViewWidth: Int by this::pageWidthPx
    /** The shown page's width in points (as onPageSelected takes it), the font sizes are scaled by. */
    var initialCount: Int = 0
    /** Same as initialCount: the field editor converts its font size with it as the editor does. */
    var maxFontSize: Int by this::initialCount
    var imagePointWidth: Int = 0
    var imagePointHeight: Int = 0
    var selectedPageIndex: Int = 0
    var signingOrder: Int = 0
    var stepIndex: Int = 0
    var isOwner: Boolean = false
    var isReadOnly: Boolean = false
    var isUserVerified: Boolean = false
    var isFieldEditMode: Boolean = false
    var useRootDir: Boolean = false
    var downloadFileName: String? = null
    /** Same as documentId: the signer's action type, which the signed-status sheet reads to load the next pending documents. */
    var viewType: String? by this::documentId
    val bulkSignRequests: ArrayList<String> = ArrayList()
    val pendingActions: ArrayList<String> = ArrayList()
    /** The hint shown over the first page until another page is shown. */
    var pageHint: String = ""
    val isPageHintEnabled: Boolean get() = pageHint.isNotEmpty()

    fun dismissPageHint() {
        pageHint = ""
    }

    /** Hosted signers see their fields without the field names. */
    fun shouldSkipFieldText(): Boolean = isHostedSigning

    fun isEditable(): Boolean = isEditableRequest()

    fun isPrefillEnabled(): Boolean = isAutoFillEnabled

    /** Same as setSignatureImage. */
    fun prepareSignature(value: String?, fieldType: String?, signatureName: String?) =
        setSignatureImage(value, fieldType, signatureName)

    /** Applies the field data fetched for an offline-signed request. */
    fun onOfflineSignedDataFetched() = applyFieldValues()

    /** A signed-in signer's images come from the server; a hosted signer draws them. */
    fun shouldFetchSignature(): Boolean = currentUser != null && !isHostedSigning

    /** A visible signature replaces the Signature and Initial fields' own marks. */
    fun isSignatureMarkerHidden(): Boolean = isVisibleSignActive()

    fun scaleWidth(width: Number): Float = percentToPixelX(width.toFloat())

    fun scaleHeight(height: Number): Float = percentToPixelY(height.toFloat())

    fun countFieldType(fieldTypeName: String) {
        // A missing key counts as 0, so the first call stores 1.
        fieldTypeCounts[fieldTypeName] = fieldTypeCounts[fieldTypeName].intOrDefault(0) + 1
    }

    /**
     * A forced reason wins whatever the user setting says.
     */
    fun hasVisibleSignReason(): Boolean {
        return isSignReasonForced || getUserSettings().allowVisibleSignReason
    }


    /**
     * Only the fields in currentFields are checked, and a Signature or Initial field counts only
     * if its fieldName is non-empty.
     */
    fun hasSignatureOrInitialText(): Boolean {
        currentFields.values.forEach { fieldModel ->
            if (fieldModel?.fieldType == "Signature"
                || fieldModel?.fieldType == "Initial"
            ) {
                if (fieldModel.fieldName.isNullOrEmpty().not()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Calculates whether a given field (or sub-field) overlaps with the provided point.
     */
    fun overlapsField(
        field: DomainSubField,
        x: Float,
        y: Float,
        isViewUnit: Boolean,
        isBelow: Boolean
    ): Boolean {
        // Field values are percentages unless isViewUnit is set. They are turned into pixels so
        // they compare in the same unit as x and y. On an 800 px wide page, xValue 10 gives 80 px.
        val xPos = toPixelX(isViewUnit, field.xValue)
        val yPos = toPixelY(isViewUnit, field.yValue)
        val maxX = xPos + toPixelX(isViewUnit, field.width)
        val maxY = yPos + toPixelY(isViewUnit, field.height)

        // With isBelow the point counts as overlapping when x < maxX and y < maxY. Otherwise it
        // needs x > maxX and y > maxY. The field's start edges xPos and yPos are not compared.
        return if (isBelow) {
            !(x >= maxX || y >= maxY)
        } else {
            !(x <= maxX || y <= maxY)
        }
    }

    /**
     * Determines if the current request is in an editable state (draft or manual signing correction).
     */
    fun isEditableRequest(): Boolean {
        // Only the first recipient slot, outside hosted, web form and manage-draft flows, can
        // edit, and only in draft or manual-correction status.
        if (currentRecipientIndex == 0 && !isHostedSigning && !isWebFormFlow && !isManageDraftGiveSign) {
            val requestStatus = documentDetails?.requestStatus
            if (requestStatus == RequestStatus.DRAFT.status ||
                requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The loop overwrites the flag on every pass, so only the last recipient's role counts. An
     * empty list gives false.
     */
    fun hasPaymentField(): Boolean {
        // Only the role of the last recipient in the list decides this
        var lastIsSigner = false
        for (recipient in recipientList) {
            lastIsSigner = recipient.role == 0
        }
        return currentUser?.features?.isPaymentFieldEnabled.orFalse()
            && !isHostedSigning
            && lastIsSigner
    }

    fun isVisibleSignActive():Boolean{
        // && binds tighter than ||: the check is forced, OR (setting on AND hosted), OR (setting
        // on AND editable request). A forced flag wins whatever the user setting says.
        return isVisibleSignForced || getUserSettings().visibleSignEnabled && isHostedSigning || getUserSettings().visibleSignEnabled && isEditableRequest()
    }

    /**
     * Insertion order of documentPageCounts drives getPageOffset, so documents must arrive in
     * display order. documentPages is appended without clearing, and a repeated document id
     * overwrites its count in the map but still adds a second page model.
     */
    fun setDocuments(documentList: List<DomainDocument>) {
        val documentMap = linkedMapOf<String, Int>()
        for (document in documentList) {
            documentMap[document.documentId.getOrDefault("")] = document.totalPages
            val documentPageModel = DocumentPageModel(
                document.documentId.getOrDefault(""),
                document.documentName.getOrDefault(""),
                document.totalPages
            )
            this.documentPages.add(documentPageModel)
        }
        this.documentPageCounts = documentMap
    }

    fun loadRecipients(role: String, attachments: List<DomainAttachment>, actions: List<DomainAction>, documentFields: List<DomainAction>) {
        attachmentList.clear()
        attachmentList.addAll(attachments)

        // Recipients are built only once. Later calls refresh attachmentList, which happens above
        // this check, and leave recipientList untouched.
        if (recipientList.isNotEmpty()) return

        val requestStatus = documentDetails?.requestStatus
        // && binds tighter than ||. A draft adds the current user only when there are document
        // fields and signing is not hosted. A manual-signing correction always adds the user.
        val shouldAddSelf = (documentFields.isEmpty().not() &&
                isHostedSigning.not() &&
                requestStatus == RequestStatus.DRAFT.status) ||
                requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status

        if (!shouldAddSelf) {
            recipientList = buildRecipientInfos(attachments, actions)
        } else {
            val recipients = ArrayList<RecipientInfo>()
            val domainRecipient = RecipientInfo("", "", 0, "", VerificationType.NONE, "", "", "", "", "", -1, "", "", false)
            domainRecipient.recipientRole = role
            val tempList = ArrayList<RecipientInfo>()

            // Fields from every action in documentFields go to the single self recipient.
            // actionFields is shared across actions, so the final map holds all of them.
            if (documentFields.isEmpty().not()) {
                val actionFields = linkedMapOf<Int, SignFieldModel?>()
                for (action in documentFields) {
                    val fieldArr = action.fields
                    if (fieldArr.isEmpty().not()) {
                        for (t in fieldArr) {
                            val fieldTypeName = t.fieldTypeName
                            if (fieldTypeName != null) {
                                when (fieldTypeName) {
                                    "Dropdown" -> {
                                        countFieldType(fieldTypeName)
                                    }
                                    "CustomDate" -> {
                                        countFieldType(fieldTypeName)
                                    }
                                    "Textfield" -> {
                                        countFieldType(fieldTypeName)
                                    }
                                    "Checkbox" -> {
                                        countFieldType(fieldTypeName)
                                    }
                                }
                            }
                            // Defaults to the text property's read-only flag. A missing property
                            // counts as not read-only.
                            var readOnly = t.textFieldProperty?.isReadOnly.orFalse()
                            if (t.fieldTypeName == "Checkbox" || t.fieldTypeName == "Radiogroup") {
                                readOnly = t.isReadOnly
                            }
                            val signFieldModel = SignFieldModel(
                                t.fieldId,
                                t.fieldName,
                                t.descriptionToolTip.getOrDefault(""),
                                t.fieldTypeName.getOrDefault(""),
                                t.fieldCategory.getOrDefault(""),
                                t.fieldValue,
                                t.height.toString(),
                                t.width.toString(),
                                t.isMandatory,
                                t.xValue.toString(),
                                t.yValue.toString(),
                                getPageOffset(t.pageNumber, t.documentId.getOrDefault("")),
                                t.textFieldProperty,
                                t.dateFormat,
                                t.nameFormat,
                                t.defaultValue,
                                readOnly,
                                t.documentId.getOrDefault(""),
                                t.validation,
                                fieldLabel = t.fieldLabel
                            )
                            fieldCounter++
                            val index = (currentRecipientIndex + 1) * 1000 + fieldCounter
                            signFieldModel.index = index
                            signFieldModel.dropDownValues = t.dropdownValues as ArrayList<DomainDropDownValue>
                            // Sub-field handling for radio group
                            if (t.fieldTypeName == "Radiogroup") {
                                // Only radio groups carry sub-fields into the model.
                                signFieldModel.subFields.addAll(t.subFields)
                            }
                            actionFields[index] = signFieldModel
                        }
                        domainRecipient.recipientFields = actionFields
                    }
                }
            }
            // The self entry is placed first, so it sits at index 0 ahead of the recipients built
            // from actions.
            tempList.add(domainRecipient)
            recipients.addAll(tempList)
            val actionList2 = buildRecipientInfos(attachments, actions)
            recipients.addAll(actionList2)
            recipientList = recipients
        }
    }

    /**
     * Missing keys fall back to the given defaults. A non-numeric font_size throws
     * NumberFormatException. Nothing is applied when currentTextProperty is null.
     */
    fun applyTextProperties(textPropsString: String) {
        val jsonObject = JSONObject(textPropsString)
        currentTextProperty?.isItalic = jsonObject.optBoolean("is_italic", false)
        currentTextProperty?.fontColor = jsonObject.optString("font_color").nullIfBlank()
        currentTextProperty?.fontSize = jsonObject.optString("font_size", "-1.0").toFloat()
        currentTextProperty?.isReadOnly = jsonObject.optBoolean("is_read_only", false)
        currentTextProperty?.isBold = jsonObject.optBoolean("is_bold", false)
        currentTextProperty?.font = jsonObject.optString("font", "Roboto")
        currentTextProperty?.fieldName = jsonObject.optString("field_name", "")
        currentTextProperty?.fieldType = jsonObject.optString("field_type", "")
        currentTextProperty?.isFixedWidth = jsonObject.optBoolean("is_fixed_width", false)
        currentTextProperty?.isFixedHeight = jsonObject.optBoolean("is_fixed_height", false)
    }

    /**
     * Converts a pixel value to a percentage (0–100) based on the current page width.
     */
    fun pixelXToPercent(pixelValue: Float): Float {
        // On a page 800 wide, 200 px gives 25. A pageWidth of 0 yields Infinity or NaN under float
        // division.
        return (pixelValue / pageWidth) * 100
    }

    /**
     * Converts a percentage (0–100) to a pixel value based on the page width.
     */
    fun percentToPixelX(percent: Float): Float {
        // On a page 800 wide, 25 gives 200 px.
        return (percent / 100) * pageWidth
    }

    /**
     * Converts a pixel value to a percentage (0–100) based on the current page height.
     */
    fun pixelYToPercent(pixelValue: Float): Float {
        return (pixelValue / pageHeight) * 100
    }

    /**
     * Converts a percentage (0–100) to a pixel value based on the page height.
     */
    fun percentToPixelY(percent: Float): Float {
        return (percent / 100) * pageHeight
    }

    /**
     * Converts a single-dimension value (pixel or percent) to pixel based on [isViewUnit].
     */
    fun toPixelX(isViewUnit: Boolean, value: Float): Float {
        // With isViewUnit set the value is already in pixels and is returned unchanged.
        return if (!isViewUnit) percentToPixelX(value) else value
    }

    /**
     * Converts a single-dimension value (pixel or percent) to pixel based on [isViewUnit].
     */
    fun toPixelY(isViewUnit: Boolean, value: Float): Float {
        return if (!isViewUnit) percentToPixelY(value) else value
    }

    /**
     * Size comes from the outer view's layout params times its scale, so a pinch-scaled size is
     * stored. Position comes from the inner view. For example, width 100 × scaleX 1.5 on a 600 px
     * page gives 25%.
     */
    fun updateFieldLayout(recipientField: SignFieldModel, inner: View?, outer: View?, innerId: Int) {
        val height = pixelYToPercent(outer?.scaleY.floatOrZero() * outer?.layoutParams?.height?.toFloat().floatOrZero())
        val width = pixelXToPercent(outer?.scaleX.floatOrZero() * outer?.layoutParams?.width?.toFloat().floatOrZero())
        val isRadioGroup = recipientField.fieldType == "Radiogroup"

        if (isRadioGroup) {
            // Sub-fields are matched by id against the tapped inner view. The match is removed and
            // re-inserted at the same index so list order is kept, and the loop must break at once
            // because continuing after a removal would make the list iterator throw
            // ConcurrentModificationException.
            for ((index, sub) in recipientField.subFields.withIndex()) {
                if (sub.id == innerId) {
                    val list = recipientField.subFields
                    list.remove(sub)
                    sub.xValue = pixelXToPercent(inner?.x.floatOrZero())
                    sub.yValue = pixelYToPercent(inner?.y.floatOrZero())
                    sub.width = pixelXToPercent(outer?.scaleX.floatOrZero() * outer?.layoutParams?.width?.toFloat().floatOrZero())
                    sub.height = pixelYToPercent(outer?.scaleY.floatOrZero() * outer?.layoutParams?.height?.toFloat().floatOrZero())
                    list.add(index, sub)
                    break
                }
            }
        } else {
            recipientField.width = width
            recipientField.height = height
            recipientField.xValue = pixelXToPercent(inner?.x.floatOrZero())
            recipientField.yValue = pixelYToPercent(inner?.y.floatOrZero())

            // Extract text property from tag
            val textPropertyJson = inner?.getTag(R.id.field_json_tag).toString()
            val tempTextProperties = JSONObject(textPropertyJson)
            val domainTextFieldProperty = DomainTextFieldProperty().apply {
                isItalic = tempTextProperties.optBoolean("is_italic", false)
                fontColor = tempTextProperties.optString("font_color").nullIfBlank()
                fontSize = tempTextProperties.optString("font_size", "-1.0").toFloat()
                isReadOnly = tempTextProperties.optBoolean("is_read_only", false)
                isBold = tempTextProperties.optBoolean("is_bold", false)
                font = tempTextProperties.optString("font", "Roboto")
                fieldName = tempTextProperties.optString("field_name", "")
                fieldType = tempTextProperties.optString("field_type", "")
                isFixedHeight = tempTextProperties.optBoolean("is_fixed_height", false)
                isFixedWidth = tempTextProperties.optBoolean("is_fixed_width", false)
                // Unlike applyTextProperties, this also reads max_field_length, defaulting to 0.
                maxFieldLength = tempTextProperties.optInt("max_field_length", 0)
            }
            recipientField.textProperty = domainTextFieldProperty
        }

        // Replaces the earlier entry stored under the same index.
        currentFields[recipientField.index] = recipientField
    }

    /**
     * rootDir must end with a separator because it is joined directly. For example, "/r/",
     * document "d1" and page 3 give "/r/d1/3.jpg". An empty string is returned when no file
     * exists.
     */
    fun getImagePath(pageNumber: Int, rootDir: String, documentId: String): String {

        val imagePath = if (useImageSubFolder) {
            rootDir + imageSubFolder + File.separator + documentId + File.separator + pageNumber + ".jpg"
        } else {
            rootDir + documentId + File.separator + pageNumber + ".jpg"
        }

        val imagePathFile = File(imagePath)
        return if (imagePathFile.exists()) {
            imagePath
        } else ""
    }

    /**
     * The global page number is the total pages of all documents inserted before currentDocId plus
     * pageNumber. With A (3 pages) then B (5 pages), page 2 of B gives 5. An unknown id returns
     * the total of all documents (8) without adding pageNumber.
     */
    fun getPageOffset(pageNumber: Int, currentDocId: String): Int {
        var pageCount = 0
        for (key in documentPageCounts.keys) {
            val pageNumberTemp = documentPageCounts[key]
                ?: throw IllegalStateException("")
            if (key == currentDocId) {
                return pageCount + pageNumber
            }
            pageCount += pageNumberTemp
        }
        return pageCount
    }

    /**
     * "Name" is built from a template, so a missing first or last name appears as the text "null".
     */
    fun getAutoFillValue(fieldType: String): String? {
        when (fieldType) {
            "Name" -> {
                return "${currentUser?.userProfile?.firstName} ${currentUser?.userProfile?.lastName}"
            }
            "Jobtitle" -> {
                return currentUser?.userProfile?.jobTitle
            }
            "Company" -> {
                return currentUser?.userProfile?.company
            }
            "Date" -> {
                // Returns the user's date format pattern, not a date.
                return currentUser?.userProfile?.dateFormat
            }
            "Email" -> {
                return currentUser?.userProfile?.email
            }
            "Signature" -> {
                // The result is non-null only when the bitmap for the active signing mode exists.
                return if ((if (isVisibleSignActive()) visibleSignatureBitmap else signatureBitmap) != null) "" else null
            }
            "Initial" -> {
                return if ((if (isVisibleSignActive()) visibleInitialBitmap else initialBitmap) != null) "" else null
            }
            "Stamp" -> {
                return if (stampBitmap != null) "" else null
            }
            "Textfield", "Dropdown" -> {
                return null
            }
        }
        return null
    }

    /**
     * With a null currentTextProperty every value is null, and org.json's put removes the key for
     * null values, so the result is an empty object.
     */
    fun textPropertiesToJson(): String {
        val jsonObject = JSONObject()
        jsonObject.put("is_italic", currentTextProperty?.isItalic)
        jsonObject.put("is_bold", currentTextProperty?.isBold)
        jsonObject.put("is_read_only", currentTextProperty?.isReadOnly)
        jsonObject.put("font_size", currentTextProperty?.fontSize)
        jsonObject.put("font_color", currentTextProperty?.fontColor)
        jsonObject.put("font", currentTextProperty?.font)
        jsonObject.put("field_name", currentTextProperty?.fieldName)
        jsonObject.put("field_type", currentTextProperty?.fieldType)
        jsonObject.put("is_fixed_width", currentTextProperty?.isFixedWidth)
        jsonObject.put("is_fixed_height", currentTextProperty?.isFixedHeight)
        jsonObject.put("max_field_length", currentTextProperty?.maxFieldLength)
        return jsonObject.toString()
    }

    fun setSignatureImage(
        value: String?,
        fieldType: String?,
        signatureName: String?
    ) {
        // When visible signing is active, a null or empty value leaves everything unchanged,
        // including signatureName.
        if (isVisibleSignActive() && (value == null || value.isEmpty()))
            return

        // A blank name keeps the previously stored one.
        if (signatureName.isNullOrEmpty().not()) {
            this.signatureName = signatureName
        }

        if (fieldType == "Signature") {
            // A value that fails to decode leaves the previous bitmap and ratio in place.
            val decodedBitmap = runCatching { decodeBase64ToBitmap(value) }.getOrNull()
            if (decodedBitmap != null) {
                signatureBitmap = decodedBitmap
                signatureAspectRatio = decodedBitmap.width.toFloat() / decodedBitmap.height
            }
        } else if (fieldType == "Initial") {
            val decodedBitmap = runCatching { decodeBase64ToBitmap(value) }.getOrNull()
            if (decodedBitmap != null) {
                initialBitmap = decodedBitmap
                initialAspectRatio = decodedBitmap.width.toFloat() / decodedBitmap.height
            }
        }
    }

    /**
     * Reads from the database on every call, and several methods call it more than once.
     */
    fun getUserSettings() : DomainUserSettings {
        return signRepository.database.userSettingsDao().getSettings()!!.toDomainUserSettings()
    }

    fun applyFieldValues() {
        val mergeInfoString = mergeInfoJson
        val mainObj = JSONObject(mergeInfoString)
        val fieldObj = mainObj.optJSONObject("field_data")
        val textJsonObject = fieldObj?.optJSONObject("field_text_data")
        val dateJsonObject = fieldObj?.optJSONObject("field_date_data")
        val booleanJsonObject = fieldObj?.optJSONObject("field_boolean_data")
        val radioJsonObject = fieldObj?.optJSONObject("field_radio_data")

        // currentRecipientIndex must be a valid index into recipientList. Fields are matched by
        // signerId against the JSON keys. Text, date and boolean data are applied in that order,
        // so a key present in several groups ends with the boolean value.
        currentFields = recipientList[currentRecipientIndex].recipientFields
        val keys = currentFields.keys
        for (key in keys) {
            val fieldModel = currentFields[key] ?: continue

            // --- Text fields ---
            if (textJsonObject != null) {
                for (jsonKey in textJsonObject.keys()) {
                    if (fieldModel.signerId == jsonKey) {
                        fieldModel.fieldName = textJsonObject.getString(jsonKey)
                    }
                }
            }

            // --- Date fields ---
            if (dateJsonObject != null) {
                for (jsonKey in dateJsonObject.keys()) {
                    if (fieldModel.signerId == jsonKey) {
                        fieldModel.fieldName = dateJsonObject.getString(jsonKey)
                    }
                }
            }

            // --- Boolean fields (e.g., checkbox, toggles) ---
            if (booleanJsonObject != null) {
                for (jsonKey in booleanJsonObject.keys()) {
                    if (fieldModel.signerId == jsonKey) {
                        // getString turns a JSON boolean into the text "true" or "false".
                        fieldModel.fieldName = booleanJsonObject.getString(jsonKey)
                    }
                }
            }

            // --- Radio fields ---
            if (radioJsonObject != null) {
                for (jsonKey in radioJsonObject.keys()) {
                    if (fieldModel.signerId == jsonKey) {
                        val subFields = fieldModel.subFields
                        for (subField in subFields) {
                            if (subField.subFieldId == radioJsonObject.getString(jsonKey)) {
                                // Only the matching sub-field is set true. Other sub-fields keep
                                // their current defaultValue.
                                subField.defaultValue = true
                            }
                        }
                    }
                }
            }
        }
        recipientList[currentRecipientIndex].recipientFields = currentFields
    }

    fun resetSignatureBitmaps() {
        // Only the bitmap set in use is cleared. If visible signing is active, signatureBitmap
        // survives and its aspect ratio is recomputed on the next line, and the same applies to
        // the initial.
        if (isVisibleSignActive()) visibleSignatureBitmap = null else signatureBitmap = null
        signatureBitmap?.let { signatureAspectRatio = it.width.toFloat() / it.height }
        if (isVisibleSignActive()) visibleInitialBitmap = null else initialBitmap = null
        initialBitmap?.let { initialAspectRatio = it.width.toFloat() / it.height }
        stampBitmap = null
    }

    fun postSignData(nameFormatList: List<String>) {
        val requestName = documentDetails?.requestName.getOrDefault("")
        val userDateFormat = currentUser?.userProfile?.dateFormat
        // Falls back to a fixed pattern when the user has no date format.
        val dateFormat = if (userDateFormat.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else userDateFormat
        SignDataPostParamProvider.getPostParams(
            requestName,
            isHostedSigning,
            dateFormat,
            recipientList,
            signParams,
            pagePositions,
            nameFormatList,
            true,
            true,
            getUserSettings().visibleSignEnabled,
            getUserSettings().allowVisibleSignReason,
            signatureName,
            signatureBitmap,
            initialBitmap,
            hasCheckoutForms
        )
    }

    /**
     * Stores (x, y) in [subFieldPosition] for placing a sub-field below the one at [index].
     * Returns `true` if we found a free position below, else `false`.
     */
    fun placeSubFieldBelow(
        subFields: ArrayList<DomainSubField>,
        index: Int,
        itemHeight: Float,
        isViewUnit: Boolean
    ): Boolean {
        // The 5 px gap separates stacked sub-fields. With yPos 100 and itemHeight 40, the
        // candidate y is 145. Sub-field 0 always succeeds. Later ones are rejected if the
        // candidate overlaps any earlier sub-field.
        val spacing = 5f
        val currentField = subFields[index]
        val xPos = toPixelX(isViewUnit, currentField.xValue)
        val yPos = toPixelY(isViewUnit, currentField.yValue)

        if (index == 0) {
            // Place below the first sub-field
            subFieldPosition[0] = xPos
            subFieldPosition[1] = yPos + itemHeight + spacing
            return true
        } else {
            // Check if placing below overlaps any previous sub-field
            var overlapCount = 0
            for (i in 0 until index) {
                val previousField = subFields[i]
                if (overlapsField(
                        previousField,
                        xPos,
                        yPos + itemHeight + spacing,
                        isViewUnit,
                        true
                    )
                ) {
                    overlapCount++
                }
            }
            return if (overlapCount == 0) {
                subFieldPosition[0] = xPos
                subFieldPosition[1] = yPos + itemHeight + spacing
                true
            } else false
        }
    }

    /**
     * Iterates over [subFieldArray] to find (x, y) to place a new sub-field.
     * Returns [subFieldPosition], holding the last computed position.
     */
    fun computeSubFieldPositions(
        widthNeeded: Float,
        heightNeeded: Float,
        subFieldArray: ArrayList<DomainSubField>,
        isViewUnit: Boolean
    ): Array<Float?> {
        val viewWidth = pageWidth.toFloat()
        val viewHeight = pageHeight.toFloat()

        // Scans from the last sub-field backwards and stops at the first one that yields a
        // position. If none does, the array keeps whatever the previous call stored.
        for (i in subFieldArray.size - 1 downTo 0) {
            // Below is ruled out when y + 60 + height + 5 passes the page height. With y 700,
            // height 40 and a page 800 high, 805 > 800, so only the sides and above are tried.
            val cannotPlaceBelow = toPixelY(isViewUnit, subFieldArray[i].yValue) +
                    60 + heightNeeded + 5 > viewHeight

            val found = if (cannotPlaceBelow) {
                placeSubField(this, subFieldArray, i, widthNeeded, heightNeeded, viewWidth, isViewUnit)
            } else {
                // Below is preferred, with the side placements as fallback.
                placeSubFieldBelow(subFieldArray, i, heightNeeded, isViewUnit)
                        || placeSubField(this, subFieldArray, i, widthNeeded, heightNeeded, viewWidth, isViewUnit)
            }

            if (found) break
        }
        return subFieldPosition
    }


    /**
     * Flags pending first-order recipients that lack an email address.
     */
    fun updateSigningOrder() {
        // Reset before the scope check so other scopes always read false.
        hasRecipientWithoutEmail = false
        if (signRepository.preferences.scopeName != "SignSDK.ZohoSign") {
            return
        }
        val recipients = ArrayList<RecipientInfo>()
        recipients.addAll(recipientList)
        // Assumes at least one recipient. The first entry, which is the sender's slot when the
        // current user was added, is left out of the check.
        recipients.remove(recipientList[0])
        for (domainRecipient in recipients) {
            val signingStatus: String? = domainRecipient.status
            if (signingStatus == ActionStatus.SIGNED.action || signingStatus == ActionStatus.FORWARDED.action
                || signingStatus == ActionStatus.APPROVED.action || signingStatus == ActionStatus.MANUALLY_SIGNED.action
            ) {
                continue
            }
            val orderIndex: Int = domainRecipient.signingOrder
            // Only pending recipients with order -1 or 1 are checked. A recipient passes only if
            // both email and inPersonEmail are non-null. VIEW recipients never raise the flag.
            if (orderIndex == -1 || orderIndex == 1) {
                if (domainRecipient.email != null && domainRecipient.inPersonEmail != null) {
                    continue
                }
                if (domainRecipient.actionType != ActionType.VIEW.type) {
                    hasRecipientWithoutEmail = true
                }
            }
        }
    }


    /**
     * Add field attachments if any to the attachment list
     */
    fun collectFieldAttachments() {
        // Appends without clearing, so a second call adds the same attachments again.
        for (domainRecipient in recipientList) {
            val fieldHashMap = domainRecipient.recipientFields
            for (fieldKey in fieldHashMap.keys) {
                val field: SignFieldModel? = fieldHashMap[fieldKey]
                val attachmentArray = field?.attachments
                if (attachmentArray != null) {
                    for (attachment in attachmentArray) {
                        attachmentList.add(attachment)
                    }
                }
            }
        }
    }


    /**
     * Builds a per-recipient count of fields for recipients who still have to act.
     */
    fun buildFieldRowCounts(): ArrayList<FieldRowCount> {
        // Roles 0, 2 and 3 are counted. Role 1 gets no row. A field counts only when its dirty
        // flag is exactly false. Recipients who already signed, forwarded, approved or manually
        // signed get no row.
        allRecipientsHaveFields = true
        val fieldRowList = ArrayList<FieldRowCount>()
        for (domainRecipient in recipientList) {
            val name = domainRecipient.recipientName
            val recipientEmail = domainRecipient.email
            val recipientPrivEmail = domainRecipient.inPersonEmail
            val role = domainRecipient.role
            val actionText = when (role) {
                0 -> ActionStatus.SIGN.action
                1 -> ActionStatus.VIEW.action
                2 -> ActionStatus.IN_PERSON_SIGN.action
                else -> ActionStatus.APPROVER.action
            }
            if (role == 0 || role == 3 || role == 2) {
                val fieldHashMap = domainRecipient.recipientFields
                var count = 0
                for (fieldKey in fieldHashMap.keys) {
                    val field: SignFieldModel? = fieldHashMap[fieldKey]
                    if (field?.dirty?.not().orFalse()) {
                        count++
                    }
                }
                // A pending non-approver (role other than 3) with zero counted fields marks the
                // request as incomplete.
                if (count == 0 && role != 3 && domainRecipient.status != ActionStatus.SIGNED.action && domainRecipient.status != ActionStatus.FORWARDED.action && domainRecipient.status != RequestStatus.APPROVED.status && domainRecipient.status != ActionStatus.MANUALLY_SIGNED.action) {
                    allRecipientsHaveFields = false
                }
                when {
                    domainRecipient.status != ActionStatus.SIGNED.action &&
                            domainRecipient.status != ActionStatus.FORWARDED.action &&
                            domainRecipient.status != RequestStatus.APPROVED.status &&
                            domainRecipient.status != ActionStatus.MANUALLY_SIGNED.action -> {

                        // Role 2 rows show inPersonEmail. Roles 0 and 3 show the recipient email.
                        if (role != 0 && role != 3) {
                            fieldRowList.add(
                                FieldRowCount(
                                    name.getOrDefault(""),
                                    recipientPrivEmail.getOrDefault(""),
                                    actionText,
                                    count
                                )
                            )
                        } else {
                            fieldRowList.add(
                                FieldRowCount(
                                    name.getOrDefault(""),
                                    recipientEmail.getOrDefault(""),
                                    actionText,
                                    count
                                )
                            )
                        }
                    }
                }
            }
        }
        return fieldRowList
    }

    /**
     * LOADING is emitted before the request starts, and the result is handled on the IO
     * dispatcher.
     */
    fun fetchCheckoutFormFields() {
        // Only fetch checkout form fields if there is a network connection
        if (hasWifiOrMobileConnection()) {
            networkState.postValue(NetworkState.LOADING)
            viewModelScope.launch(Dispatchers.IO) {
                when (val response = signRepository.fetchPaymentCheckoutDetails()) {
                    is Success -> {
                        val checkoutFormFieldList = response.data
                        hasCheckoutForms = checkoutFormFieldList.isNotEmpty()
                        // Appends without clearing, so repeated fetches accumulate organizations.
                        checkoutOrganizations.addAll(checkoutFormFieldList)
                        if (!hasCheckoutForms) {
                            // If no checkout forms are applicable, remove the checkout field type option from the list
                            // of available field types.
                            val tempFieldTypes = fieldTypes.value
                            if (!tempFieldTypes.isNullOrEmpty()) {
                                // Works on a copy and republishes it, so the earlier list value is
                                // not changed in place.
                                val iter = ArrayList(tempFieldTypes).apply {
                                    removeIf { it.fieldTypeName == "Checkout" }
                                }
                                fieldTypes.postValue(iter)
                            }
                        }
                        networkState.postValue(NetworkState.success(apiName = "get_check_out_form_field"))
                    }
                    is Failure -> {
                        // Only this error code clears the flag. Other failures leave
                        // hasCheckoutForms as it was.
                        if (response.e.errorCode == 14003) {
                            hasCheckoutForms = false
                        }
                        networkState.postValue(NetworkState.error(response.e, "get_check_out_form_field"))
                    }
                }

            }
        } else {
            networkState.postValue(NetworkState.noNetwork("get_check_out_form_field"))
        }
    }

    fun getFilteredCloudProviders(): List<DomainCloudProvider> {
        val filteredProviderArray = ArrayList<DomainCloudProvider>()
        for (provider in cloudProviders) {
            // Keeps providers with ids 25, 10 or 20 that also allow org users.
            if ((provider.cloudProviderId == 25
                        || provider.cloudProviderId == 10
                        || provider.cloudProviderId == 20)
                && provider.allowOrgUsers
            ) {
                filteredProviderArray.add(provider)
            }
        }
        // In hosted signing, a result that holds only provider 10 is returned as empty.
        return if (filteredProviderArray.size == 1
            && isHostedSigning
            && filteredProviderArray[0].cloudProviderId == 10
        ) emptyList() else filteredProviderArray
    }

    fun buildRecipientInfos(
        attachmentArray: List<DomainAttachment>,
        recipientArray: List<DomainAction>
    ): ArrayList<RecipientInfo> {
        // Attachments are grouped by fieldId, and a null fieldId is grouped under "".
        val attachmentHashMap = HashMap<String?, ArrayList<DomainAttachment>>()
        for (attachment in attachmentArray) {
            val fieldId: String = attachment.fieldId.getOrDefault("")
            val attachments = attachmentHashMap.getOrPut(fieldId) { ArrayList() }
            attachments.add(attachment)
        }

        val recipients = ArrayList<RecipientInfo>()
        for (recipient in recipientArray) {
            val info = RecipientInfo(
                recipient.recipientName,
                recipient.recipientEmail,
                recipient.actionType.getOrDefault(""),
                recipient.privateMessage,
                recipient.verificationType,
                recipient.verificationCode.getOrDefault(""),
                null,
                recipient.actionStatus,
                recipient.actionId,
                recipient.verifyRecipient,
                recipient.signingOrder,
                recipient.inPersonName,
                recipient.inPersonEmail,
                recipient.isHost
            ).apply {
                countryCode = recipient.recipientCountryCode.getOrDefault("")
                phoneNumber = recipient.recipientPhoneNumber.getOrDefault("")
                cloudProviderName = recipient.cloudProviderName
                resumeSigning = recipient.resumeSigning
            }
            val actionStatus: String? = recipient.actionStatus
            // Fields are built only while the request is still open and this action has not
            // signed, approved, been hosted or been signed offline. Other recipients are kept
            // without fields.
            if (documentDetails?.requestStatus != RequestStatus.REJECTED.status
                && documentDetails?.requestStatus != RequestStatus.DECLINED.status
                && documentDetails?.requestStatus != RequestStatus.EXPIRED.status
                && documentDetails?.requestStatus != RequestStatus.COMPLETED.status
                && documentDetails?.requestStatus != RequestStatus.RECALLED.status
                && !actionStatus.equals(RequestStatus.SIGNED.status, ignoreCase = true)
                && !actionStatus.equals(RequestStatus.APPROVED.status, ignoreCase = true)
                && !actionStatus.equals(RequestStatus.HOSTED.status, ignoreCase = true)
                && !actionStatus.equals(ActionStatus.OFFLINE_SIGNED.action, ignoreCase = true)
            ) {
                val fieldArr = recipient.fields
                val actionFields = LinkedHashMap<Int, SignFieldModel?>()
                for (field in fieldArr) {
                    val fieldTypeName = field.fieldTypeName
                    if (fieldTypeName != null) {
                        when (fieldTypeName) {
                            "Dropdown" -> {
                                countFieldType(fieldTypeName)
                            }

                            "Image" -> {
                                countFieldType(fieldTypeName)
                            }

                            "CustomDate" -> {
                                countFieldType(fieldTypeName)
                            }

                            "Textfield" -> {
                                countFieldType(fieldTypeName)
                            }

                            "Checkbox" -> {
                                countFieldType(fieldTypeName)
                            }
                        }
                    }
                    // A missing text property is replaced by a default instance, so the model
                    // always has one, with read-only then defaulting to false.
                    val fieldTextProperty = field.textFieldProperty
                    val readOnly = fieldTextProperty?.isReadOnly ?: false
                    val textFieldProperty = fieldTextProperty ?: DomainTextFieldProperty()
                    val finalIsReadOnly =
                        if (field.fieldTypeName == "Checkbox" || field.fieldTypeName == "Radiogroup")
                            field.isReadOnly
                        else
                            readOnly

                    val documentId = field.documentId
                    val pageOffset = getPageOffset(
                        field.pageNumber,
                        documentId.getOrDefault("")
                    )
                    // Only the web form flow fills paymentFieldDetails. With several Checkout
                    // fields, the last one processed wins.
                    if (isWebFormFlow && field.fieldTypeName.getOrDefault("") == "Checkout") {
                        paymentFieldDetails.fieldId =
                            field.fieldId.getOrDefault("")
                        paymentFieldDetails.amount = field.amount
                        paymentFieldDetails.defaultValue =
                            field.defaultValue.getOrDefault("")
                        paymentFieldDetails.isPaid = field.isPaid
                    }
                    val signFieldModel = SignFieldModel(
                        field.fieldId,
                        field.fieldName,
                        field.descriptionToolTip.getOrDefault(""),
                        field.fieldTypeName.getOrDefault(""),
                        field.fieldCategory.getOrDefault(""),
                        field.fieldValue,
                        field.height.toString(),
                        field.width.toString(),
                        field.isMandatory,
                        field.xValue.toString(),
                        field.yValue.toString(),
                        pageOffset,
                        textFieldProperty,
                        field.dateFormat,
                        field.nameFormat,
                        field.defaultValue,
                        finalIsReadOnly,
                        documentId,
                        field.validation,
                        field.isDraggable,
                        field.isResizable,
                        fieldLabel = field.fieldLabel,
                        amount = field.amount,
                        currencyCode = field.currencyCode,
                        orgId = field.orgId,
                        paymentFormId = field.paymentFormId
                    )
                    fieldCounter++
                    val fieldIndex = (currentRecipientIndex + 1) * 1000 + fieldCounter
                    signFieldModel.index = fieldIndex
                    signFieldModel.dropDownValues.addAll(field.dropdownValues)
                    if (field.fieldTypeName == "Radiogroup") {
                        signFieldModel.subFields.addAll(field.subFields)
                    }
                    val signFieldAttachments: ArrayList<DomainAttachment>? =
                        attachmentHashMap[field.fieldId]
                    // Field attachments are moved out of the request-level attachmentList and onto
                    // their field, matched by equals.
                    if (signFieldAttachments != null) {
                        for (attachment in signFieldAttachments) {
                            attachmentList.remove(attachment)
                        }
                        signFieldModel.attachments = signFieldAttachments
                    }
                    actionFields[fieldIndex] = signFieldModel
                }
                info.recipientFields = actionFields
            }
            recipients.add(info)
        }
        return recipients
    }

    companion object {

        /**
         * Tries to place a sub-field to the right of, above or left of the one at [index],
         * storing the position in [EditorViewModel.subFieldPosition].
         * Returns `true` if a free position was found, else `false`.
         */
        @JvmStatic
        fun placeSubField(
            viewModel: EditorViewModel,
            subFields: ArrayList<DomainSubField>,
            index: Int,
            itemWidth: Float,
            itemHeight: Float,
            viewWidth: Float,
            isViewUnit: Boolean
        ): Boolean {
            // Tries right, then above, then left, and falls back to below. Sub-field 0 is accepted
            // in any direction without an overlap check. Later ones must not overlap any earlier
            // sub-field, or the method returns false with no further fallback.
            val spacing = 5f
            val position = viewModel.subFieldPosition
            val currentField = subFields[index]
            val xPos = viewModel.percentToPixelX(currentField.xValue)
            val yPos = viewModel.percentToPixelY(currentField.yValue)

            val rightPos = xPos + itemWidth + spacing

            // The right side needs room for two widths plus spacing. For example, xPos 500 and
            // width 100 give rightPos 605, and 605 + 105 = 710 exceeds a 700 px view, so placement
            // above is tried.
            if (rightPos + itemWidth + spacing > viewWidth) {
                // No room to the right: try above
                val topX = viewModel.percentToPixelX(currentField.xValue)
                val topY = viewModel.percentToPixelY(currentField.yValue) - itemHeight - spacing
                // Above is rejected when a second item height and gap would go past the top edge.
                // With yPos 100 and height 40, topY is 55, and 55 − 45 = 10 still fits.
                if (topY - itemHeight - spacing < 0f) {
                    // No room above: try to the left
                    val leftX = viewModel.percentToPixelX(currentField.xValue) - itemWidth - spacing
                    val leftY = viewModel.percentToPixelY(currentField.yValue)
                    // Left is rejected by the same two-width rule as the right side, measured from
                    // the left edge at 0.
                    if (leftX - itemWidth - spacing < 0f) {
                        // Last fallback: place below
                        return viewModel.placeSubFieldBelow(subFields, index, itemHeight, isViewUnit)
                    }
                    if (index == 0) {
                        position[0] = viewModel.toPixelX(isViewUnit, currentField.xValue) - itemWidth - spacing
                        position[1] = viewModel.toPixelY(isViewUnit, currentField.yValue)
                        return true
                    }
                    for (i in index - 1 downTo 0) {
                        if (viewModel.overlapsField(subFields[i], leftX, leftY, isViewUnit, false)) {
                            return false
                        }
                    }
                    position[0] = viewModel.percentToPixelX(currentField.xValue) - itemWidth - spacing
                    position[1] = viewModel.percentToPixelY(currentField.yValue)
                    return true
                }
                if (index == 0) {
                    position[0] = viewModel.toPixelX(isViewUnit, currentField.xValue)
                    position[1] = viewModel.toPixelY(isViewUnit, currentField.yValue) - itemHeight - spacing
                    return true
                }
                for (i in index - 1 downTo 0) {
                    if (viewModel.overlapsField(subFields[i], topX, topY, isViewUnit, false)) {
                        return false
                    }
                }
                position[0] = viewModel.percentToPixelX(currentField.xValue)
                position[1] = viewModel.percentToPixelY(currentField.yValue) - itemHeight - spacing
                return true
            }

            // Attempt to place to the right
            if (index == 0) {
                position[0] = viewModel.toPixelX(isViewUnit, currentField.xValue) + itemWidth + spacing
                position[1] = viewModel.toPixelY(isViewUnit, currentField.yValue)
                return true
            }
            // Check overlaps with all previous sub-fields
            for (i in index - 1 downTo 0) {
                if (viewModel.overlapsField(subFields[i], rightPos, yPos, isViewUnit, true)) {
                    return false
                }
            }
            position[0] = rightPos
            position[1] = yPos
            return true
        }

        /**
         * Joins the names of non-approver rows with zero fields, separated by commas without
         * spaces, for example "A,B". Returns null when no such row exists.
         */
        @JvmStatic
        fun getPendingRecipientNames(fieldRowCountArray: ArrayList<FieldRowCount>): String? {
            var result: String? = null
            for (fieldRowCount in fieldRowCountArray) {
                // Skip approvers
                if (fieldRowCount.actionType == ActionType.APPROVER.type) {
                    continue
                }

                val count = fieldRowCount.count
                val name = fieldRowCount.recipientName
                if (count == 0) {
                    result = if (result == null) name else "$result,$name"
                }
            }
            return result
        }
    }

    // rd: members DocumentSummaryLayoutListener uses
    /** True while every pending field's checks hold (the rule that enables the done button). */
    val isSubmitEnabled: Boolean
        get() = pageFieldJson.values.all { json -> json.keys().asSequence().all { json.optBoolean(it, false) } }

    /** Same as fieldCounter: the running count in a new field's id. */
    var fieldCount: Int by this::fieldCounter

    /** The field types loaded for the request, from which a new field takes its defaults. */
    val fieldDefaults: List<DomainFieldType>? get() = fieldTypes.value

    // edact: members FieldsLoader uses
    /** Empties the attachment table once the attachment field has taken its uploaded attachments. */
    suspend fun collectSdkDocData() = RunOnIoContinuation(this).run()
}
