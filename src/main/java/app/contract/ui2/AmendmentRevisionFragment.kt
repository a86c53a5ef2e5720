/*
 * Shows the contract document's revisions in a refreshable list whose adapter belongs to
 * RevisionViewModel. It loads once on the first view creation, using contractId and contractName,
 * with empty strings standing in for null. The filter button only raises pageLoading. Its observer
 * then either opens RevisionFilterActivity through activityLauncher with the current filterParams
 * or shows an offline toast, and resets the flag in both cases. FilterResultCallback handles what
 * the filter screen returns, while progressVisible and toastMessage drive the progress bar and the
 * messages.
 */
package app.contract.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.contract.R
import app.contract.viewmodel.RevisionViewModel
import app.resources.AppResources
import com.zoho.contract.activity.RevisionFilterActivity

/**
 * The revisions tab: the contract document's revisions (RevisionViewModel's adapter) with pull to
 * refresh. ContractTabsAdapter sets contractId (the contract's API name) and contractName (the
 * module the revisions belong to) before the fragment is shown.
 */
class AmendmentRevisionFragment : ComponentFragment() {

    val revisionViewModel: RevisionViewModel by viewModels()

    var contractId: String? = null
    var contractName: String? = null
    /** How many filters the revision filter screen applied (its TOTAL FILTER COUNT). */
    var filterCount: Int = 0

    /** Set once the first load has started. */
    var loaded = false

    lateinit var binding: Views

    /** Opens the revision filter screen; FilterResultCallback applies what it returns. */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is created here rather than in the click path that uses it.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilterResultCallback(this))
    }

    /** The tab's views: a refreshable list with a progress bar over it. */
    class Views(val root: FrameLayout, val refreshLayout: SwipeRefreshLayout, val recyclerView: RecyclerView, val progressBar: ProgressBar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_revisions, container, false) as FrameLayout
        val recyclerView = root.requireViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        /**
         * The adapter is held by the view model, so a recreated view reattaches the same adapter
         * and its rows.
         */
        recyclerView.adapter = revisionViewModel.revisionAdapter
        binding = Views(root, root.requireViewById(R.id.refreshLayout), recyclerView, root.requireViewById(R.id.progressBar))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; progressVisible drives the separate progress
            // bar during the reload.
            binding.refreshLayout.isRefreshing = false
            revisionViewModel.loadRevisions(contractId ?: "", contractName ?: "")
        }
        revisionViewModel.progressVisible.observe(viewLifecycleOwner, Observer { visible ->
            binding.progressBar.visibility = if (visible == true) View.VISIBLE else View.GONE
        })
        // The click only sets the flag; the pageLoading observer below does the opening and the
        // network check.
        binding.root.requireViewById<View>(R.id.revision_filter_button).setOnClickListener { revisionViewModel.pageLoading.value = true }
        // LiveData hands its last value to each new observer, so resetting pageLoading to false in
        // both branches stops a recreated view from reopening the filter screen or repeating the
        // toast.
        revisionViewModel.pageLoading.observe(viewLifecycleOwner, Observer { openFilter ->
            if (openFilter == true) {
                val fragment = this
                if (AppResources.isNetworkAvailable()) {
                    // The current filter parameters are passed so the filter screen opens with
                    // them.
                    val intent = Intent(fragment.activity, RevisionFilterActivity::class.java).apply {
                        // Each filter parameter is passed under the key the filter screen reads,
                        // so it opens showing the current choices.
                        putParcelableArrayListExtra("revision contract status spinner key", fragment.revisionViewModel.filterParams.contractStatusTypes)
                        putExtra("display date", fragment.revisionViewModel.filterParams.displayDate)
                        putExtra("date option", fragment.revisionViewModel.filterParams.dateOption)
                        putExtra("start date", fragment.revisionViewModel.filterParams.startDate)
                        putExtra("end date", fragment.revisionViewModel.filterParams.endDate)
                        putExtra("specific date", fragment.revisionViewModel.filterParams.specificDate)
                    }
                    // The result comes back to FilterResultCallback, registered in onCreate.
                    fragment.activityLauncher.launch(intent)
                    fragment.revisionViewModel.pageLoading.value = false
                } else {
                    fragment.revisionViewModel.pageLoading.value = false
                    val errorMsg = fragment.getString(R.string.error_no_network)
                    Toast.makeText(fragment.requireContext(), errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        })
        // Null messages are skipped; the application context is used for the toast.
        revisionViewModel.toastMessage.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
        })
        // loaded is a fragment field, not view state, so returning to a retained fragment with a
        // new view does not reload. Only pull to refresh reloads after that.
        if (!loaded) {
            loaded = true
            revisionViewModel.loadRevisions(contractId ?: "", contractName ?: "")
        }
    }
}
