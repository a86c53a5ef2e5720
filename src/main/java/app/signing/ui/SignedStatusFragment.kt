/*
 * Shows a bottom sheet that reports a signing request's status and, for some flows, lists the
 * user's pending documents. Arguments read in onViewCreated are copied into a fragment-scoped
 * PendingDocsViewModel, and their values choose the title, which status layouts are visible and
 * whether a load starts. The load runs through PendingDocsLoader in the ViewModel's scope; results
 * come back through the pendingState and pendingDocs LiveData observed here. The option button
 * forwards clicks to the listener.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignUtils2
import app.binding2.SignedStatusBinding
import app.dialog3.BaseBottomSheetFragment
import app.signing.PendingDocsLoader
import app.signing.PendingDocsViewModel
import app.ui.adapter.DocumentRequestAdapter
import app.ui.adapter.DocumentDetailsDiffCallback
import kotlinx.coroutines.launch

class SignedStatusFragment : BaseBottomSheetFragment() {

    /**
     * Receives option button clicks; when it is null the clicks are dropped.
     */
    var listener: DocumentActionsListener? = null
    /**
     * Assigned only at the end of onViewCreated.
     */
    private lateinit var adapter: DocumentRequestAdapter

    lateinit var viewModel: PendingDocsViewModel
    lateinit var binding: SignedStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the ViewModel and any load running in its scope outlive view
        // recreation and end when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this)[PendingDocsViewModel::class.java]
        SignUtils2.getInstance()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SignedStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if no bundle was set; missing boolean keys
        // read as false and the string keys with defaults read as "".
        viewModel.requestId = requireArguments().getString("request_id")
        viewModel.isRefreshing = requireArguments().getBoolean("Guest")
        viewModel.isDisableDownloadPdf = requireArguments().getBoolean("isDisableDownloadPdf")
        viewModel.isDisableSendMail = requireArguments().getBoolean("isDisableSendMail")
        viewModel.isLoaded = requireArguments().getBoolean("isPhysicallySignedDocumentAccpeted")
        // The value stored in searchKeyword comes from the "status" key and drives the title and
        // layout choices below.
        viewModel.searchKeyword = requireArguments().getString("status", "")
        viewModel.status = requireArguments().getString("responseMessage", "")
        viewModel.documentName = requireArguments().getString("viewType", "")

       // With searchKeyword equal to the APPROVER type the title reads pending approval; the SIGN,
       // INPERSONSIGN and COMPLETED values all get pending signature.
       if (viewModel.searchKeyword == ActionType.SIGN.type || viewModel.searchKeyword == ActionType.INPERSONSIGN.type
          || viewModel.searchKeyword == ActionType.APPROVER.type || viewModel.searchKeyword == RequestStatus.COMPLETED.status) {
            binding.signSdkSignedDocStatusTitle.text =
                if (viewModel.searchKeyword == ActionType.APPROVER.type) getString(R.string.zs_pending_approval) else getString(
                    R.string.zs_pending_signature
                )

            // The in-person flow shows its layout and the option button but keeps the message
            // hidden.
            if (viewModel.searchKeyword == ActionType.INPERSONSIGN.type) {
                binding.signSdkSignedDocStatusInPersonLayout.visibility = View.VISIBLE
                binding.signSdkSignedDocStatusInPersonMessage.visibility = View.GONE
                binding.signSdkSignedDocStatusOptionBtn.visibility = View.VISIBLE
            }

        } else if (viewModel.searchKeyword == RequestStatus.MANUALLY_SIGNED.status)  {
            binding.signSdkSignedDocStatusOptionBtn.visibility = View.VISIBLE
            binding.signSdkSignedDocStatusInPersonMessage.text = viewModel.status
            binding.signSdkSignedDocStatusTitle.text = getString(R.string.zs_signed)
        }

        // This can make the in-person layout visible even when the branches above left it
        // unchanged.
        if (viewModel.documentName ==  ActionStatus.IN_PERSON_SIGN.action || viewModel.isLoaded || viewModel.searchKeyword == RequestStatus.MANUALLY_SIGNED.status) {
            binding.signSdkSignedDocStatusInPersonLayout.visibility = View.VISIBLE
        }

        // Pending documents are only loaded for sign/approve flows of non-guest, not physically signed requests
        if (viewModel.documentName != null && (viewModel.documentName == ActionStatus.SIGN.action
                    || viewModel.documentName == ActionStatus.APPROVER.action) && !viewModel.isRefreshing && !viewModel.isLoaded) {
            binding.signSdkSignedStatusFrameLayout.visibility = View.VISIBLE
            // The loading state is set synchronously before the load starts, so the status
            // observer sees loading first. setValue must be called on the main thread.
            viewModel.pendingState.setValue(
                NetworkState.loading(
                    "",
                    "get_pending_doc"
                )
            )
            viewModel.viewModelScope.launch { PendingDocsLoader(viewModel).load() }
        } else {
            binding.signSdkSignedStatusFrameLayout.visibility = View.GONE
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and never touch a stale binding.
        viewModel.pendingState.observe(viewLifecycleOwner, NetworkStatusObserver(this))
        // Null values are ignored. A non-empty list shows the list and an empty one shows the no
        // pending actions message; either way the progress view is hidden.
        viewModel.pendingDocs.observe(viewLifecycleOwner) { data ->
            data?.let {
                if (it.isNotEmpty()) {
                    adapter.submitList(it)
                    binding.signSdkSignedDocPagerLayout.visibility = View.VISIBLE
                    binding.signSdkSignedStatusDocProgress.visibility = View.GONE
                } else {
                    binding.signSdkSignedStatusDocProgress.visibility = View.GONE
                    binding.signSdkSignedStatusDocMessage.visibility = View.VISIBLE
                    binding.signSdkSignedStatusDocMessage.text = getString(R.string.zs_no_pending_actions)
                }
            }
        }

        binding.signSdkSignedDocStatusOptionBtn.setOnClickListener {
            listener?.onStatusSheetClicked(it)
        }

        // LiveData calls observers only once the view lifecycle is started, which happens after
        // this method returns, so the observer above finds the adapter already assigned.
        adapter = DocumentRequestAdapter(DocumentDetailsDiffCallback())
        adapter.listener = this
        binding.signSdkSignedDocRecyclerView.adapter = adapter

    }

    /** Observes a LiveData through a plain callback (the pending documents list of NetworkStatusObserver). */
    class ObserverAdapter<T>(private val callback: (T) -> Unit) : Observer<T> {
        /**
         * Passes each emitted value unchanged to the callback.
         */
        override fun onChanged(value: T) = callback(value)
    }

}
