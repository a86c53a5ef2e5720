/*
 * Maps network state updates for loading template details and saving a template onto the editor
 * UI, matching on status and then on API name. While loading, it shows the progress bar or a
 * progress dialog. A successful save closes the dialog, returns the saved template id with the
 * template-saved result code and finishes the activity. Failures of either call show an error
 * dialog, but only a failed template details load finishes the activity from that dialog.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSEditorActivityResultCode
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.network.domainmodel.DomainTemplateDetails

class TemplateNetworkStateHandler(
    private val activity: ZSSDKEditorActivity
) : Function1<NetworkState, Unit> {
    override fun invoke(state: NetworkState) {
        when (state.status) {
            NetworkStatus.LOADING -> {
                // The template details API name carries a trailing space.
                when (state.apiName) {
                    "template_document_details " -> {
                        activity.editorBinding.editorProgressBar.visibility = View.VISIBLE
                    }

                    "save_template" -> {
                        activity.signUtils.showProgressDialog(
                            activity.supportFragmentManager,
                            state.message
                        )
                    }
                }
            }

            NetworkStatus.FAILED -> {
                // Only the save call opened a progress dialog, so only a failed save dismisses
                // one.
                if (state.apiName == "save_template") {
                    activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                }

                activity.signUtils.showErrorDialog(
                    activity,
                    state.signSDKException,
                    fragmentManager = activity.supportFragmentManager,
                    onPrimeryBtnClick = if (state.apiName == "template_document_details ") {
                        activity.finishActivityAction
                    } else {
                        null
                    }
                )
            }

            NetworkStatus.SUCCESS -> {
                when (state.apiName) {
                    "template_document_details " -> {
                        // The percent label is reset to 0% once the template details arrive.
                        activity.editorBinding.percentText.text = "0%"
                    }

                    "save_template" -> {
                        activity.signUtils.dismissProgressDialog(activity.supportFragmentManager)
                        val message = state.message
                        // Null data gives a null template id in the result rather than a failure.
                        val templateDetails = state.data as DomainTemplateDetails?
                        val templateId = templateDetails?.templateId
                        val successCode = ZSEditorActivityResultCode.TEMPLATE_SAVED.code
                        activity.setResultData(
                            message, templateId, null,
                            successCode
                        )

                        activity.finish()
                    }
                }
            }

            NetworkStatus.NO_INTERNET -> {
                // A lost connection ends in a dialog that finishes the activity, whichever call
                // was running.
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
