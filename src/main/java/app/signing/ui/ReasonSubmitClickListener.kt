/*
 * Passes the trimmed input text, such as "  late  " becoming "late", to owner.viewModel when it is
 * set, then dismisses the owner whether or not it was set.
 */
package app.signing.ui

import android.view.View
import app.binding2.InputFormBinding

internal class ReasonSubmitClickListener(
    private val owner: ReasonFragment,
    private val binding: InputFormBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = owner.viewModel
        val value = binding.inputField.text.toString().trim()
        viewModel?.invoke(value)
        owner.dismiss()
    }
}
