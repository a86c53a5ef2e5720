/*
 * Inflates the setup layout and, once the view exists, places a ContractsFragment in the
 * setup_parent_fragment container through the child fragment manager. It adds the child only when
 * that container is empty. View models are resolved through the host activity's default factory.
 */
package app.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chart.setup.ContractsFragment
import androidx.lifecycle.ViewModelProvider
import app.scope.JobScopedActivity

class SetupFragment : JobScopedActivity() {

    /** The dashboard child keeps its DashboardViewModel2 here; it comes from the activity's Hilt graph. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_setup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is not attached to an activity, no child is added.
        activity ?: return
        val fragmentManager = childFragmentManager
        val fragmentInstance = ContractsFragment()

        // Any exception thrown while building or committing the transaction is swallowed, and the
        // container then stays empty.
        try {
            // The findFragmentById check stops a second ContractsFragment being added after the
            // child manager restores one. The instance was just created, so the isAdded and
            // isResumed checks always pass.
            if (fragmentManager.findFragmentById(R.id.setup_parent_fragment) == null && !fragmentInstance.isAdded && !fragmentInstance.isResumed) {
                fragmentManager.beginTransaction()
                    .add(R.id.setup_parent_fragment, fragmentInstance, null)
                    .commit()
            }
        } catch (e: Exception) {
            // Failed transactions are ignored
        }
    }
}
