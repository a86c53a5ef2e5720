package app.contract.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.hilt.ButtonClickCallback
import app.resources.AppResources

/** The negotiation cycle page's close: the host (the contract detail) removes the page. */
class NegotiationBackAction(private val fragment: NegotiationFragment2) : () -> Unit {
    override fun invoke() {
        (fragment.activity as? ButtonClickCallback)?.onActionClicked()
    }
}

/** Kind 0: the close button of the negotiation cycle page's top bar, as its back press. */
class DelegatingAction1(private val fragment: NegotiationFragment2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) NegotiationBackAction(fragment).invoke()
    }
}

/** The top bar's close button: an icon button calling onDismiss. */
@Composable
fun DismissibleButtonContent(onDismiss: () -> Unit) {
    IconButton(onClick = onDismiss) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
}

/** The storage permission's answer for a cycle download: a refusal is told in a toast. */
class SignerListContent(private val context: Context) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) Toast.makeText(context.applicationContext, AppResources.getString(app.R.string.storage_permission_message), Toast.LENGTH_LONG).show()
    }
}
