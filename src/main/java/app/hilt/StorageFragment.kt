/*
 * Shows the termination detail panel, bound to the activity-scoped ContractViewModel2, and wires
 * its labels to the storage and download click listeners. Once the view exists, it observes
 * signLabel; through ZeroCountObserver, that value decides whether signFlag is observed and
 * whether the source and status views show. Back presses go to the host's ButtonClickCallback,
 * which onAttach picks up when the host context implements it.
 */
package app.hilt

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.contract.viewmodel.ContractViewModel2
import app.contract.viewmodel.TerminationDataLoader
import com.zoho.contract.model.contractapprovalworkflowdata.Errors
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import kotlinx.coroutines.launch
import app.databinding.DetailBinding

class StorageFragment : HiltFragmentBase() {
    lateinit var binding: DetailBinding
    @JvmField var listener: ButtonClickCallback? = null
    /**
     * activityViewModels shares one instance with the host activity, so state set here outlives
     * this fragment.
     */
    val viewModel: ContractViewModel2 by activityViewModels()
    /**
     * Registering in a property initializer creates the launcher before the fragment is created,
     * as the activity result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))
    /**
     * The callback is enabled from the start, so it consumes every back press while registered;
     * with no listener attached, a back press does nothing.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener?.onActionClicked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_termination_detail, container, false, null)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.actionButton.setOnClickListener(ForwardingClickListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        vm.signLabel.observe(viewLifecycleOwner, ObserverAdapter(ZeroCountObserver(this)))
        binding.sourceLabel.setOnClickListener(StoragePermissionClickListener(this))
        binding.notesLabel.setOnClickListener(StorageAccessClickListener(this))
        // The termination's dates, notes, file and amounts (in the contract's currency, CURRENCYCODE) fill in while
        // the panel shows (TerminationDataLoader, over the loaded contract).
        vm.contractsLive.value?.let { contracts ->
            viewLifecycleOwner.lifecycleScope.launch { TerminationDataLoader().load(vm, ContractBasicDetails(contracts, Errors(null, null, null))) }
        }
        val dispatcher = requireActivity().onBackPressedDispatcher
        val act = requireActivity()
        // The callback is tied to the activity's lifecycle, so without the remove in onDestroyView
        // it would stay registered after this view is gone.
        dispatcher.addCallback(act, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.remove()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ButtonClickCallback) {
            listener = context
        }
    }

    /**
     * Adapts a plain Kotlin function to an Observer, so that ZeroCountObserver and
     * VisibilityObserver can be passed to observe.
     */
    class ObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T> {
        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
