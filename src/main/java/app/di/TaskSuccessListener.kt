/*
 * Passes a successful task's IntentSender to the given callback, such as IntentSenderLauncher.
 */
package app.di

import android.content.IntentSender
import com.google.android.gms.tasks.OnSuccessListener

internal class TaskSuccessListener(
    private val callback: (IntentSender) -> Unit
) : OnSuccessListener<IntentSender> {

    override fun onSuccess(result: IntentSender) {
        callback(result)
    }
}
