package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zoho.contract.R
import app.contract.viewmodel.AmendmentListViewModel

/**
 * The amendments tab: the contract's amendments (AmendmentListViewModel's adapter), with pull to
 * refresh and the signed letter or amendment document for download. Its arguments are read once
 * by ContractArgumentsReader2.
 */
class AmendmentFragment : CycleHiltBase() {

    val viewModel: AmendmentListViewModel by viewModels()

    /** The same view model; the argument reader fills it under this name. */
    val viewModel2: AmendmentListViewModel
        get() = viewModel

    /** Set once the arguments have been read and the first load started. */
    var hasLoaded = false

    lateinit var binding: Views

    /** The tab's views: a refreshable list with a progress bar over it. */
    class Views(val root: FrameLayout, val refreshLayout: SwipeRefreshLayout, val recyclerView: RecyclerView, val progressBar: ProgressBar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_refresh_list, container, false) as FrameLayout
        val recyclerView = root.requireViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = viewModel.navigator
        binding = Views(root, root.requireViewById(R.id.refreshLayout), recyclerView, root.requireViewById(R.id.progressBar))
        // The title above the list opens every amendment of the contract with its dates (amendments/ContractFragment).
        val title = android.widget.TextView(requireContext()).apply {
            setText(R.string.amendments)
            setPadding(32, 24, 32, 24)
            setOnClickListener { showAmendments() }
        }
        return android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(title)
            addView(root, android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Opens the amendments list over the tabs; its close icon and back press close it through the detail's onActionClicked. */
    fun showAmendments() {
        val detail = activity as? com.zoho.contract.activity.ContractDetailActivity ?: return
        val list = app.contract.amendments.ContractFragment()
        detail.amendmentFragment = list
        detail.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, list, null).commit()
        detail.dataBinding.frameLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(RefreshListener3(this))
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { FragmentVisibilityCallback(this).invoke(it) })
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer { ToastObserver(this, 0).invoke(it) })
        viewModel.downloadActionView.observe(viewLifecycleOwner, Observer { ActionCallback2(this, 0).invoke(it) })
        viewModel.refreshNeeded.observe(viewLifecycleOwner, Observer { AccessDeniedCallback(this).invoke(it) })
        ContractArgumentsReader2(this).invoke("RefreshAmendmentFlow", Bundle())
    }

    /** Downloads the amendment's letter or document (type) under the given title. */
    fun download(amendmentId: String, type: String, fileTitle: String) {
        viewModel.downloadAmendment(amendmentId, type, fileTitle)
    }
}
