/*
 * Handles a string from an observer. For kind 0 it works on a SignatureFragment: it compares the
 * value with templateId, then either watches the signer list or hides the edit-signers button, and
 * in both cases rebinds that button's click listener. Any other kind shows a non-null value as a
 * long toast from a ContractDetailActivity.
 */
package app.contract.ui2

import android.content.Context
import android.widget.Toast
import com.zoho.contract.activity.ContractDetailActivity

class StringEventHandler(
    private val owner: Any,
    private val kind: Int,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        when (kind) {
            0 -> {
                val fragment = owner as SignatureFragment
                // A null value matches only when templateId is also null.
                if (value == fragment.templateId) {
                    fragment.getSignatureViewModel().signerList
                        .observe(fragment.requireActivity(),
                            SignerSelectionHandler(
                                fragment,
                                0
                            )
                        )
                } else {
                    val dataBinding = fragment.binding
                    dataBinding.editSignersButton.setVisibility(8)
                }
                val dataBinding2 = fragment.binding
                // The listener is set even when the button was just hidden with View.GONE, and it
                // receives the value, which may be null.
                dataBinding2.editSignersButton.setOnClickListener(EditSignersClickListener(fragment, value))
            }

            else -> {
                if (value != null) {
                    val context: Context = owner as ContractDetailActivity
                    Toast.makeText(context.applicationContext, value, 1).show()
                }
            }
        }
    }
}
