/*
 * Shows the amendments screen as Compose UI inside a fragment. onCreateView returns a ComposeView
 * whose Scaffold puts TitleContent's app bar on top and, below it, a LazyColumn that
 * AmendmentListBuilder fills from the view model's amendmentsState. Back presses go to the host
 * activity through a callback added in onViewCreated and removed in onDestroyView, but only when
 * that activity implements ButtonClickCallback.
 */
package app.contract.amendments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import app.contract.viewmodel.ContractViewModel2
import app.hilt.ButtonClickCallback
import app.R

class ContractFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this fragment shares one ContractViewModel2 with that
     * activity and its other fragments, and the instance outlives this fragment's view.
     */
    private val viewModel by activityViewModels<ContractViewModel2>()
    var listener: ButtonClickCallback? = null

    /**
     * Enabled from construction, so while it is registered it takes every back press and the
     * default back handling does not run; with listener null, a back press does nothing.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener?.onActionClicked()
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun renderTitleBar(title: String, onClose: () -> Unit) = Scaffold(
        topBar = { TitleContent(title, onClose).Content() },
        content = { renderContent() }
    )

    @Composable
    fun renderContent() {
        val state = viewModel.amendmentsState.collectAsState()
        // Keyed on the collected State and the fragment, so a new builder is made only when one of
        // those keys changes, not on every recomposition.
        val content = remember(state, this) { AmendmentListBuilder(state, this) }
        LazyColumn(content = content)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ButtonClickCallback) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contract = activity?.intent?.getStringExtra("CONTRACT API NAME")
        return ComposeView(requireContext()).apply {
        setContent {
            renderTitleBar(
                getString(R.string.amendments),
                remember(this@ContractFragment) { ConflictError(this@ContractFragment) }
            )
        }
    } }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback's lifecycle owner is the activity, which outlives this view, so removing it
        // here stops it from taking back presses after the view is gone.
        backCallback.remove()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback)
    }
    class TitleContent(private val title: String, private val onDoneClicked: () -> Unit) {
        @Composable
        fun Content() {
            TopAppBar(
                title = { RetryMessageContent(title, onDoneClicked)() },
                backgroundColor = colorResource(id = R.color.grey_a)
            )
        }
    }
}
