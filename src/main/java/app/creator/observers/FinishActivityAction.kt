/*
 * Closes the creator activity when invoked as a no-argument callback.
 */
package app.creator.observers

import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class FinishActivityAction(private val activity: ZSSDKCreatorActivity) : () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
