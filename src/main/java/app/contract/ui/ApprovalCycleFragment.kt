/*
 * Hosts a Compose approval screen. onCreate reads the fragment arguments into ApprovalViewModel2:
 * a JSON list of ApprovalCycleItem is parsed with Gson and passed through buildApprovalCycle into
 * approvalCycles, and the contract name is stored. onCreateView then inflates a layout whose
 * ComposeView renders ApprovalScreen with the same view model. The composition can therefore show
 * the parsed cycles as soon as it starts.
 */
package app.contract.ui

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.R
import app.contract.model.ApprovalCycleItem
import app.contract.viewmodel.ApprovalViewModel2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ApprovalCycleFragment : HiltFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and keeps the
     * values set in onCreate.
     */
    val viewModel: ApprovalViewModel2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.let {
            try {
                val json = it.getString("APPROVAL_CYCLE_DATA")
                // The TypeToken keeps the generic element type, so Gson builds ApprovalCycleItem
                // objects rather than generic maps.
                val type = object : TypeToken<List<ApprovalCycleItem>>() {}.type
                viewModel.approvalCycles.value =
                    ApprovalViewModel2.buildApprovalCycle(Gson().fromJson<List<ApprovalCycleItem>>(json, type))
            } catch (e: Exception) {
                // On a parse failure approvalCycles keeps its previous value, and the contract
                // name below is still read.
                Log.e("ApprovalCycleFragment", "Failed to parse approval cycle data", e)
            }
            // A missing "CONTRACT NAME" argument leaves the name as an empty string rather than
            // null.
            viewModel.contractName = it.getString("CONTRACT NAME") ?: ""
            it.getString("CONTRACT_OWNER_NAME")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_approval_cycle, container, false)

        view.findViewById<ComposeView>(R.id.composeView)!!.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Back press finishes the hosting activity instead of popping this fragment.
                BackHandler { requireActivity().finish() }

                ApprovalScreen(
                    parentFragmentManager = parentFragmentManager,
                    activity = requireActivity(),
                    viewModel = viewModel,
                    provideRole = { viewModel.fetchUserInfo("").toString() }
                )
            }
        }
        return view
    }
}
