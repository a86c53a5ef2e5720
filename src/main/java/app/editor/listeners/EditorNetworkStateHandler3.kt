/*
 * Reacts to each NetworkState reported for the editor screen by branching first on its status and
 * then on its apiName string. The reactions drive a progress dialog and the editor's views and
 * view-model state. LOADING shows a progress dialog for the signing and payment calls. SUCCESS
 * dismisses that dialog and runs the follow-up for the call: marking the document signed,
 * launching an external app or web view, opening an OTP reader, or chaining a further OTP request.
 * FAILED dismisses it, clears the loading flag and shows an error or alert dialog. The handler
 * keeps no state of its own; everything it reads or changes lives on the activity and its
 * editorViewModel.
 */
package app.editor.listeners

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.signing.ui.PaymentFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.deleteCacheFolder
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainInitiatePayment
import com.zoho.sign.sdk.network.domainmodel.DomainUanatacaOrInfocertOTP
import com.zoho.sign.sdk.util.SignUtils2

/**
 * Because the class is itself a (NetworkState) -> Unit, an instance can be passed anywhere a plain
 * function taking a NetworkState is expected, and each call is handled on its own with no memory
 * of earlier states.
 */
class EditorNetworkStateHandler3(
    val activity: ZSSDKEditorActivity,
) : (NetworkState) -> Unit {
    /**
     * Touches views, menu items and the fragment manager, so calls belong on the main thread while
     * the activity can still show dialogs.
     */
    override fun invoke(networkState: NetworkState) {
        when (networkState.status) {
            NetworkStatus.LOADING -> {
                // Any apiName not listed here, including the two OTP fetches, shows no dialog of
                // its own on LOADING.
                when (networkState.apiName) {
                    "review_and_approve",
                    "sing_pass_signing",
                    "self_sign_document",
                    "guest_signing_document",
                    "aadhaar_signing",
                    "in_person_signing_document",
                    "emudhra_signing",
                    "api_cloud_provider_otp",
                    "approve_print_and_sign",
                        -> {
                        // A missing message falls back to an empty string, so the dialog is still
                        // shown, just without text.
                        activity.signUtils.showProgressDialog(
                            activity.supportFragmentManager,
                            networkState.message.getOrDefault(""),
                        )
                    }

                    "api_initiate_payment" -> {
                        // Does the same as the branch above; the payment call is listed on its own
                        // but gets the identical progress dialog.
                        activity.signUtils.showProgressDialog(
                            activity.supportFragmentManager,
                            networkState.message.getOrDefault(""),
                        )
                    }

                    else -> {
                        // No action needed for other API names
                    }
                }
            }

            // Uses the timeout text as the dialog message and passes finishActivityAction, so the
            // signing call that lost its connection is not retried from here.
            NetworkStatus.NO_INTERNET -> {
                activity.signUtils.showErrorDialog(
                    activity,
                    networkState.signSDKException,
                    activity.getString(R.string.zs_sign_esign_timeout_message),
                    activity.finishActivityAction,
                    activity.supportFragmentManager,
                )
            }
            // Each SUCCESS branch dismisses the progress dialog started on LOADING, except
            // api_cloud_provider_otp when it chains a further request, where the dialog stays open
            // until that request reports back.
            NetworkStatus.SUCCESS -> {
                when (networkState.apiName) {
                    "approve_print_and_sign" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val message = networkState.message
                        // Hides the start button before finishing so it cannot be tapped again
                        // while the activity closes.
                        activity.editorBinding.editorStartSignBtn.visibility = View.GONE
                        activity.hideActionMenu()
                        // The response message and the current document id are handed back as the
                        // activity result, with 96 as the last argument, just before the screen is
                        // finished.
                        activity.setResultData(message, activity.editorViewModel.documentId, null, 96)
                        activity.finish()
                    }

                    "guest_signing_document" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val message = networkState.message
                        with(activity) {
                            // Clears fields from the visible page before the view-model lists that
                            // back them are emptied below.
                            hideFieldsOnCurrentPage()
                            with(editorViewModel) {
                                // Collects field attachments before documentId's cache folder is
                                // deleted two steps later, so the order matters.
                                collectFieldAttachments()
                                // Marking the request status SIGNED here lets later reads of
                                // documentDetails see the document as completed; nothing happens
                                // when documentDetails is null.
                                documentDetails?.requestStatus = RequestStatus.SIGNED.status
                                isLoading = true
                                recipients = arrayListOf()
                                fieldIds = arrayListOf()
                                pagePositions = arrayListOf()
                                deleteCacheFolder(documentId.getOrDefault(""))
                                // The edit and close items are shown only when signature and
                                // initial, respectively, are not required.
                                editMenuItem?.isVisible = !isSignatureRequired
                                closeMenuItem?.isVisible = !isInitialRequired
                                menuPrint?.isVisible = false
                                helpMenuItem?.isVisible = false
                                fieldsBadgeItem?.isVisible = false
                                actionMenuItem?.isVisible = false
                                // Passing false to both update calls turns the sign and action
                                // menu entries off for the signed document.
                                updateSignMenuItems(false)
                                updateActionMenuItems(false)
                                showFieldsMenuIfActions()
                            }
                            editorBinding.sendOrFinishBtn.visibility = View.GONE
                            resetEditorState()
                            // Uses the view model's actionType, or an empty string when it is
                            // null, unlike the self-sign branch, which always passes
                            // ActionType.SIGN.
                            ZSSDKEditorActivity.showSignedDocumentStatus(activity, message, editorViewModel.actionType.getOrDefault(""), false)
                            // Only for hosted sessions, and only when ownerName is non-null and
                            // non-empty, is that value opened in a custom tab after the status is
                            // shown.
                            if (editorViewModel.isHosted) {
                                editorViewModel.ownerName?.let {
                                    if (it.isNotEmpty()) openUrlInCustomTab(it)
                                }
                            }
                        }
                    }

                    "sing_pass_signing" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        // The cast assumes this apiName always carries DomainEmudhraData; any
                        // other payload type throws ClassCastException here.
                        val data = networkState.data as DomainEmudhraData
                        // The value is not a resource id despite its name: finishActivityAction is
                        // forwarded as the alert's fourth argument below.
                        val errorDialogTitleRes = activity.finishActivityAction
                        // Hand the signing payload to the Singpass app, or open the store when it is missing
                        try {
                            // Looks up a launch intent for the package named in the literal; a
                            // null result means it is not installed.
                            val launchIntent = activity.packageManager.getLaunchIntentForPackage("sg.ndi.sp")
                            if (launchIntent != null) {
                                // The payload string becomes the intent's data URI, so the
                                // external app receives it through the launch intent.
                                launchIntent.data = Uri.parse(data.payload)
                                activity.startActivity(launchIntent)
                            } else {
                                activity.openPlayStore()
                            }
                        } catch (ex: PackageManager.NameNotFoundException) {
                            activity.openPlayStore()
                        } finally {
                            activity.setResultData(null, null, null, 96)
                            activity.signUtils.showAlertDialog(
                                activity,
                                "",
                                activity.getString(R.string.this_document_has_been_signed_successfully),
                                errorDialogTitleRes,
                                false,
                                activity.supportFragmentManager,
                            )
                        }
                    }

                    "review_and_approve", "self_sign_document" -> {
                        // Shared by review-and-approve and self-sign, which both end with the same
                        // signed-state reset of the editor.
                        val message = networkState.message
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        with(activity) {
                            hideFieldsOnCurrentPage()
                            with(editorViewModel) {
                                // The same reset as in guest signing: list state is cleared and
                                // the cache folder for the document id, or an empty id, is
                                // deleted.
                                isLoading = true
                                recipients = arrayListOf()
                                fieldIds = arrayListOf()
                                pagePositions = arrayListOf()
                                deleteCacheFolder(documentId.getOrDefault(""))
                                documentDetails?.requestStatus = RequestStatus.SIGNED.status
                            }
                            editorBinding.sendOrFinishBtn.visibility = View.GONE
                            // Also hides the field list and divider, which the guest-signing
                            // branch leaves visible.
                            editorBinding.fieldsRecyclerView.visibility = View.GONE
                            editorBinding.editorImageFrameDividerLine.visibility = View.GONE
                            resetEditorState()
                            // Unlike the guest branch, edit and close are shown unconditionally
                            // here.
                            editMenuItem?.isVisible = true
                            closeMenuItem?.isVisible = true
                            ZSSDKEditorActivity.showSignedDocumentStatus(activity, message, ActionType.SIGN.type, false)
                        }
                    }

                    "in_person_signing_document" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val message = networkState.message
                        with(activity) {
                            // Instead of resetting the editor in place, in-person signing reloads
                            // the document using the response message.
                            reloadDocument(message)
                        }
                    }

                    "api_get_infocert_otp" ->{

                        // A nullable cast, so a null payload is allowed; the transaction id then
                        // falls back to an empty string.
                        val otpData = networkState.data as DomainUanatacaOrInfocertOTP?
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)

                        with(activity) {
                            var transactionId =otpData?.transactionId.getOrDefault("")
                            // Opens the OTP reader with provider value 50 and the transaction id
                            // from the response.
                            showOtpReader(50,transactionId)
                        }

                    }
                    "aadhaar_signing","emudhra_signing" ->{
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val data = networkState.data as DomainEmudhraData
                        // Both signing types share the same DomainEmudhraData payload and hand it
                        // to the e-sign web view.
                        ZSSDKEditorActivity.showEsignWebView(activity, data)
                    }
                    "api_get_uanataca_otp" ->{
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)

                        with(activity) {
                            // Opens the OTP reader with provider value 40; no transaction id is
                            // taken from this response.
                            showOtpReader(40, "")
                        }
                    }
                    "api_initiate_payment" ->{
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val paymentData = networkState.data as DomainInitiatePayment
                        with(activity) {
                            // The connection is checked again after the response arrives; when it
                            // is gone, only a toast is shown and the payment flag stays unchanged.
                            if (!hasWifiOrMobileConnection()) {
                                activity.showCustomToastFromResource()
                            } else {
                                // Set before the dialog is shown, and also set when a payment
                                // fragment is already present.
                                editorViewModel.isPaymentInitiated = true
                                // The tag lookup prevents a second payment fragment from stacking
                                // on top of one that is already showing, for example on a repeated
                                // success.
                                if (supportFragmentManager.findFragmentByTag("sign_sdk_payment_web_view") == null) {
                                    val targetUrl = paymentData.paymentUrl.getOrDefault("")
                                    val paymentFragment = PaymentFragment()
                                    val bundle = Bundle()
                                    bundle.putString("redirect_url", targetUrl)
                                    paymentFragment.arguments = bundle
                                    // Not cancelable, so the payment screen cannot be dismissed by
                                    // back press or an outside tap.
                                    paymentFragment.isCancelable = false
                                    paymentFragment.show(supportFragmentManager.beginTransaction(), "sign_sdk_payment_web_view")
                                }
                            }
                        }
                    }
                    "api_cloud_provider_otp" ->{
                        with(activity) {
                            // A null payload counts as settings absent: orFalse turns a null flag
                            // into false, so the error branch runs.
                            val cloudOtpData = networkState.data as DomainCloudProviderSettings?
                            if(editorViewModel.isHostedSigning.not()){
                                if(cloudOtpData?.isSettingsPresent.orFalse().not()){
                                    activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                                    showCloudProviderError(cloudOtpData)
                                }else{
                                    // Provider id 40 chains the request tagged
                                    // api_get_uanataca_otp, and 50 the one tagged
                                    // api_get_infocert_otp. Any other id matches no branch, so
                                    // nothing further is done here.
                                    when(cloudOtpData?.cloudProviderId){
                                        40 -> {
                                            trackEvent(EventsName.UANATACA_GUEST_SIGNING.eventName)
                                            // The chained request is given the api name of the
                                            // follow-up, so its result returns to this handler
                                            // under that name, and its SUCCESS or FAILED branch
                                            // dismisses the still-open progress dialog.
                                            activity.getEditorViewModel2().requestGuestSigningOtp(cloudOtpData?.cloudProviderId.nonZeroIntOrDefault(0),"api_get_uanataca_otp")
                                        }
                                        50 -> {
                                            // Provider 50 also needs a PIN to be present; without
                                            // one, the dialog is dismissed and a PIN-absent alert
                                            // is shown instead of requesting an OTP.
                                            if(cloudOtpData?.isPinPresent.orFalse()){
                                                trackEvent(EventsName.INFOCERT_GUEST_SIGNING.eventName)
                                                activity.getEditorViewModel2().requestGuestSigningOtp(cloudOtpData?.cloudProviderId.nonZeroIntOrDefault(0),"api_get_infocert_otp")
                                            }else{
                                                activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                                                val message =getString(R.string.esign_pin_absent_error)
                                                activity.signUtils.showAlertDialog(activity, message = message, isSecondaryBtnVisible = false, fragmentManager = activity.supportFragmentManager)
                                            }
                                        }
                                    }
                                }
                            }else{
                                if(cloudOtpData?.isSettingsPresent.orFalse().not()){
                                    activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                                    showCloudProviderError(cloudOtpData)
                                }else{
                                    when(cloudOtpData?.cloudProviderId){
                                        40 -> {
                                            trackEvent(EventsName.UANATACA_SELF_SIGNING.eventName)
                                            activity.getEditorViewModel2().requestSelfSigningOtp(cloudOtpData?.cloudProviderId.nonZeroIntOrDefault(0),"api_get_uanataca_otp")
                                        }
                                        50 -> {
                                            if(cloudOtpData?.isPinPresent.orFalse()){
                                                trackEvent(EventsName.INFOCERT_SELF_SIGNING.eventName)
                                                activity.getEditorViewModel2().requestSelfSigningOtp(cloudOtpData?.cloudProviderId.nonZeroIntOrDefault(0),"api_get_infocert_otp")
                                            }else{
                                                activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                                                val message =getString(R.string.esign_pin_absent_error)
                                                activity.signUtils.showAlertDialog(activity, message = message, isSecondaryBtnVisible = false, fragmentManager = activity.supportFragmentManager)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The per-API cleanup below runs first, and then the error-code check always shows a
            // dialog, whatever the apiName was.
            NetworkStatus.FAILED -> {
                when (networkState.apiName) {
                    "approve_print_and_sign" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        activity.editorBinding.editorStartSignBtn.visibility = View.VISIBLE
                    }

                    "api_cloud_provider_otp" -> {
                        // For this call the loading flag is not reset; only the dialog is
                        // dismissed.
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                    }

                    "review_and_approve",
                    "guest_signing_document",
                    "sing_pass_signing",
                    "api_get_infocert_otp",
                    "aadhaar_signing",
                    "in_person_signing_document",
                    "emudhra_signing",
                    "api_get_uanataca_otp",
                    "api_initiate_payment",
                    "self_sign_document",
                        -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        activity.editorViewModel.isLoading = false
                    }
                }
                // For example, errorCode 13 or 18 takes the alert path with the exception's own
                // message, while any other code, such as 5, goes to showErrorDialog with no custom
                // message or action.
                val errorCode = networkState.errorCode
                if (errorCode != 13 && errorCode != 18) {
                    activity.signUtils.showErrorDialog(
                        activity,
                        networkState.signSDKException,
                        null,
                        null,
                        activity.supportFragmentManager,
                    )
                } else {
                    // Repeats the dismissal and loading reset so that these two codes also clean
                    // up for apiNames that the when above did not list.
                    activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                    activity.editorViewModel.isLoading = false
                    val errorMessage = networkState.signSDKException.getErrorMessage()
                    activity.signUtils.showAlertDialog(activity, message = errorMessage, isSecondaryBtnVisible = false, fragmentManager = activity.supportFragmentManager)
                }
            }
        }
    }
}
