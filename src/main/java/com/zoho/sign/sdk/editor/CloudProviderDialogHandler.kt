/*
 * Reacts to a dialog result by starting a cloud-provider signing call on the activity's signing
 * view model, but only after a positive click. The request code chooses between loadWithMessage
 * and submitPrint, and between the "aadhaar_signing" and "emudhra_signing" tags. Every branch
 * needs editorViewModel.selectedCloudProvider to be set first.
 */
package com.zoho.sign.sdk.editor

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.getStringArrayList
import com.zoho.sign.sdk.util.DialogListener

/**
 * Implementing Function1 lets an instance be passed anywhere a (DialogListener) -> Unit callback
 * is expected and be called as handler(listener).
 */
class CloudProviderDialogHandler : Function1<DialogListener, Unit> {

    private val activity: ZSSDKEditorActivity

    constructor(activity: ZSSDKEditorActivity) {
        this.activity = activity
    }

    override fun invoke(listener: DialogListener) {
        // Any result without a positive click returns here, and no view model is called.
        if (!listener.isPositiveClicked) return
        when (listener.requestCode) {
            40 -> {
                val cloudProvider = activity.editorViewModel.selectedCloudProvider
                // With no selected provider the click is silently ignored; the same guard repeats
                // in each branch.
                if (cloudProvider != null) {
                    activity.signingViewModel.loadWithMessage(cloudProvider.cloudProviderId , activity.getString(R.string.aadhaar_confirm) , "aadhaar_signing")
                }
            }

            42 -> {
                val cloudProvider = activity.editorViewModel.selectedCloudProvider
                if (cloudProvider != null) {
                    activity.signingViewModel.loadWithMessage(cloudProvider.cloudProviderId , activity.getString(R.string.aadhaar_confirm) , "emudhra_signing")
                }
            }

            // Codes 43 and 44 call submitPrint, which also takes the resources' string list and
            // takes the provider id last rather than first.
            43 -> {
                val cloudProvider = activity.editorViewModel.selectedCloudProvider
                if (cloudProvider != null) {
                    activity.signingViewModel.submitPrint(activity.getString(R.string.aadhaar_confirm) , "aadhaar_signing" , activity.resources.getStringArrayList() , cloudProvider.cloudProviderId)
                }
            }

            44 -> {
                val cloudProvider = activity.editorViewModel.selectedCloudProvider
                if (cloudProvider != null) {
                    activity.signingViewModel.submitPrint(activity.getString(R.string.aadhaar_confirm) , "emudhra_signing" ,
                        activity.resources.getStringArrayList() , cloudProvider.cloudProviderId)
                }
            }

            else -> {}
        }
    }
}
