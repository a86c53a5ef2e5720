package app.contract.ui2

import androidx.fragment.app.Fragment
import app.chart.setup.ContractsFragment
import app.contracts.DashboardUserSpinnerAdapter
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.UserModel
import com.zoho.contract.R

/**
 * Sends one async result to a fragment picked by type. Any type other than 0 rebuilds the user
 * spinners. The target must be the fragment type that matches, or the cast throws.
 */
class ListCallback(
    private val target: Fragment,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            else -> onActiveUsers(target as ContractsFragment, value as ActiveUserList)
        }
    }

    private fun onActiveUsers(
        fragment: ContractsFragment,
        activeUserList: ActiveUserList,
    ) {
        // activeusers must be non-null. The copy lets the all-users entry be put first without
        // changing the received list.
        val updatedUsers = ArrayList(activeUserList.activeusers!!)
        val string = fragment.getString(R.string.pending_action_all_users)
        // The first entry stands for all users
        updatedUsers.add(0, UserModel(string, "all-users", "admin", "0", false, 0L))
        val currentAdapter = fragment.userAdapter
        // Adapters are rebuilt only when the list differs from the current one and the fragment is
        // attached and visible. requireActivity would throw on a detached fragment.
        if (currentAdapter?.items != updatedUsers && fragment.isAdded && fragment.isVisible) {
            fragment.userAdapter =
                DashboardUserSpinnerAdapter(
                    fragment.userSpinner,
                    fragment.requireActivity(),
                    updatedUsers,
                )
            fragment.contractAdapter =
                DashboardUserSpinnerAdapter(
                    fragment.contractsSpinner,
                    fragment.requireActivity(),
                    updatedUsers,
                )
            fragment.renewalAdapter =
                DashboardUserSpinnerAdapter(
                    fragment.renewalSpinner,
                    fragment.requireActivity(),
                    updatedUsers,
                )
            // All three spinners share one listener. A null spinner is skipped, but its adapter is
            // still replaced.
            val spinner = fragment.userSpinner
            if (spinner != null) {
                spinner.setAdapter(fragment.userAdapter)
                spinner.setOnItemSelectedListener(fragment.statusListener)
            }
            val spinner2 = fragment.contractsSpinner
            if (spinner2 != null) {
                spinner2.setAdapter(fragment.contractAdapter)
                spinner2.setOnItemSelectedListener(fragment.statusListener)
            }
            val spinner3 = fragment.renewalSpinner
            if (spinner3 != null) {
                spinner3.setAdapter(fragment.renewalAdapter)
                spinner3.setOnItemSelectedListener(fragment.statusListener)
            }
        }
        val adapter = fragment.userAdapter
        // This runs even when nothing was rebuilt, and it refreshes only the period spinner's
        // adapter.
        adapter?.notifyDataSetChanged()
    }
}
