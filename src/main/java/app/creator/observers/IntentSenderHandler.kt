/*
 * Serves two unrelated uses, chosen by kind. With 0 it launches an IntentSender through the
 * creator activity's intentSenderLauncher; with any other value it sets accessibility semantics
 * for a snackbar. owner and the argument are cast in each branch, so mismatched types throw
 * ClassCastException.
 */
package app.creator.observers

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.material3.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class IntentSenderHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
      when (kind) {
          0 -> {
              t as IntentSender
              val u: ActivityResultLauncher<IntentSenderRequest> = (owner as ZSSDKCreatorActivity).intentSenderLauncher
              u.launch(IntentSenderRequest.Builder(t).build())
              Unit
          }
          else -> {
              t as SemanticsPropertyReceiver

              // A polite live region lets screen readers announce the snackbar, and the dismiss
              // action closes it and returns true to report success.
              t.liveRegion = LiveRegionMode.Polite
              val snackbarData = owner as SnackbarData
              t.dismiss {
                  snackbarData.dismiss()
                  true
              }
              Unit
          }
      }

    }

}
