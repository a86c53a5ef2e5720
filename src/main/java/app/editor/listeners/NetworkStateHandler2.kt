/*
 * Reacts to each network state the editor emits by switching on the status and then on the API
 * name. While a mail, save or send call loads it shows a progress dialog, and both the success and
 * failure branches dismiss it for those same four calls. Successful field-type, checkout-form and
 * cloud-provider calls chain into the next loading step. Send and save either finish the activity
 * with a result code or reopen the document for signing. A failed checkout-form fetch may strip
 * the "Checkout" type from the view model's field types before the document download continues.
 */
package app.editor.listeners

import app.signing.EditorViewModel
import com.zoho.sign.sdk.editor.ZSEditorActivityResultCode
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.deleteCacheFolder
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType

class NetworkStateHandler2(
    private val activity: ZSSDKEditorActivity,
    private val viewModel: EditorViewModel,
) :
    (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        when (state.status) {
            // With no connection, the error dialog's primary button runs the activity's finish
            // action, so dismissing it leaves the editor.
            NetworkStatus.NO_INTERNET -> {
                activity.signUtils.showErrorDialog(
                    activity,
                    state.signSDKException,
                    activity.getString(2131953950),
                    onPrimeryBtnClick = activity.finishActivityAction,
                    fragmentManager = activity.supportFragmentManager
                )
            }

            NetworkStatus.LOADING -> {
                // Only these four API names show a blocking progress dialog; every other call
                // loads without one, and a missing message is replaced by an empty string through
                // getOrDefault.
                if (state.apiName == "mail_host_document" ||
                    state.apiName == "mail_guest_document" ||
                    state.apiName == "save_request" ||
                    state.apiName == "send_request"
                ) {
                    activity.signUtils.showProgressDialog(
                        activity.supportFragmentManager,
                        state.message.getOrDefault("")
                    )
                }
            }

            NetworkStatus.SUCCESS -> {
                // Field types are fetched again after a field-types success as well as after a
                // field-types failure, while checkout-form and cloud-provider successes both go on
                // to download the documents.
                when (state.apiName) {
                    "get_field_types" -> ZSSDKEditorActivity.fetchFieldTypes(activity)
                    "get_check_out_form_field" -> activity.downloadDocuments(false)

                    "send_request" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // The state's data must be a DomainDocumentDetails here; any other type
                        // makes this cast throw.
                        val requestDetails = state.data as DomainDocumentDetails
                        val message = state.message
                        // The cached files for this request are removed using the returned request
                        // id, with an empty string used when the id is absent.
                        activity.deleteCacheFolder(requestDetails.requestId.getOrDefault(""))

                        // With a signer still pending, the editor stays open and loads the
                        // returned document for the current user. The user is marked as host only
                        // when the first action is an in-person signing, so the actions list must
                        // not be empty.
                        if (activity.editorViewModel.hasPendingSigner) {
                            requestDetails.isHost =
                                requestDetails.actions[0].actionType == ActionType.INPERSONSIGN.type
                            activity.onDocumentLoaded(
                                documentDetails = requestDetails, isCurrentUserToSign = true, message = message
                            )
                        } else {
                            // Otherwise the caller gets a sent-to-others result carrying the
                            // editor view model's request id, not the id in the response. The
                            // result is set before finish so that it is delivered with the closing
                            // activity.
                            ZSSDKEditorActivity.setResultData(
                                activity,
                                message,
                                activity.editorViewModel.requestId,
                                code = ZSEditorActivityResultCode.SUCCESSFULLY_REQUEST_SEND_TO_OTHERS.code
                            )
                            activity.finish()
                        }
                    }

                    "save_request" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val requestDetails = state.data as DomainDocumentDetails
                        val message = state.message
                        activity.deleteCacheFolder(requestDetails.requestId.getOrDefault(""))
                        // Saving always ends the editor with the saved result code, with no
                        // pending-signer check like the one used for sending.
                        ZSSDKEditorActivity.setResultData(
                            activity,
                            message,
                            activity.editorViewModel.requestId,
                            code = ZSEditorActivityResultCode.REQUEST_SAVED.code
                        )
                        activity.finish()
                    }

                    "fetch_offline_signed_data" -> activity.updateFieldViews()
                    "mail_guest_document", "mail_host_document" -> {
                        // Mailing a document only dismisses the dialog and shows the message as a
                        // toast; the editor stays open.
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        showCustomToast(activity, state.message.getOrDefault(""))
                    }

                    "api_get_allowed_cloud_providers" -> activity.downloadDocuments(false)
                    else -> {}
                }
            }

            NetworkStatus.FAILED -> {
                when (state.apiName) {
                    "mail_guest_document", "mail_host_document", "save_request", "send_request" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // Clearing the loading flag before the error dialog lets the user retry
                        // the failed mail, save or send.
                        activity.editorViewModel.isLoading = false
                        activity.signUtils.showErrorDialog(
                            activity,
                            state.signSDKException,
                            fragmentManager = activity.supportFragmentManager
                        )
                    }

                    "get_check_out_form_field" -> {
                        // The "Checkout" type is removed only when the view model reports no
                        // checkout forms; otherwise the field types stay untouched.
                        if (!viewModel.hasCheckoutForms) {
                            // Remove the "Checkout" field type from the available field types
                            val checkoutTypes = viewModel.checkoutFieldTypes
                            if (!checkoutTypes.value.isNullOrEmpty()) {
                                // The current list is copied and filtered instead of being changed
                                // in place, and the copy is posted so observers get a new value.
                                // For example, types [Text, Checkout, Date] are posted as [Text,
                                // Date].
                                val filteredTypes = mutableListOf<DomainFieldType>()
                                filteredTypes.addAll(checkoutTypes.value!!)
                                // removeIf takes a java.util.function.Predicate, so the shared
                                // Kotlin filter is wrapped by PredicateAdapter.
                                filteredTypes.removeIf(PredicateAdapter(CheckoutFieldTypeFilter.Companion.instance))
                                checkoutTypes.postValue(filteredTypes)
                            }
                        }
                        // The document download runs whether or not filtering happened, so a
                        // failed checkout-form fetch does not stop the document from loading.
                        activity.downloadDocuments(false)
                    }

                    "get_field_types" -> ZSSDKEditorActivity.fetchFieldTypes(activity)
                    else -> {}
                }
            }

            else -> {}
        }
    }
}
