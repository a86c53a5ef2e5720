/*
 * Fragment that shows a collaborator list through data binding backed by a fragment-scoped
 * CollaboratorsViewModel. onCreate registers ArgumentsLoader for the "RefreshCollaboratorFlow"
 * fragment result, onCreateView inflates the layout and binds the view model, and onViewCreated
 * wires observers and swipe refresh. The binding must exist before onViewCreated runs, which the
 * fragment lifecycle order ensures.
 */
package app.contract.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.contract.viewmodel.CollaboratorsViewModel
import app.databinding.RecordListBindingBase

class CollaboratorRefreshFragment : CollaboratorRefreshHiltFragment() {
    var hasPendingRefresh = false

    /**
     * Created lazily on first access and kept for the fragment's lifetime, so the list survives
     * view recreation.
     */
    private val collaboratorsViewModel by viewModels<CollaboratorsViewModel>()

    fun getViewModel(): CollaboratorsViewModel = collaboratorsViewModel

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecordListBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("RefreshCollaboratorFlow", ArgumentsLoader(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false keeps the root detached; the container only supplies layout params and the
        // fragment manager adds the view.
        val dataBinding = androidx.databinding.DataBindingUtil.inflate<RecordListBindingBase>(inflater, 2131558615, container, false, null)
        binding = dataBinding
        // Without a lifecycle owner, LiveData expressions in the layout would not update; the view
        // lifecycle stops them when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(getViewModel())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            isVisible
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both null and false hide the progress bar.
        getViewModel().loadingStateView.observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        // An access-denied answer asks the detail screen (ACCESS DENIED RECEIVER) to react, as the
        // amendments tab does.
        getViewModel().refreshNeeded.observe(viewLifecycleOwner) {
            if (it == true) {
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ACCESS DENIED RECEIVER").putExtra("isTrue", true))
                // Resetting the flag sends one broadcast per true value and stops a resend when a
                // recreated view observes again.
                getViewModel().refreshNeeded.value = false
            }
        }
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
    }
}
