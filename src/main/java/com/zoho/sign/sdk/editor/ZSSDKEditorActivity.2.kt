package com.zoho.sign.sdk.editor

import adapter.AnimatorFactory
import app.ui.adapter.DomainFieldAdapter
import app.ui.adapter.OptionListener
import app.ui.adapter.PagePagerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.editor.listeners.DialogConfirmFunction
import app.editor.listeners.EditorPageChangeListener
import app.editor.listeners.EditorStatusUpdater
import app.editor.listeners.SignerCallbacks
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.convertUnitsToPixels
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.views.ZSSDKZoomView
import contracts.DocumentPickerContract
import app.binding2.EditorBinding
import dialog.DialogListener
import fields.FieldComparator
import fieldtypes.getFieldTypeLabel
import fieldtypes.getFieldTypeResources
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import picker.DatePickerSheet
import sheets.AppticsModule
import sheets.DeviceInfoDao
import app.signing.DocumentViewModel
import app.signing.FetchDetailsCoroutine
import app.signing.FetchDocumentDetailsLambda
import app.signing.FetchHostDocumentDetailsLambda
import app.signing.FetchOfflineSignedDataContinuation
import app.signing.FetchRequestCoroutine
import app.signing.LoadTemplateCoroutine
import viewmodel.ViewModelType

class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener, SignatureResultListener,
    SignerCallbacks, q.T_2.a_2, DialogListener, AppticsModule,
    DatePickerSheet.DateSelectionListener, OptionListener, SigningErrorListener, DocumentActionsListener,
    DeviceInfoDao, BooleanListener {
    public lateinit var editorBinding: EditorBinding

    public lateinit var pageChangeListener: EditorPageChangeListener

    public lateinit var fieldsBadgeDrawable: u5.a_2

    public var activeFieldView: View? = null

    public var lastTouchX: Float = 0f

    public var zoomScale: Float = 0f

    public var pageAdapter: PagePagerAdapter? = null

    public var gestureHandler: DomainFieldAdapter? = null

    public var menuItem: MenuItem? = null

    public var approveItem: MenuItem? = null

    public var doneMenuItem: MenuItem? = null

    public var deleteMenuItem: MenuItem? = null

    public var fieldsMenuItem: MenuItem? = null

    public var downloadMenuItem2: MenuItem? = null

    public var editMenuItem: MenuItem? = null

    public val intentLauncher: h.c_2<Intent>

    public val documentPickerLauncher: h.c_2<DocumentPickerContract.Input>

    public val documentViewModel: Lazy<*>

    public val attachmentLazy: Lazy<*>

    public val businessViewModelHolder: Lazy<*>

    public val businessViewModelLazy: Lazy<*>

    public val signingViewModelLazy: Lazy<*>

    public val viewModel: Lazy<DocumentViewModel>

    public val viewModelOwner: androidx.lifecycle.n0_2<*>

    companion object {
        @JvmStatic
        fun styleTextField(activity: ZSSDKEditorActivity, container: View, fieldId: Int, text: String?, textProperty: DomainTextFieldProperty?, shouldFit: Boolean = false, fieldType: String? = null, displayName: String? = null) {
            val editorVM = activity.A0()
            val fieldModel = editorVM.fieldMap.get(fieldId)
            var property = textProperty
            // An explicitly passed property wins. The signer's property is looked up only when
            // none was passed and the field exists.
            if (fieldModel != null && property == null) property = editorVM.textPropertyMap.get(fieldModel.signerId)
            // The field's own type wins unless it is missing
            val resolvedFieldType = if (!fieldModel?.fieldType.isNullOrEmpty() || fieldType.isNullOrEmpty()) fieldModel?.fieldType else fieldType
            property?.let {
                val isBold = it.isBold
                val isItalic = it.isItalic
                val fontColorHex = it.fontColor
                val fontSize = it.fontSize
                val fontFamily = it.font

                val fontArray = activity.getResources().getStringArray(2130903082)
                val foundIndex = fontArray.indexOf(fontFamily)
                // indexOf gives -1 for an unknown font, and anything outside 0..6 falls back to
                // the first style. The array order must match ZSSDKFontStyle's entry order, since
                // the index is used as the entry position.
                val safeIndex = if (foundIndex in 0..6) foundIndex else 0

                val resolvedFontStyle = ZSSDKFontStyle.entries[safeIndex]
                val typeface = resolvedFontStyle.getTypeface(activity, isBold, isItalic)
                findTextView(container).typeface = typeface

                // A display name of "true" or "false" is treated as absent, and the plain text is
                // shown instead.
                findTextView(container).text = if (!displayName.isNullOrEmpty() && displayName != "false" && displayName != "true") displayName else text

                if (!fontColorHex.isNullOrEmpty()) {
                    // The stored colour has no leading '#'. Color.parseColor throws
                    // IllegalArgumentException on text that is not a valid colour.
                    val color = Color.parseColor("#$fontColorHex")
                    findTextView(container).setTextColor(color)
                }

                // With checkout enabled no sizing is applied; only typeface, text and colour
                // change.
                if (!editorVM.isCheckoutEnabled) {
                    if (resolvedFieldType in listOf("Signature", "Initial", "Attachment", "Image", "Stamp")) {
                        W1.e_2.b(findTextView(container), 2, 16, 2)
                        // This returns from the let block only. Font sizing below is skipped for
                        // these types, but invalidate and the fit step still run.
                        return@let
                    }
                    // -1 means no fixed size, so the view model's default size is passed instead.
                    if (fontSize == -1f) {
                        W1.e_2.b(findTextView(container), 2, editorVM.defaultFontSize, 2)
                    } else {
                        // A fixed font size turns auto-sizing off
                        val textView = findTextView(container)
                        if (Build.VERSION.SDK_INT >= 27) {
                            W1.e_2.a_2.b(textView)
                        } else if (textView is W1.b_2) {
                            textView.setAutoSizeTextTypeWithDefaults(0)
                        }
                        val resourceValuePx = convertUnitsToPixels(activity.getResources(), fontSize, editorVM.pageWidthPx, editorVM.initialCount)
                        findTextView(container).textSize = resourceValuePx
                    }
                }
            } ?: run {
                // Without a text property, the display name and all styling are ignored.
                findTextView(container).text = text
            }

            findTextView(container).invalidate()
            if (shouldFit) {
                // Attachment fields are fitted here even though they skip font sizing above.
                if (resolvedFieldType !in listOf("Stamp", "Image", "Signature", "Initial")) {
                    fitFieldToContent(container)
                }
                if (fieldModel != null) {
                    // The layout update targets the active field view, not container, and is
                    // skipped when there is none.
                    activity.activeFieldView?.let {
                        activity.A0().updateFieldLayout(fieldModel, it, findContainerView(it), fieldId)
                    }
                }
            }
        }

        @JvmStatic
        fun fitFieldToContent(container: View) {
            val layoutParams: ViewGroup.LayoutParams = findContainerView(container).getLayoutParams()
            val padded: Pair<Int, Int> = computePaddedSize(container, 4)
            val unpadded: Pair<Int, Int> = computePaddedSize(container, 0)
            // Fields only grow, never shrink. The check uses the unpadded size but the new size is
            // padded. With text measuring 100px and 4dp at 8px, a width of 90 becomes 108, while a
            // width of 102 stays 102.
            if (layoutParams.width < unpadded.first) {
                layoutParams.width = padded.first
            }
            if (layoutParams.height < unpadded.second) {
                layoutParams.height = padded.second
            }
            findContainerView(container).setLayoutParams(layoutParams)
        }

        // Padding is in dp and is added once per axis on top of the text view's own padding. For
        // example, 4dp at a density of 2 adds 8px to both width and height.
        @JvmStatic
        fun computePaddedSize(v: View, padding: Int): Pair<Int, Int> {
            val padTotalX = findTextView(v).paddingLeft + findTextView(v).paddingRight
            val padTotalY = findTextView(v).paddingTop + findTextView(v).paddingBottom
            findTextView(v).measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val measuredW = findTextView(v).measuredWidth + padTotalX + padding.dpToPx().toInt()
            val measuredH = findTextView(v).measuredHeight + padTotalY + padding.dpToPx().toInt()
            return Pair(measuredW, measuredH)
        }

        @JvmStatic
        fun hideFieldsOnCurrentPage(activity: ZSSDKEditorActivity) {
            // Only the page view tagged "Page" plus the current index is searched. If that view is
            // not attached, nothing is hidden.
            activity.editorBinding.editorPager.findViewWithTag<View?>("Page" + activity.editorBinding.editorPager.currentItem)?.let { pageView ->
                val layout = findConstraintLayout(pageView)
                for (recipient in activity.A0().recipients) {
                    for ((_, fieldModel) in recipient.fields) {
                        fieldModel?.let { model ->
                            val currentPage = activity.editorBinding.editorPager.currentItem
                            if (model.pageNumber == currentPage) {
                                // Radio groups have one view per subfield, found by subField.id;
                                // other fields are found by model.index.
                                if (model.fieldType == "Radiogroup") {
                                    model.subFields.forEach { subField ->
                                        layout.findViewById<View?>(subField.id)?.let { subView ->
                                            findImageView(subView).visibility = View.GONE
                                        }
                                    }
                                } else {
                                    val fieldView = layout.findViewById<View?>(model.index)
                                    fieldView?.let { targetView -> findImageView(targetView).visibility = View.GONE }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun updateFieldTypeList(activity: ZSSDKEditorActivity, fieldTypes: List<DomainFieldType>?, hasAttachmentFeature: Boolean = false) {
            val isInitialStep = activity.A0().stepIndex == 0 && !activity.A0().isHosted
            val attachmentEnabled = hasAttachmentFeature
            // A null or empty list leaves the adapter's current list untouched.
            if (!fieldTypes.isNullOrEmpty()) {
                val isHosted = activity.A0().isHosted
                val userAttachmentFeature = activity.A0().currentUser?.features?.isAttachmentFieldEnabled.orFalse()

                val mappedFields = fieldTypes.map { type ->
                    val fieldMeta = getFieldTypeResources(type.fieldTypeName)
                    val typeId = type.fieldTypeId
                    val fieldCategory = type.fieldCategory
                    val drawableRes = nonZeroIntOrDefault(fieldMeta?.first, -1)
                    // For position 8 the server's mandatory flag is kept, position 12 is never
                    // mandatory, and every other position is always mandatory. The first value of
                    // the resource pair serves as this position, as the label key and as
                    // fieldTypePosition.
                    val mandatory = if (drawableRes != 8) drawableRes != 12 else type.isMandatory
                    DomainFieldModel(typeId, fieldCategory, mandatory, type.fieldTypeName, getFieldTypeLabel(nonZeroIntOrDefault(fieldMeta?.first, -1)), nonZeroIntOrDefault(fieldMeta?.first, -1), nonZeroIntOrDefault(fieldMeta?.second, -1))
                }.sortedWith(FieldComparator()).filter {
                    it.fieldTypePosition != -1 && it.fieldDrawableResource != -1
                }.toMutableList()

                // Removals go to a copy, so the loop over mappedFields never sees its own list
                // change. Hosted documents are checked first, so a hosted document at step 0
                // follows the hosted rules.
                val filteredFields = mappedFields.toMutableList()
                for (field in mappedFields) {
                    when {
                        isHosted ->
                            if (field.fieldTypeName in listOf("Dropdown", "Attachment", "Image", "CustomDate", "Checkout", "Radiogroup"))
                                filteredFields.remove(field)
                        isInitialStep ->
                            if (field.fieldTypeName in listOf("Attachment", "Image", "Checkout"))
                                filteredFields.remove(field)
                        else -> {
                            if (!userAttachmentFeature && field.fieldTypeName == "Attachment")
                                filteredFields.remove(field)
                            if (!attachmentEnabled && field.fieldTypeName == "Checkout")
                                filteredFields.remove(field)
                        }
                    }
                }

                // With no adapter, the filtered list is discarded.
                activity.gestureHandler?.submitList(filteredFields)
            }
        }

        @JvmStatic
        fun loadDocumentDetails(activity: ZSSDKEditorActivity) {
            val editorVM = activity.A0()
            // Every online branch checks connectivity before launching work. Without a connection,
            // only NO_INTERNET is posted and nothing is fetched.
            when (editorVM.supportViewModelType) {
                ViewModelType.SIGN -> {
                    val requestVM = activity.E0()
                    if (editorVM.useRootDir) {
                        if (hasWifiOrMobileConnection()) {
                            Lc.g_2.c(requestVM.viewModelScope, Dispatchers.IO, null, FetchRequestCoroutine(requestVM, null), 2)
                        } else {
                            requestVM.networkStateLiveData.k(NetworkState.NO_INTERNET)
                        }
                    } else {
                        if (hasWifiOrMobileConnection()) {
                            Lc.g_2.c(requestVM.viewModelScope, Dispatchers.IO, null, FetchDetailsCoroutine(requestVM, null), 2)
                        } else {
                            requestVM.networkStateLiveData.k(NetworkState.NO_INTERNET)
                        }
                    }
                }

                ViewModelType.PUBLIC_SIGN -> {
                    if (editorVM.isRecipientSigned) {
                        if (!editorVM.isOfflineMode) {
                            val hostVM = activity.D0()
                            if (hasWifiOrMobileConnection()) {
                                // The loading state is posted before the launch, so observers see
                                // it before any result.
                                hostVM.networkState.k(NetworkState.loading(key = "host_document_details"))
                                Lc.g_2.c(hostVM.viewModelScope, Dispatchers.IO, null, FetchHostDocumentDetailsLambda(hostVM, null), 2)
                            } else {
                                hostVM.networkState.k(NetworkState.NO_INTERNET)
                            }
                        } else {
                            // Offline signing reads the cached document details from the user's files directory
                            val signId = getOrDefault(activity.A0().signId, "")
                            val zuid = activity.session.getAccountInfo().getZuid()
                            val file = File("${getUserFilesDirectory(zuid)}${File.separator}$signId${File.separator}parser.txt")
                            var reader: BufferedReader? = null
                            val sb = StringBuilder()
                            try {
                                reader = BufferedReader(FileReader(file))
                                // Line breaks are dropped when the lines are joined; the JSON
                                // parser does not need them between tokens.
                                var line = reader.readLine()
                                while (line != null) {
                                    sb.append(line)
                                    line = reader.readLine()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                reader?.close()
                            }

                            val fileString = sb.toString()
                            val parsedDetails = JsonUtil.getInstance().parseDocumentDetailsFromJson(fileString)
                            parsedDetails?.let { details ->
                                activity.D0().applyDocumentDetails(details)
                                val raw = details.pagePointSize
                                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                                @Suppress("UNCHECKED_CAST")
                                val map = SignUtils2.getInstance().gson.e(raw, type) as HashMap<String, Any>?
                                if (!map.isNullOrEmpty()) {
                                    activity.A0().pagePointSizeMap = map
                                }
                                // Details are posted after pagePointSizeMap is set, so observers
                                // already see the page sizes.
                                activity.D0().hostDocumentDetails.i(details)
                            }

                            if (editorVM.hasOfflineSignedData) {
                                Lc.g_2.c(editorVM.viewModelScope, null, null, FetchOfflineSignedDataContinuation(editorVM, null), 3)
                            }

                            // An observer added after a value is held still receives that value
                            // once the activity is active.
                            activity.D0().hostDocumentDetails.observe(activity, FunctionObserver(EditorStatusUpdater(activity)))
                        }
                    }
                    else {
                        val viewModelRef = activity.D0()
                        val statusLive = viewModelRef.networkState
                        if (hasWifiOrMobileConnection()) {
                            statusLive.k(NetworkState.loading(key = "received_document_details"))
                            Lc.g_2.c(viewModelRef.viewModelScope, Dispatchers.IO, null, FetchDocumentDetailsLambda(viewModelRef, null), 2)
                        } else {
                            statusLive.k(NetworkState.NO_INTERNET)
                        }
                    }
                }

                ViewModelType.TEMPLATE -> {
                    val templateVM = activity.viewModel.value
                    if (hasWifiOrMobileConnection()) {
                        // The loading key includes a trailing space and is repeated in the launch
                        // call; the two strings must stay identical.
                        templateVM.networkStateEvent.k(NetworkState.loading(key = "template_document_details "))

                        Lc.g_2.c(templateVM.viewModelScope, Dispatchers.IO, null, LoadTemplateCoroutine(templateVM, "template_document_details ", null), 2)

                    } else {
                        templateVM.networkStateEvent.k(NetworkState.NO_INTERNET)
                    }
                }
            }
        }

        @JvmStatic
        fun showConfirmation(activity: ZSSDKEditorActivity) {
            DialogUtils.showCallbackDialogWithDefaults(32, activity.getSupportFragmentManager(), activity.getString(2131953741), activity.getString(2131953781), activity.getString(2131953948), activity.getString(2131954117), DialogConfirmFunction(activity), true)
        }
    }
}
