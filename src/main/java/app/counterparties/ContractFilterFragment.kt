/*
 * Shows a counterparty's contracts with a toolbar filter, using a CounterPartyViewModel scoped to
 * the host activity. Loading goes through updateEmptyState, which asks the view model for
 * contracts when the network is up and otherwise shows a no-network panel. The filter button opens
 * AllContractFilterActivity with the current contract statuses, and its result replaces sortState
 * and reloads. Observers on contracts and isFilterApplied set list visibility and the filter icon.
 * Back presses and the close icon call the host ActionHandler's removeFragments.
 */
package app.counterparties

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AllContractFilterActivity
import app.binding.ListBinding
import actions.ActionHandler
import app.resources.AppResources
import app.counterparty.CounterPartyViewModel
import app.counterparty.CounterPartyAllContractFilter

class ContractFilterFragment : HiltFragmentCompat(),
    Toolbar.OnMenuItemClickListener {

    private lateinit var dataBinding: ListBinding
    /**
     * Set in onAttach only when the hosting context implements ActionHandler; otherwise it stays
     * null and both close paths do nothing.
     */
    private var filterHost: ActionHandler? = null
    /**
     * Keeps the id of the last tapped menu item across contract emissions, so filterStateObserver
     * can compare it with action_new_transaction.
     */
    private var selectedMenuId: Int? = null
    private var selectedMenuItem: MenuItem? = null
    /**
     * Passed to every loadContracts call; it is empty unless set from outside.
     */
    var searchQuery: String = ""

    /**
     * Enabled from the start, registered in onViewCreated with the activity as owner, and removed
     * in onDestroyView so a destroyed view no longer takes back presses.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            filterHost?.removeFragments()
        }
    }

    /**
     * Resolved lazily from the activity's store, so this fragment shares one instance with its
     * activity; the first access needs an attached activity.
     */
    private val viewModel = ViewModelLazy(
        CounterPartyViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionHandler) {
            filterHost = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_all_contract_list_of_cp,
            container, false, null
        )
        dataBinding.viewModel = getViewModel()
        dataBinding.lifecycleOwner = this
        // Pull-to-refresh reloads the contracts, or shows the no-network panel when offline.
        dataBinding.refreshLayout.setOnRefreshListener {
            updateEmptyState()
        }
        getViewModel()?.isFilterApplied?.observe(viewLifecycleOwner, Observer {
            toggleFilterIcon(it)
        })
        // Two observers on contracts: this one recomputes the filter flag, the next hides the list
        // when it is empty and shows it otherwise.
        getViewModel()?.contracts?.observe(viewLifecycleOwner, filterStateObserver())
        getViewModel()?.contracts?.observe(viewLifecycleOwner, Observer { list ->
            if(list.isNotEmpty()){
                dataBinding.recyclerView.visibility =
                    View.VISIBLE
            }else{
                dataBinding.recyclerView.visibility =
                    View.GONE
            }
        })
        // The loading state's second text acts as a clear-filter button.
        dataBinding.loadingState.secondText.setOnClickListener { clearFilterContracts() }
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressCallback.remove()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        selectedMenuItem = item
        when (item?.itemId) {
            R.id.action_filter -> filterAction()
        }
        // Returning false reports the click as not consumed.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = dataBinding.toolbar
        toolbar.inflateMenu(R.menu.counterparty_list_menu)
        dataBinding.titleText.text = getString(R.string.cp_contract)
        toolbar.navigationIcon = AppResources.getDrawable(
            com.zoho.finance.R.drawable.x_close_white
        )
        toolbar.setNavigationOnClickListener {
            filterHost?.removeFragments()
        }
        toolbar.setOnMenuItemClickListener(this)
        // First load, run once the view exists.
        updateEmptyState()
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallback)
    }

    private fun filterAction() {
        // Offline, the filter screen is not opened; only a long toast is shown.
        if (!AppResources.isNetworkAvailable()) {
            Toast.makeText(requireContext(), getString(2131952878), Toast.LENGTH_LONG).show()
        } else {
            val intent =
                Intent(activity, AllContractFilterActivity::class.java)
            // The current statuses, possibly null, go out under the same key the result handler
            // reads back.
            intent.putParcelableArrayListExtra(
                "cp contract filter key",
                getViewModel()?.sortState?.contractStatus
            )
            filterLauncher.launch(intent)
        }
    }

    private fun getViewModel(): CounterPartyViewModel? {
        return viewModel.value
    }

    /**
     * The emitted value is ignored. The filter counts as applied when status is non-empty,
     * contractDate is set, or contractStatus is non-empty; with a null sortState all three checks
     * fail and the flag becomes false. If the last tapped item was new transaction, its action
     * view's click is replayed.
     */
    private fun filterStateObserver(): (Any?) -> Unit {
        return {
            getViewModel()?.isFilterApplied?.value = getViewModel()?.sortState?.status
                ?.isNotEmpty() == true || getViewModel()?.sortState?.contractDate != null ||
                    !getViewModel()?.sortState?.contractStatus.isNullOrEmpty()
            if (selectedMenuItem != null) {
                selectedMenuId = selectedMenuItem?.itemId!!
            }
            if (selectedMenuId == R.id.action_new_transaction) {
                selectedMenuItem!!.actionView!!.performClick()
            }
        }
    }

    private fun updateEmptyState() {
        try {
            // Every exception in this block is swallowed, so a failure leaves both the list and
            // the panel as they were.
            if (AppResources.isNetworkAvailable()) {
                dataBinding.adapterHolder.root.visibility = View.GONE
                getViewModel()?.loadContracts(searchQuery)
            } else {
                dataBinding.adapterHolder.root.visibility = View.VISIBLE
                dataBinding.adapterHolder.emptyIconView.setImageResource(
                    R.drawable.x_empty_state_illustration
                )
                dataBinding.adapterHolder.emptyLabelView.text = getString(R.string.no_network)
                dataBinding.adapterHolder.emptyDescriptionView.text = getString(R.string.no_network_no_edits)
            }

        } catch (e: Exception) {
            // failures while refreshing the empty state are ignored
        }
    }

    private fun clearFilterContracts() {
        // Dropping sortState clears every criterion; isFilterApplied is recomputed only when
        // contracts next emits.
        getViewModel()?.sortState = null
        updateEmptyState()
    }

    private fun toggleFilterIcon(isApplied: Boolean) {
        if (isApplied) {
            setFilterIconHighlighted()
        } else {
            setFilterIconNonHighlighted()
        }
    }

    private fun setFilterIconNonHighlighted() {
        dataBinding.toolbar.menu?.findItem(R.id.action_filter)?.setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                com.zoho.finance.R.drawable.x_filter_icon_unselected
            )
        )
    }

    private fun setFilterIconHighlighted() {
        dataBinding.toolbar.menu?.findItem(R.id.action_filter)?.setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                com.zoho.finance.R.drawable.x_filter_icon_selected
            )
        )
    }

    /**
     * As a property initializer this registers during construction, before the fragment is
     * created, which the Activity Result API requires.
     */
    @Suppress("DEPRECATION")
    private val filterLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a result carrying the key replaces the filter: a fresh
                // CounterPartyAllContractFilter(null) drops the earlier criteria and keeps just
                // the returned statuses.
                if (result.data?.hasExtra("cp contract filter key") == true) {
                    getViewModel()?.sortState = CounterPartyAllContractFilter(null)
                    getViewModel()?.sortState?.contractStatus = result.data!!
                        .getParcelableArrayListExtra("cp contract filter key")
                    result.data!!.removeExtra("cp contract filter key")
                    getViewModel()?.loadContracts(searchQuery)
                }
            }
        }
}
