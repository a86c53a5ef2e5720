/*
 * On true, shows the fragment's confirm dialog with the in-approval string; false does nothing.
 */
package app.counterparties

class ToastOnTrue(private val fragment: FeaturePlanFragment) : Function1<Boolean, Unit> {
    override fun invoke(isApprovalPending: Boolean) {
        if (isApprovalPending) {
            val message = fragment.getString(app.comm.R.string.in_approval)
            fragment.showConfirmDialog(message)
        }
    }
}
