/*
 * The fragment draws all of its UI with Compose: onCreateView hands back a ComposeView whose
 * content is composeContent, which fills the AlertDialog slots from the shared lambdas in
 * ComposeLambdas. The confirm button, the dismiss button and an outside dismiss request all just
 * call dismiss(), so the dialog returns no result to its caller.
 */
package sign.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Shows a Material 3 alert dialog (title, message, confirm and dismiss
 * buttons) inside a [ComposeView].
 */
class ComposeDialogFragment : DialogFragment() {

    /**
     * The returned ComposeView replaces any layout inflation, so the inflater and container go
     * unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            composeContent()
        }
        return view
    }

    @Composable
    fun composeContent() {
        // The Int overload takes a percentage, so each corner is rounded by 24% of the shorter
        // side.
        val shape = RoundedCornerShape(24)
        AlertDialog(
            onDismissRequest = { dismiss() },
            confirmButton = {
                TextButton(onClick = { dismiss() }, content = ComposeLambdas.buttonTextLambda)
            },
            dismissButton = {
                TextButton(onClick = { dismiss() }, content = ComposeLambdas.secondaryButtonTextLambda)
            },
            title = ComposeLambdas.titleLambda,
            text = ComposeLambdas.messageLambda,
            shape = shape,
        )
    }
}
