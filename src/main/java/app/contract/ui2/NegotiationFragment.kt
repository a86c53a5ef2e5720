/*
 * Shows the contract's negotiators followed by its negotiation cycles in one scrolling list, fed
 * by three view model LiveData streams (loading2, negotiation, cycle) turned into Compose state.
 * onViewCreated passes the fragment to ArgumentsReader to start the load, and the list recomposes
 * as the view model posts values. Tapping a cycle row calls showCycle, which puts the cycle
 * response, as Gson JSON, into NegotiationFragment2's arguments and shows that page in the detail
 * activity's frame layout.
 */
package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.contract.viewmodel.ContractViewModel

/**
 * The negotiation tab: the contract's negotiators and negotiation cycles. ContractTabsAdapter sets
 * userId (the amendment id) and requestId (the contract's API name); ArgumentsReader reads the
 * arguments into the view model once and starts the load.
 */
class NegotiationFragment : NegotiationHiltFragment() {

    private val negotiationViewModel: ContractViewModel by viewModels()

    /**
     * Gives code outside the fragment the same fragment-scoped view model instance that the UI
     * observes.
     */
    fun getRoleViewModel(): ContractViewModel = negotiationViewModel

    var userId: String = ""
    var requestId: String = ""

    /** Set once the arguments have been read and the first load started. */
    var isRefreshing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not on window detach, so it
            // lasts as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps one flow per composition, so recomposing does not resubscribe.
                // The initial false and null values mean no spinner and empty lists until the
                // LiveData emits.
                val loading by remember { negotiationViewModel.loading2.asFlow() }.collectAsState(false)
                val negotiation by remember { negotiationViewModel.negotiation.asFlow() }.collectAsState(null)
                val cycle by remember { negotiationViewModel.cycle.asFlow() }.collectAsState(null)
                Column(Modifier.fillMaxSize()) {
                    // The spinner sits above the list instead of replacing it, so rows already
                    // loaded stay visible during a reload.
                    if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(negotiation?.negotiators.orEmpty()) { negotiator ->
                            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                                Text(negotiator.displayName)
                                Text(negotiator.emailId)
                            }
                        }
                        // The tapped cycle is not passed. showCycle sends the whole cycle
                        // response, with every cycle in it.
                        items(cycle?.negotiationCycles.orEmpty()) { negotiationCycle ->
                            Column(Modifier.fillMaxWidth().clickable { showCycle() }.padding(16.dp)) {
                                Text("#${negotiationCycle.cycleNumber}")
                                negotiationCycle.message?.let { Text(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ArgumentsReader(this).invoke("RefreshNegotiationFlow", Bundle())
    }

    /**
     * Opens the negotiation cycle page (NegotiationFragment2: the cycle's document, negotiators, comments and
     * change summary) over the tabs; its close and back press close it through the detail's onActionClicked.
     */
    fun showCycle() {
        // Returns with no effect when the fragment is not hosted by ContractDetailActivity or no
        // cycle response has loaded yet.
        val detail = activity as? com.zoho.contract.activity.ContractDetailActivity ?: return
        val response = negotiationViewModel.cycle.value ?: return
        val page = NegotiationFragment2().apply {
            arguments = Bundle().apply {
                // The key strings, including the space in "CONTRACT NAME", must match what the
                // cycle page reads.
                putString("NEGOTIATION_CYCLE_DATA", com.google.gson.Gson().toJson(response))
                putString("CONTRACT NAME", detail.viewModel.contractLive.value?.name)
            }
        }
        detail.amendmentFragment = page
        // replace swaps out any page already in frameLayout. The commit is asynchronous, so the
        // page attaches after this method returns.
        detail.supportFragmentManager.beginTransaction().replace(com.zoho.contract.R.id.frameLayout, page, null).commit()
        detail.dataBinding.frameLayout.visibility = View.VISIBLE
    }
}
