/*
 * Reacts to signLabel. A count of "0" hides the source and status views and stops observing
 * signFlag; any other value, null included, observes signFlag to drive those views through
 * VisibilityObserver.
 */
package app.hilt

import android.view.View

class ZeroCountObserver(private val fragment: StorageFragment) : Function1<String?, Unit> {
    override fun invoke(count: String?) {
        if (count.equals("0", true)) {
            fragment.viewModel.signFlag.removeObservers(fragment.viewLifecycleOwner)
            fragment.binding.sourceView.visibility = View.GONE
            fragment.binding.statusView.visibility = View.GONE
        } else {
            val vm = fragment.viewModel
            vm.signFlag.observe(fragment.viewLifecycleOwner, StorageFragment.ObserverAdapter(VisibilityObserver(fragment)))
        }
    }
}
