/*
 * Reacts to each NetworkState for the creator screen by switching first on its status and then on
 * the apiName string. The same api names therefore have to line up across the LOADING, SUCCESS and
 * FAILED branches, or a progress dialog shown on load is never dismissed. On success, data is
 * either posted into the activity's view model, returned to the caller before finishing, or opened
 * in the editor through editorLauncher; the view model's shouldFinishOnSuccess flag decides which.
 * Failures reset that flag and route the SDK exception to a field error, a toast or an error
 * dialog. The handler keeps no state of its own, and everything it reads or changes lives on the
 * activity.
 */
package app.creator.observers

import android.content.Intent
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails

/**
 * Implementing the function type lets an instance be passed directly wherever a (NetworkState) ->
 * Unit observer is expected; it holds only the activity it drives.
 */
class CreatorNetworkStateHandler(private val activity: ZSSDKCreatorActivity) :
    (NetworkState) -> Unit {

    override fun invoke(networkState: NetworkState) {

        when (networkState.status) {

            NetworkStatus.LOADING -> {

                // Only these api names show the progress dialog, and any other name arriving in
                // LOADING is ignored; each name listed here is dismissed again in both the SUCCESS
                // and FAILED branches below.
                when (networkState.apiName) {
                    "send_document_details", "addTYP",
                    "save_template", "createSelfSignRequest",
                    "createOthersSignRequest", "createTemplate",
                    "addFolder", "updateOthersSignRequest",
                    "template_document_details ", "api_delete_all_document",
                    "api_remove_uploaded_document" -> {
                        activity.signUtils.showProgressDialog(
                            activity.supportFragmentManager,
                            networkState.message
                        )
                    }
                }
            }

            NetworkStatus.SUCCESS -> {

                when (networkState.apiName) {
                    "addTYP" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // postValue hands the value to the main thread asynchronously; the
                        // nullable cast lets a null data value post null, while data of another
                        // type throws ClassCastException.
                        activity.viewModel.requestType.postValue(networkState.data as DomainRequestType?)
                    }

                    "addFolder" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        activity.viewModel.requestFolder.postValue(networkState.data as DomainRequestFolder?)
                    }

                    "save_template", "createTemplate" -> {

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // With shouldFinishOnSuccess set, the template id is returned to the
                        // caller with result code 96 and the creator closes; otherwise the
                        // template opens in the editor. A failure below clears the flag, so a
                        // later success takes the editor path unless the flag is set again.
                        if (activity.viewModel.shouldFinishOnSuccess) {
                            // The toast appears only for createTemplate, never for save_template.
                            if (networkState.apiName == "createTemplate") {
                                showCustomToast(
                                    activity,
                                    activity.getString(R.string.template_have_been_created)
                                )
                            }
                            val intent = Intent().apply {
                                putExtra(
                                    "template_id",
                                    (networkState.data as DomainTemplateDetails).templateId
                                )
                            }
                            activity.setResult(96, intent)
                            activity.finish()
                        } else {
                            val templateDetails: DomainTemplateDetails =
                                networkState.data as DomainTemplateDetails
                            // Passed on as isRequestCreated: true for createTemplate, false for
                            // save_template.
                            val isRequestCreated = networkState.apiName == "createTemplate"
                            val intent =
                                Intent(activity, ZSSDKEditorActivity::class.java).apply {
                                    putExtra("template_id", templateDetails.templateId)
                                    putExtra("isNewRequest", true)
                                    putExtra("isRequestCreated", isRequestCreated)
                                    putExtra("show_widgets", true)
                                    putExtra("fromTemplate", true)
                                }
                            activity.editorLauncher.launch(intent)
                        }
                    }

                    "createSelfSignRequest", "createOthersSignRequest", "updateOthersSignRequest" -> {

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        if (activity.viewModel.shouldFinishOnSuccess) {
                            // updateOthersSignRequest finishes without a toast; only the two
                            // create calls show it.
                            if (networkState.apiName == "createSelfSignRequest" || networkState.apiName == "createOthersSignRequest") {
                                showCustomToast(
                                    activity,
                                    activity.getString(R.string.your_request_have_been_created)
                                )
                            }
                            val intent = Intent().apply {
                                putExtra(
                                    "request_id",
                                    (networkState.data as DomainDocumentDetails).requestId
                                )
                            }
                            activity.setResult(96, intent)
                            activity.finish()
                        } else {
                            val documentDetails: DomainDocumentDetails =
                                networkState.data as DomainDocumentDetails
                            // This is false only for updateOthersSignRequest; for example,
                            // createSelfSignRequest or createOthersSignRequest gives true.
                            val isRequestCreated = networkState.apiName != "updateOthersSignRequest"

                            val intent = Intent(
                                activity,
                                ZSSDKEditorActivity::class.java
                            ).apply {
                                putExtra("request_id", documentDetails.requestId)
                                putExtra("isNewRequest", true)
                                putExtra("isRequestCreated", isRequestCreated)
                                // For an existing request, show_widgets follows the returned
                                // status: a requestStatus equal to RequestStatus.DRAFT.status
                                // gives true and any other status gives false, while a new request
                                // always gets true.
                                if (activity.viewModel.isExistingRequest) {
                                    putExtra(
                                        "show_widgets",
                                        documentDetails.requestStatus == RequestStatus.DRAFT.status
                                    )
                                } else {
                                    putExtra("show_widgets", true)
                                }

                                putExtra("self_sign", activity.viewModel.isSelfSigning)
                            }
                            activity.editorLauncher.launch(intent)
                        }
                    }

                    "send_document_details",
                    "template_document_details ",
                    "api_remove_uploaded_document" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                    }

                    "api_delete_all_document" -> {

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // The count is zeroed before the back press, so the back handling already
                        // sees no documents.
                        activity.viewModel.documentCount = 0
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            NetworkStatus.FAILED -> {

                // This is cleared for every failure whatever the api name, so a later success in
                // the same flow opens the editor instead of finishing.
                activity.viewModel.shouldFinishOnSuccess = false
                when (networkState.apiName) {
                    "send_document_details",
                    "template_document_details ",
                    "save_template",
                    "createSelfSignRequest",
                    "createOthersSignRequest",
                    "createTemplate",
                    "updateOthersSignRequest" -> {

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // Codes 22 (no expiry days) and 23 (no reminder period) are shown inline on those fields;
                        // 4013 gets a dialog whose positive action finishes the activity.
                        when (networkState.signSDKException.errorCode) {
                            22 -> this.activity.binding.nameLayout.setError(networkState.signSDKException.getErrorMessage())
                            23 -> this.activity.binding.addressLayout.setError(networkState.signSDKException.getErrorMessage())
                            4013 -> {
                                // FinishActivityAction wraps the activity so the dialog's positive
                                // button can close it; the third argument is null here, whereas
                                // the fallback below passes a string resource.
                                val onPositiveButtonOptionSelected = FinishActivityAction(activity)
                                activity.signUtils.showErrorDialog(
                                    activity,
                                    networkState.signSDKException,
                                    null,
                                    onPositiveButtonOptionSelected,
                                    activity.supportFragmentManager
                                )
                            }

                            else -> {
                                activity.signUtils.showErrorDialog(
                                    activity,
                                    networkState.signSDKException,
                                    activity.getString(R.string.templatetag_order),
                                    null,
                                    activity.supportFragmentManager
                                )
                            }
                        }
                    }

                    "addTYP", "addFolder" -> {

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // These failures leave the screen in place and only report the exception
                        // message in a toast.
                        showCustomToast(activity, networkState.signSDKException.getErrorMessage())
                    }

                    "api_delete_all_document" -> {

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // Back is pressed on failure too, so the screen is left whether or not
                        // deletion succeeded, but documentCount is left unchanged here.
                        activity.onBackPressedDispatcher.onBackPressed()
                    }

                    "api_remove_uploaded_document" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                    }
                }
            }

            NetworkStatus.NO_INTERNET -> {
                // This case is handled the same way for every api name, using the extension's
                // toast.
                activity.showCustomToastFromResource()
            }
            else -> {}
        }
    }
}
