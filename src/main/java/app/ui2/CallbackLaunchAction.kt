/*
 * When invoked, passes callId and a fresh EngagementDao to the holder's clientCallback through
 * provide.
 */
package app.ui2

import com.zoho.sign.sdk.util.SignUtils2

internal class CallbackLaunchAction(val callbackHolder: SignUtils2, val callId: String) : () -> Unit {
    override fun invoke() = callbackHolder.clientCallback.provide(callId, EngagementDao())
}
