/*
 * Reacts to each NetworkState from a document download by switching the editor screen between its
 * progress, loaded and error states. On SUCCESS it runs a fixed sequence against the activity's
 * editorViewModel: bottom-frame and sign-button setup, then per-page field bookkeeping in
 * pageFieldJson, then page sizes read from a cached text file, then the global pagePositions list,
 * then recipient dropdown selection, and last a new PagePagerAdapter and a layout listener. Later
 * steps read state that earlier steps write, so the order matters. FAILED and NO_INTERNET only
 * show dialogs.
 */
package app.editor.listeners

import android.os.Build
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import app.signing.DocumentDownloadViewModel
import app.ui.adapter.PagePagerAdapter
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.PageSize
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.util.SignUtils2
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing (Any?) -> Unit lets an instance be passed straight to a callback that takes a
 * nullable value; controller is used only for its error-dialog resource provider, while activity
 * owns every view and the view model touched here.
 */
internal class NetworkStateHandler(
    private val controller: DocumentDownloadViewModel,
    private val activity: ZSSDKEditorActivity
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The cast is unchecked, so a null or non-NetworkState argument throws before any branch
        // runs.
        val response = data as NetworkState
        when (response.status) {
            NetworkStatus.LOADING -> {
                activity.editorBinding.apply {
                    editorViewPager.isVisible = false
                    editorProgressLayout.isVisible = true
                    // On API 29 (Q) and later the bar's minimum height is set; on older versions
                    // the layout params height is overwritten instead, both to 4 dp converted to
                    // pixels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        progressBar.minHeight = 4.dpToPx().toInt()
                    } else {
                        progressBar.layoutParams = progressBar.layoutParams.apply { height = 4.dpToPx().toInt() }
                    }
                    // Determinate mode lets progress values pushed later, as in
                    // ProgressTripleHandler, move the bar.
                    progressBar.isIndeterminate = false
                    // With several documents the text reads as document 1 of N, so three documents
                    // give the arguments "1" and "3"; a single document uses a fixed string.
                    progressText.text = if (activity.editorViewModel.documentList.size > 1) activity.getString(R.string.zssdk_document_progress_text, "1", activity.editorViewModel.documentList.size.toString()) else activity.getString(2131953740)
                    editorStartSignBtn.isVisible = false
                }
            }
            NetworkStatus.SUCCESS -> {
                activity.editorBinding.apply {
                    editorViewPager.isVisible = true
                    editorProgressLayout.isVisible = false
                }
                with(activity.editorViewModel) {
                    // Without checkout and recipient signing, the bottom frame follows the request
                    // status; otherwise finished statuses (signed, manually signed, forwarded,
                    // awaiting manual-signing approval) still use it and anything else uses the
                    // first action's status.
                    if (!isCheckoutEnabled && !isRecipientSigned) { activity.updateBottomFrameVisibility(documentDetails?.requestStatus) }
                    else {
                        if (documentDetails?.requestStatus == RequestStatus.SIGNED.status || documentDetails?.requestStatus == RequestStatus.MANUALLY_SIGNED.status || documentDetails?.requestStatus == RequestStatus.FORWARDED.status || documentDetails?.requestStatus == RequestStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.status) {
                            activity.updateBottomFrameVisibility(documentDetails?.requestStatus)
                        } else {
                            // A null actions list passes null, but an empty one makes get(0)
                            // throw.
                            activity.updateBottomFrameVisibility(documentDetails?.actions?.get(0)?.actionStatus)
                        }
                    }
                }

                with(activity.editorViewModel) {
                    if(isCheckoutEnabled) {
                        // An approver documentId gets the okay-to-sign label; otherwise the sign
                        // label is set only when my status is neither completed nor manually
                        // signed, else the current text stays.
                        if(documentId == ActionType.APPROVER.type) activity.editorBinding.editorStartSignBtn.text = activity.getString(R.string.zssdk_okay_sign)
                        else if (documentDetails?.myStatus != RequestStatus.COMPLETED.status && documentDetails?.myStatus != RequestStatus.MANUALLY_SIGNED.status) activity.editorBinding.editorStartSignBtn.text = activity.getString(R.string.zssdk_sign_document)
                    }
                }

                with(activity.editorViewModel) {
                    // The field scan runs only in checkout sessions whose documentId is a sign,
                    // in-person sign or approver action.
                    if (!isCheckoutEnabled || !(documentId == ActionStatus.SIGN.action || documentId == ActionStatus.IN_PERSON_SIGN.action || documentId == ActionStatus.APPROVER.action)) { return@with }
                    // The start button shows only while the request is in progress or pending on
                    // me and initials are not yet signed.
                    activity.editorBinding.editorStartSignBtn.isVisible = (documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status || documentDetails?.requestStatus == RequestStatus.MY_PENDING.status) && !isInitialSigned
                    // Reset before counting optional visible fields that show nothing: an
                    // attachment field without attachments, or a field whose name and hint are
                    // both empty or the text "false".
                    isFieldHidden = 0
                    val pageNumbers = ArrayList<Int>()
                    recipients.forEach forEachActions@{ recipientInfo ->
                        val fields = recipientInfo.fields
                        fields.keys.forEach forEachFields@{ fieldId ->
                            val field = fields[fieldId]
                            // Required or hidden fields add only their page number; just optional
                            // visible ones get an entry.
                            if (field != null) {
                                pageFieldJson.apply {
                                    pageNumbers.add(field.pageNumber)
                                    val isFieldRequired = field.required
                                    val isFieldVisible = field.visible
                                    val fieldName = field.fieldName
                                    val fieldHint = field.hint
                                    if (!isFieldRequired && isFieldVisible) {
                                        try {
                                            // Checkout fields are skipped entirely, including the first-page update below
                                            if (field.fieldType == "Checkout") {
                                                return@forEachFields
                                            }
                                            // Reusing the page's existing object lets fields on
                                            // one page accumulate, e.g. signers a (hint "Name")
                                            // and b (empty name and hint) on page 3 give {a:true,
                                            // b:false} and raise isFieldHidden by 1.
                                            val jsonObject: JSONObject = this[field.pageNumber] ?: JSONObject()
                                            if (field.signerId != null) {
                                                if(field.fieldType == "Attachment"){
                                                    if(field.attachments.isEmpty()){
                                                        isFieldHidden++
                                                        jsonObject.put(field.signerId!!, false)
                                                    } else{
                                                        jsonObject.put(field.signerId!!, true)
                                                    }
                                                } else if (fieldName.isNullOrEmpty() || fieldName == "false") {
                                                    if (fieldHint.isNullOrEmpty() || fieldHint == "false") {
                                                        isFieldHidden++
                                                        jsonObject.put(field.signerId!!, false)
                                                    } else {
                                                        jsonObject.put(field.signerId!!, true)
                                                    }
                                                } else {
                                                    jsonObject.put(field.signerId!!, true)
                                                }
                                                this[field.pageNumber] = jsonObject
                                                JSONObject().apply { put(field.signerId!!, null) }
                                            }
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                            // Runs after every non-Checkout field, so isFieldResizable ends as the
                            // lowest page key of the sorted map, e.g. pages 5 and 2 give 2.
                            if (pageFieldJson.isNotEmpty()) {
                                isFieldResizable = pageFieldJson.firstKey()
                            }
                        }
                    }
                    // A null isAgreed counts as false; with no agreement and no checkbox required
                    // checkout-only is cleared, otherwise unsigned initials set it and relabel the
                    // button, and signed initials leave it unchanged.
                    if (!(documentDetails?.actions?.get(0)?.isAgreed).orFalse() && !isCheckboxRequired) isCheckoutOnly = false else if (!isInitialSigned) {
                        isCheckoutOnly = true
                        activity.editorBinding.editorStartSignBtn.text = activity.getString(R.string.zssdk_initial_document)
                    }
                    // The toolbar is rebuilt only when checkout is required.
                    if(isCheckoutRequired){
                        activity.refreshToolbarMenu()
                    }
                }

                val path = with(activity.editorViewModel) {
                    // Expired requests cache under the document title, others under the request
                    // id; a null key becomes an empty string.
                    activity.getActivityCachePath((if(isRequestExpired) documentTitle else activity.editorViewModel.requestId).getOrDefault(""))
                }
                val file = File("$path${File.separator}documentPagePointSize.txt")
                val stringBuilder = StringBuilder()
                var reader: BufferedReader? = null
                // A missing or unreadable file is printed and leaves the builder empty; the reader
                // is closed in finally either way.
                try {
                    reader = BufferedReader(FileReader(file))
                    var line = reader.readLine()
                    while (line != null) {
                        stringBuilder.append(line)
                        line = reader.readLine()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    reader?.close()
                }
                // The TypeToken keeps the generic type so Gson builds a map of document key to
                // page positions; empty text parses to null.
                val pagePointSizeMapType = object : TypeToken<HashMap<String, ArrayList<PagePositionModel>>>() {}.type
                val pagePointSizeMap: HashMap<String, ArrayList<PagePositionModel>>? =
                    SignUtils2.getInstance().getGson().fromJson(stringBuilder.toString(), pagePointSizeMapType)
                with(activity.editorViewModel) {
                    // Only a non-empty parse replaces pagePositionsByDocument, so a missing cache
                    // keeps earlier values.
                    if (!pagePointSizeMap.isNullOrEmpty()) {
                        pagePositionsByDocument = pagePointSizeMap
                    }
                    // recipientCount serves as a running page offset: documents A with 3 pages and
                    // B with 2 fill global indices 0–2 with A's local pages 0–2 and 3–4 with B's
                    // 0–1, ending at 5, in the map's key order.
                    if (documentPageCounts.isNotEmpty()) {
                        recipientCount = 0
                        documentPageCounts.keys.forEach forEachDocument@{ key ->
                            val pageCount = (recipientCount + documentPageCounts[key].nonZeroIntOrDefault(0)).apply {
                                for (k in recipientCount until this) {
                                    val fieldPageNumber = k - recipientCount
                                    val pagePositions = pagePositionsByDocument[key]
                                    var pageSize = PageSize()
                                    // The default PageSize is used when the cache has no positions
                                    // for this document or fewer entries than this page index.
                                    if (!pagePositions.isNullOrEmpty() && pagePositions.size > fieldPageNumber) {
                                        pageSize = pagePositions[fieldPageNumber].pageSize
                                    }
                                    // Inserting at k needs at least k entries already in the list;
                                    // when it starts empty each insert appends, giving one entry
                                    // per global page.
                                    activity.editorViewModel.pagePositions.add(k, PagePositionModel(key, fieldPageNumber, pageSize))
                                }
                            }
                            recipientCount = pageCount
                        }
                    }
                }
                with(activity.editorViewModel) {
                    activity.editorBinding.recipientDropDownContainer.apply {
                        val requestStatus = documentDetails?.requestStatus.getOrDefault("")
                        // Shown only when recipients exist and the request is expired, or is in
                        // progress, draft or manual-signing correction in a session that is not
                        // checkout, hosted or root-dir.
                        isVisible =
                            if ((isRequestExpired || ((requestStatus == RequestStatus.IN_PROGRESS.status || requestStatus == RequestStatus.DRAFT.status || requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) && !isCheckoutEnabled && !isHostedRequest && !useRootDir)) && recipients.isNotEmpty()) {
                                // forEachIndexed keeps overwriting, so the last signer or
                                // in-person signer with no action yet ends up selected.
                                if (requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                                    recipients.forEachIndexed { index, recipientInfo ->
                                        if ((recipientInfo.actionType == ActionType.SIGN.type || recipientInfo.actionType == ActionType.INPERSONSIGN.type) && recipientInfo.status == ActionStatus.NOACTION.action) {
                                            selectedIndex.value = index
                                        }
                                    }
                                } else if (selectedIndex.value.nonZeroIntOrDefault(-1) == -1) {
                                    selectedIndex.value =  if ((documentDetails?.requestStatus == RequestStatus.DRAFT.status && !isHostedRequest) || isRequestExpired) 1 else 0
                                }
                                true
                            } else false
                    }
                    // Hosted requests clear action visibility and hint either to share or to
                    // upload, depending on whether any filtered cloud providers exist.
                    if(isHostedRequest) {
                        activity.updateActionVisibility(null)
                        activity.editorBinding.hostedActionText.text = activity.getString(if (activity.editorViewModel.getFilteredCloudProviders().isEmpty()) R.string.zssdk_sharelist_toproceed else R.string.zssdk_upload_tip)
                    }
                }
                // Each success builds a fresh adapter, and the activity receives its page events.
                val pagerAdapter = PagePagerAdapter()
                activity.pageAdapter = pagerAdapter
                pagerAdapter.pageListener = activity
                activity.editorBinding.editorViewPager.apply {
                    // One page on each side of the current page is kept built.
                    offscreenPageLimit = 1
                    adapter = activity.pageAdapter
                }
                // Runs after the adapter is attached, so menus and send buttons see the final view
                // model state.
                activity.refreshMenuAndSendButtons()
                val editorBottomFrame = activity.editorBinding.editorBottomFrame
                // The listener gets its own reference so it can unregister itself
                val documentSummaryLayoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>()
                documentSummaryLayoutListener.element =
                    DocumentSummaryLayoutListener(editorBottomFrame, documentSummaryLayoutListener, activity.editorViewModel, activity)
                // Fires on the bottom frame's next layout pass.
                editorBottomFrame.viewTreeObserver.addOnGlobalLayoutListener(documentSummaryLayoutListener.element)
            }
            NetworkStatus.FAILED -> {
                // The default message is the download-file error, and finishActivityAction is
                // passed along with the exception.
                controller.resourceProvider.showErrorDialog(activity, response.signSDKException, activity.getString(R.string.zssdk_download_file_error), activity.finishActivityAction, activity.supportFragmentManager)
            }
            // A non-cancelable dialog shows the exception's message, and its positive action runs
            // DismissFragmentAction.
            NetworkStatus.NO_INTERNET -> { DialogUtils.showConfirmDialog(message = response.signSDKException.getErrorMessage(), cancelable = false, onPositive = DismissFragmentAction(controller, activity), fragmentManager = activity.supportFragmentManager) }
            else -> {}
        }
    }
}
