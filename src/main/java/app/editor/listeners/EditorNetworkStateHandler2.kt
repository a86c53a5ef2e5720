/*
 * Turns network state updates from the editor's calls into UI changes, switching first on the
 * status and then on the API name. While loading, it shows a snackbar, a progress dialog or the
 * progress bar. When the field construction call succeeds, it decodes the signature and initial
 * images into the view model and passes the matching one to the activity. When the reject call
 * succeeds, it returns a result and closes the screen. Every failure first hides its own indicator
 * and then shows an error dialog whose primary button finishes the activity. Statuses that are not
 * listed are ignored.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainConstructField
import com.zoho.sign.sdk.util.SignUtils2

class EditorNetworkStateHandler2(
    private val activity: ZSSDKEditorActivity
) : Function1<NetworkState, Unit> {

    override fun invoke(state: NetworkState) {
        when (state.status) {

            NetworkStatus.LOADING -> {
                when (state.apiName) {
                    "api_construct_field" -> {
                        ZSSDKEditorActivity.showSnackbar(activity, state.message.getOrDefault(""))
                    }

                    "reject_print_sign" -> {
                        activity.signUtils.showProgressDialog(
                            activity.supportFragmentManager,
                            state.message
                        )
                    }

                    else -> {
                        activity.editorBinding.editorProgressBar.visibility = View.VISIBLE
                    }
                }
            }

            NetworkStatus.SUCCESS -> {
                when (state.apiName) {
                    "api_construct_field" -> {
                        activity.snackbar?.dismiss()

                        // The cast allows null data, and a null payload skips all of the bitmap
                        // handling below.
                        val domainConstructField = state.data as DomainConstructField?

                        domainConstructField?.let { field ->
                            val viewModel = activity.editorViewModel

                            // Only a successful decode replaces a stored bitmap, so a failed
                            // decode keeps whatever bitmap the view model already held.
                            decodeBase64ToBitmap(field.signature)?.let {
                                viewModel.signatureBitmap = it
                            }

                            decodeBase64ToBitmap(field.initial)?.let {
                                viewModel.initialBitmap = it
                            }

                            val requestId = viewModel.selectedFieldType
                            // With a visible sign reason, both flags are forced true. Otherwise
                            // each flag is true only when the selected field type matches it,
                            // ignoring case. For example, the type "Initial" gives signature false
                            // and initials true.
                            val signature = if (viewModel.hasVisibleSignReason()) {
                                true
                            } else requestId.equals("signature", true)

                            val initials = if (viewModel.hasVisibleSignReason()) {
                                true
                            } else {
                                requestId.equals("initial", true)
                            }

                            val fieldId = viewModel.selectedFieldId

                            // Any type other than signature picks the initial bitmap, including
                            // initial itself and any unknown type.
                            val hasDecodedBitmap = if (requestId.equals("signature", true)) {
                                viewModel.signatureBitmap
                            } else {
                                viewModel.initialBitmap
                            }

                            // isSigningEnabled is passed to the activity and then cleared, so the
                            // flag applies to a single bitmap delivery. Nothing is delivered if
                            // the chosen bitmap is still null.
                            hasDecodedBitmap?.let { bitmap ->
                                activity.onSignatureBitmapReady(
                                    fieldId,
                                    bitmap,
                                    signature,
                                    false,
                                    initials.not(),
                                    viewModel.isSigningEnabled
                                )
                                viewModel.isSigningEnabled = false
                            }

                            // When a sign reason is visible and signature or initial text exists,
                            // the current pager page is selected again.
                            if (viewModel.hasVisibleSignReason()) {
                                if (viewModel.hasSignatureOrInitialText()) {
                                    with(activity.editorBinding) {
                                        activity.onPageSelected(editorViewPager.currentItem)
                                    }
                                }
                            }
                        }
                    }

                    "reject_print_sign" -> {
                        val message = state.message

                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)

                        // The message and the view model's request id are returned as the activity
                        // result before the screen finishes.
                        activity.setResultData(
                            message,
                            activity.editorViewModel.requestId,
                            null, 96
                        )

                        activity.finish()
                    }
                }
            }

            NetworkStatus.FAILED -> {
                when (state.apiName) {
                    "send_document_details" -> {
                        activity.editorBinding.editorProgressBar.visibility = View.GONE
                    }
                    "reject_print_sign" -> {
                        // Shows the clear and download menu items again and closes the progress
                        // dialog that was opened while loading.
                        activity.clearMenuItem?.isVisible = true
                        activity.downloadMenuItem2?.isVisible = true
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                    }

                    "api_construct_field" -> {
                        activity.snackbar?.dismiss()
                    }
                }

                // This runs for every failure, after the API-specific cleanup above. Codes 17 and
                // 18 use the message-based dialog, and all other codes use the exception-based
                // one.
                when (state.errorCode) {
                    17, 18 -> {
                        SignUtils2.displayErrorDialog(
                            message = state.message,
                            fragmentManager = activity.supportFragmentManager,
                            onPrimeryBtnClick = activity.finishActivityAction
                        )
                    }

                    else -> {
                        activity.signUtils.showErrorDialog(
                            activity,
                            state.signSDKException,
                            fragmentManager = activity.supportFragmentManager,
                            onPrimeryBtnClick = activity.finishActivityAction
                        )
                    }
                }
            }

            NetworkStatus.NO_INTERNET -> {
                // Unlike the failure path, this dialog is given an extra string resource, and its
                // primary button also finishes the activity.
                activity.signUtils.showErrorDialog(
                    activity,
                    state.signSDKException,
                    activity.getString(2131953950),
                    fragmentManager = activity.supportFragmentManager,
                    onPrimeryBtnClick = activity.finishActivityAction
                )
            }

            else -> {}
        }
    }
}
