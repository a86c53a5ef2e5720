/*
 * Shows the organization dialog when the fragment's dialog event reports true, then passes false
 * back to showOrganizationDialog.k.
 */
package app.counterparties

import android.os.Bundle
import dialog.OrganizationDialog

class CpUserRemovalHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // Only kind 0 does anything; other kinds ignore the value.
        when (this.kind) {
            0 -> {
                if (p0 as Boolean) {
                    val b = target as PlanFragment
                    val orgName = b.orgName
                    val dialog: OrganizationDialog?
                    if (orgName != null) {
                        val position = b.viewModel.selectedPosition.value
                        dialog = OrganizationDialog()
                        val bundle = Bundle()
                        dialog.orgName = orgName
                        // selectedPosition is copied as is, so it may be null; the attached Bundle
                        // is empty.
                        dialog.selectedPosition = position
                        dialog.arguments = bundle
                    } else {
                        dialog = null
                    }
                    if (dialog != null) {
                        dialog.show(b.requireActivity().supportFragmentManager, dialog.tag)
                    }
                    b.viewModel.showOrganizationDialog.k(false)
                }
            }
        }
    }
}
