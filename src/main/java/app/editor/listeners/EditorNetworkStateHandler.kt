/*
 * Reacts to each network state reported while the signing editor is open, and updates the editor
 * screen for that state. It checks the status first (loading, failed, no internet, success) and
 * then the apiName string. A name that is not listed under a status does nothing in that branch,
 * except that every failure still shows an error dialog. Changes go to the editor activity and its
 * editor view model: field upload status, menu visibility, snackbars, and progress and error
 * dialogs. Some success branches start more work: received document details trigger the cloud
 * provider fetch, and once that fetch finishes, document details are observed by
 * EditorStatusHandler.
 */
package app.editor.listeners

import androidx.lifecycle.viewModelScope
import app.signing.DocumentViewModel3
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.FunctionObserver
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.findContainerView
import com.zoho.sign.sdk.editor.model.SaveFieldStatus
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainSignerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a plain (NetworkState) -> Unit function, so it can be passed wherever such a callback
 * is expected; it keeps no state of its own beyond the activity and view model references.
 */
class EditorNetworkStateHandler(
    val editorActivity: ZSSDKEditorActivity,
    val viewModel: DocumentViewModel3
) : (NetworkState) -> Unit {
    override fun invoke(networkState: NetworkState) {
        when(networkState.status) {
            NetworkStatus.LOADING -> {
                when(networkState.apiName) {
                    "api_save_visible_sign_fields", "save_image_field" -> {
                        if (networkState.apiName == "api_save_visible_sign_fields") {
                            editorActivity.editorViewModel.isVisibleSignOnly = true
                        }
                        editorActivity.actionMenuItem?.isVisible = false
                        ZSSDKEditorActivity.showSnackbar(editorActivity, networkState.message.getOrDefault())
                    }
                    "save_fields" -> {
                        // Stays true only if every key of every page's field JSON holds true;
                        // optBoolean treats a missing or non-boolean value as false. Example:
                        // pages {a:true} and {b:false} leave it false, so the save button stays
                        // enabled.
                        var validationRemaining = true
                        for (key in editorActivity.editorViewModel.pageFieldJson.keys) {
                            editorActivity.editorViewModel.pageFieldJson.get(key)?.let {
                                it.keys().iterator().forEach { key ->
                                    if (!it.optBoolean(key, false)) {
                                        validationRemaining = false
                                    }
                                }
                            }
                        }
                        // The save button is disabled only when every entry is true and the
                        // session is not hosted signing.
                        if (validationRemaining && !editorActivity.editorViewModel.isHostedSigning) {
                            editorActivity.editorBinding.saveButton.isEnabled = false
                        }

                    }
                    "reject_guest_signing", "forward_guest_signing" -> {
                        // Both the failure and the success branches for these two names dismiss
                        // this progress dialog again.
                        editorActivity.signUtils.showProgressDialog(editorActivity.supportFragmentManager, networkState.message)
                    }
                }
            }
            NetworkStatus.FAILED -> {
                when(networkState.apiName) {
                    "fetch_allowed_cloud_providers" -> {
                        // If the cloud provider fetch fails, document details are still observed
                        // just as on success, so the editor keeps loading.
                        editorActivity.getDocumentViewModel().documentDetails.observe(editorActivity, EditorStatusHandler(editorActivity))
                    }
                    "save_fields" -> {
                        // The done button is updated only when no save is still running, so a
                        // failed call does not change it while another save is in flight.
                        if(!viewModel.isSaving()) {
                            editorActivity.updateDoneButton()
                        }
                    }
                    "api_save_visible_sign_fields", "save_image_field" -> {
                        if (networkState.apiName == "api_save_visible_sign_fields") {
                            editorActivity.editorViewModel.isVisibleSignOnly = false
                        }
                        editorActivity.snackbar?.dismiss()
                        editorActivity.actionMenuItem?.isVisible = false
                        // For these calls the state's data is the id of the uploaded field, which
                        // is then marked UPLOAD_FAILURE in currentFields.
                        val fieldId = networkState.data as Int
                        val field = editorActivity.editorViewModel.currentFields[fieldId]
                        if (field != null) {
                            field.status = SaveFieldStatus.UPLOAD_FAILURE.status
                        }
                        editorActivity.editorViewModel.currentFields[fieldId] = field
                        if (networkState.apiName == "api_save_visible_sign_fields") {
                            // After a failed visible signature, the active field's container is
                            // made clickable again so it can be tapped.
                            editorActivity.activeFieldView?.let {
                                it.findContainerView()?.isClickable = true
                            }
                        }
                    }
                     "reject_guest_signing" -> {
                         editorActivity.updateSignMenuItems(true)
                         editorActivity.signUtils.dismissProgressDialog(editorActivity.supportFragmentManager)
                    }
                     "forward_guest_signing" -> {
                        editorActivity.updateActionMenuItems(!editorActivity.editorViewModel.isDateRequired)
                        editorActivity.signUtils.dismissProgressDialog(editorActivity.supportFragmentManager)
                    }
                }
                // Every failure ends in an error dialog, including names not matched above. Its
                // primary button closes the editor only when loading the received or hosted
                // document details failed; for any other name it has no action.
                val onPrimeryBtnClick = if (networkState.apiName == "received_document_details" || networkState.apiName == "host_document_details") {
                    editorActivity.finishActivityAction
                } else {
                    null
                }
                editorActivity.signUtils.showErrorDialog(editorActivity, networkState.signSDKException, onPrimeryBtnClick = onPrimeryBtnClick, fragmentManager = editorActivity.supportFragmentManager)
            }
            NetworkStatus.NO_INTERNET -> {
                // Without a connection, the error dialog always closes the editor from its primary
                // button.
                editorActivity.signUtils.showErrorDialog(editorActivity, networkState.signSDKException, editorActivity.getString(R.string.zssdk_internal_error), onPrimeryBtnClick = editorActivity.finishActivityAction, fragmentManager = editorActivity.supportFragmentManager)
            }
            NetworkStatus.SUCCESS -> {
                when(networkState.apiName) {
                    "forward_guest_signing" -> {
                        editorActivity.signUtils.dismissProgressDialog(editorActivity.supportFragmentManager)
                        // The state's message is set as the result data before the activity
                        // finishes.
                        editorActivity.setResultData(networkState.message)
                        editorActivity.finish()
                    }
                    "reject_guest_signing" -> {
                        editorActivity.signUtils.dismissProgressDialog(editorActivity.supportFragmentManager)
                        // After the rejected status is shown, the editor finishes. The exception
                        // is when a signature is attached and an organization id is set: then a
                        // custom tab is opened with that id instead of finishing.
                        ZSSDKEditorActivity.showSignedDocumentStatus(editorActivity, networkState.message.getOrDefault(), ActionStatus.REJECTED.action)
                        if (editorActivity.editorViewModel.isSignatureAttached) {
                            val orgID = editorActivity.editorViewModel.organizationId
                            if (orgID.isNullOrEmpty()) {
                                editorActivity.finish()
                            } else {
                                editorActivity.openUrlInCustomTab(orgID.getOrDefault(""))
                            }
                        } else {
                            editorActivity.finish()
                        }
                    }
                    "fetch_allowed_cloud_providers" -> {
                        editorActivity.getDocumentViewModel().documentDetails.observe(editorActivity, EditorStatusHandler(editorActivity))
                    }
                    "host_document_details" -> {
                        editorActivity.getDocumentViewModel().hostDocumentDetails.observe(editorActivity, FunctionObserver(EditorStatusUpdater(editorActivity)))
                    }
                    "received_document_details" -> {
                        // Connectivity is checked before the next call is chained; without Wi-Fi
                        // or mobile data, the state is set to NO_INTERNET instead.
                        if(!hasWifiOrMobileConnection()) {
                            viewModel.networkState.setValue(NetworkState.NO_INTERNET)
                        } else {
                            // The loading state for the provider fetch is set before the fetch is
                            // launched on the IO dispatcher. The fetch runs in the view model's
                            // scope, so it is tied to the view model's lifetime.
                            viewModel.networkState.setValue(NetworkState.loading(apiName = "fetch_allowed_cloud_providers"))
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.fetchAllowedCloudProviders()
                            }
                        }
                    }
                    "api_save_visible_sign_fields" -> {
                        editorActivity.snackbar?.dismiss()
                        editorActivity.editorViewModel.isVisibleSignOnly = false
                        editorActivity.actionMenuItem?.isVisible = false

                        // The data must be a Pair of an Int field id and DomainSignerData; if it
                        // is anything else, the type checks skip the whole update.
                        val x = networkState.data
                        if(x is Pair<*, *>) {
                            val fieldId = x.first
                            val signerData = x.second
                            if(fieldId is Int && signerData is DomainSignerData) {
                                // Each decoded bitmap replaces the stored one only when decoding
                                // returns a value; otherwise the previous bitmap is kept.
                                decodeBase64ToBitmap(signerData.signature)?.let {
                                    editorActivity.editorViewModel.signatureBitmap = it
                                }
                                decodeBase64ToBitmap(signerData.initial)?.let {
                                    editorActivity.editorViewModel.initialBitmap = it
                                }
                                val field = editorActivity.editorViewModel.currentFields[fieldId]
                                field?.let {
                                    val type = it.fieldType
                                    it.errorText =editorActivity.editorViewModel.signatureName
                                    it.status = SaveFieldStatus.UPLOAD_SUCCESS.status
                                    // This is an exact, case-sensitive match: only "Signature"
                                    // picks the signature bitmap, and every other type uses the
                                    // initial bitmap.
                                    val wetSignBitmap = if (it.fieldType == "Signature") {
                                        editorActivity.editorViewModel.signatureBitmap
                                    } else {
                                        editorActivity.editorViewModel.initialBitmap
                                    }
                                    // With a visible sign reason, both flags are forced to true;
                                    // otherwise they follow the field type, ignoring case.
                                    // Example: type "Initial" without a reason gives isSignature
                                    // false and isInitial true, so false is passed as the fifth
                                    // argument.
                                    val isSignature = if (editorActivity.editorViewModel.hasVisibleSignReason()) {
                                        true
                                    } else {
                                        type.equals("signature", true)
                                    }
                                    val isInitial = if (editorActivity.editorViewModel.hasVisibleSignReason()) {
                                        true
                                    } else {
                                        type.equals("initial", true)
                                    }
                                    wetSignBitmap?.let {
                                        editorActivity.onSignatureBitmapReady(
                                            fieldId,
                                            it,
                                            isSignature,
                                            false,
                                            !isInitial,
                                            editorActivity.editorViewModel.isSigningEnabled
                                        )
                                        // The isSigningEnabled flag is passed once and then
                                        // cleared. When there is no bitmap, the call is skipped
                                        // and the flag keeps its value.
                                        editorActivity.editorViewModel.isSigningEnabled = false
                                    }
                                    // The field value is set to an empty string, and the third
                                    // argument is true when the field has no name.
                                    editorActivity.setFieldValue(
                                        "",
                                        fieldId,
                                        it.fieldName.isNullOrEmpty()
                                    )
                                   // When the view model reports signature or initial text, the
                                   // current page is selected again.
                                   if(editorActivity.editorViewModel.hasSignatureOrInitialText()) {
                                        editorActivity.onPageSelected(editorActivity.editorBinding.editorViewPager.currentItem)
                                    }
                                }
                            }
                        }
                    }
                    "save_image_field" -> {
                        editorActivity.snackbar?.dismiss()
                        editorActivity.actionMenuItem?.isVisible = false

                        // The data is the id of the uploaded image field, which is marked
                        // UPLOAD_SUCCESS and then given an empty value.
                        val fieldId = networkState.data as Int
                        val field = editorActivity.editorViewModel.currentFields[fieldId]
                        field?.let {
                            it.status = SaveFieldStatus.UPLOAD_SUCCESS.status
                        }

                        editorActivity.editorViewModel.currentFields[fieldId] = field
                        editorActivity.setFieldValue(
                            "",
                            fieldId,
                            true
                        )
                    }
                    "save_fields" -> {
                        // The same rule as on failure applies: the done button is updated only
                        // when no save is still running.
                        if(!viewModel.isSaving()) {
                            editorActivity.updateDoneButton()
                        }
                    }
                }
            }
        }
    }
}
