/*
 * Gates the add-counterparty tap on the plan's allowed counterparty count, compared with how many
 * counterparties the fragment's view model currently holds. A missing limit shows an error toast
 * and stops. A limit of -1, or a count still under the limit, opens AddCounterPartyActivity
 * through the fragment's profileLauncher. A limit that has been reached shows an info dialog
 * instead. Each outcome logs its own usage event.
 */
package app.counterparties

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import com.zoho.counterparties.activity.AddCounterPartyActivity
import contract.status.ContractStatuses
import usagetracking.UsageTracker

class AddCounterPartyClickListener(private val fragment: PlanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        UsageTracker.logEvent("COUNTERPARTIES_GROUP", "COUNTERPARTIES_ADD_CLICKED")
        // A null at any step of this chain takes the toast branch below.
        val planLimit = fragment.featureDetails?.FeaturesDetails?.featuresValues?.counterparty?.allowedCount
        val vm = fragment.viewModel
        // Before the list has loaded this is 0, so any positive limit lets the add through.
        val currentCount = vm.counterPartyLive.value?.size ?: 0
        if (planLimit == null) {
            val title = fragment.getString(R.string.zs_counterpartiespage_allowedcount_error)
            val ctx = fragment.requireContext()
            Toast.makeText(ctx.applicationContext, title, Toast.LENGTH_LONG).show()
            UsageTracker.logEvent("COUNTERPARTIES_GROUP", "COUNTERPARTIES_ADD_NOT_ALLOWED_COUNT")
            return
        }
        // A limit of -1 means unlimited and skips the count check.
        if (planLimit != -1) {
            // Example: a limit of 5 with 5 loaded blocks the add (5 >= 5); with 4 loaded it
            // proceeds.
            val isBlocked = currentCount >= planLimit
            if (isBlocked) {
                UsageTracker.logEvent("COUNTERPARTIES_GROUP", "COUNTERPARTIES_ADD_NOT_ALLOWED_COUNT_PRICING")
                val title = fragment.getString(R.string.zs_counterpartiespage_allowedcount_error)
                val isOwner = ContractStatuses.isAccountOwner(fragment.lastQuery)
                // Account owners get the upgrade wording; other users get a message formatted with
                // the fragment's accountOwner.
                val message = if (isOwner) {
                    fragment.getString(R.string.zs_counterpartiespage_allowedcount_error_description_pricing_upgrade)
                } else {
                    fragment.getString(R.string.zs_counterpartiespage_allowedcount_error_description_pricing, fragment.accountOwner)
                }
                val data = DialogData(title, message)
                val infoDialogFragment = InfoDialogFragment()
                val args = Bundle()
                infoDialogFragment.dialogData = data
                infoDialogFragment.arguments = args
                infoDialogFragment.show(fragment.parentFragmentManager, infoDialogFragment.tag)
            } else {
                val intent = Intent(fragment.activity, AddCounterPartyActivity::class.java)
                intent.putExtra("add or update key", fragment.getString(R.string.add1))
                // CPTYPELIST passes the fragment's loadedItems on to the add screen.
                intent.putParcelableArrayListExtra("CPTYPELIST", fragment.loadedItems)
                fragment.profileLauncher.launch(intent)
                UsageTracker.logEvent("COUNTERPARTIES_GROUP", "COUNTERPARTIES_ADD_SCREEN")
            }
        } else {
            val intent = Intent(fragment.activity, AddCounterPartyActivity::class.java)
            intent.putExtra("add or update key", fragment.getString(R.string.add1))
            intent.putParcelableArrayListExtra("CPTYPELIST", fragment.loadedItems)
            fragment.profileLauncher.launch(intent)
            UsageTracker.logEvent("COUNTERPARTIES_GROUP", "COUNTERPARTIES_ADD_SCREEN")
        }
    }
}
