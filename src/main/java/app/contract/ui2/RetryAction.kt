/*
 * When AppResources reports the network as available, builds a RenewalRequestJob from the view
 * model, true and its portalId and passes it to Lc.g_2.c. Otherwise, shows string resource
 * 2131952878 in a long toast.
 */
package app.contract.ui2

import android.widget.Toast
import app.contract.viewmodel.RenewalRequestJob
import app.resources.AppResources

internal class RetryAction(val args: RenewalFragment) : () -> Unit {
    override operator fun invoke() {
        if (AppResources.isNetworkAvailable()) {
            val vm = args.viewModel
            Lc.g_2.c(
                androidx.lifecycle.m0_2.a(vm), null, null, RenewalRequestJob(
                    vm, true,
                    vm.portalId, null
                ), 3
            )
            return
        }

        val string = args
            .getString(2131952878)
        Toast.makeText(
            args.requireContext(),
            string, 1
        ).show()
    }
}
