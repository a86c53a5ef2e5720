/*
 * Hosts a Compose negotiation screen inside a fragment. onCreate parses the negotiator cycle from
 * a JSON argument into the fragment-scoped view model. onCreateView then inflates a layout and
 * sets Compose content that reads that cycle, so the parse must happen before composition. The
 * screen body appears only if a cycle was stored.
 */
package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.contract.viewmodel.ContractViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import java.lang.reflect.Type
import app.R

class NegotiationFragment2 : HiltSupportFragmentBaseE() {

    private val viewModel: ContractViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Any failure here is swallowed, and negotiationId stays unset if the JSON parse
            // throws first.
            try {
                val negotiationCycleResp = it.getString("NEGOTIATION_CYCLE_DATA")
                val type: Type = object : TypeToken<NegotiatorCycleResponse>() {}.type
                viewModel.negotiatorCycle =
                        Gson().fromJson<NegotiatorCycleResponse>(negotiationCycleResp, type)
                viewModel.negotiationId = it.getString("CONTRACT NAME")
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_negotiation, container, false)
        val composeView: ComposeView = view.requireViewById(R.id.compose_view)
        // Disposes the composition when the view's lifecycle is destroyed, so content does not
        // outlive the fragment's view.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // remember(this) keeps one back action per fragment across recompositions.
            BackHandler(onBack = remember(this) { NegotiationBackAction(this) })
            val negotiatorCycle = viewModel.negotiatorCycle
            // Without a cycle, only the back handler is composed.
            if (negotiatorCycle != null) {
                NegotiationContent(
                        parentFragmentManager,
                        activity,
                        viewModel,
                        negotiatorCycle,
                        remember(this) { DelegatingAction1(this, 0) }
                )
            }
        }
        return view
    }
}
