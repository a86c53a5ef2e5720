/*
 * Clears the activity's intent extras, its cached extras, the shared pending intent and the
 * navigation flag, then finishes the activity.
 */
package app.onboarding

import android.content.Intent
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivity
import kotlin.jvm.internal.Ref

/**
 * Clears all intent extras, resets the pending state and finishes the activity.
 */
internal class ResetIntentAction(
    private val activity: CreateOrJoinOrganizationActivity,
    private val intentHolder: Ref.ObjectRef<Intent?>,
    private val isNavigated: Ref.BooleanRef,
) : () -> Unit {

    override fun invoke() {
        // Extras are removed one key at a time from the live intent before the intent reference
        // itself is dropped.
        activity.intent?.extras?.keySet()?.forEach {
            activity.intent.removeExtra(it)
        }
        activity.intentExtras = null
        intentHolder.element = null
        // This is a shared box, so other holders of this flag see the reset.
        isNavigated.element = false
        activity.intent = null
        activity.finish()
    }
}
