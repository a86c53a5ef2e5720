/*
 * When run, copies the view model's verificationText into the offline option's label.
 */
package app.recipient

class SetTextRunnable(val owner: VerificationTypeFragment) : Runnable {
    override fun run() {
        owner.binding.offlineOption.label.setText(owner.viewModel.verificationText)
    }
}
