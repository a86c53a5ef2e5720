/*
 * On click, checks connectivity. With a network it calls onAddClicked and then refresh on
 * MissingUsersFragment; without one it shows a long toast with the network-down message.
 */
package app.contract.ui

import android.view.View
import android.widget.Toast
import app.resources.AppResources

internal class NetworkCheckClickListener(
    private val missingUsersFragment: MissingUsersFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any exception from the check, the fragment calls or the toast is caught and ignored, so
        // the click then does nothing more.
        try {
            val available = AppResources.isNetworkAvailable()
            missingUsersFragment.apply {
                if (available) {
                    onAddClicked()
                    refresh()
                } else {
                    val noNetwork = getString(R.string.qt_network_down_try_check_user)
                    Toast.makeText(
                        requireContext().applicationContext,
                        noNetwork,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
        }
    }
}
