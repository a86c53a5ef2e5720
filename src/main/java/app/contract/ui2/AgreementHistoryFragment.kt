/*
 * Shows the agreement history in a refreshable list bound to AgreementHistoryViewModel, and starts
 * a zip download of a pending URL once a runtime permission is granted. onCreate registers a
 * fragment result listener for the "RefreshAgreementHistoryFlow" key. onCreateView inflates the
 * binding, and onViewCreated then wires the refresh listener and observes amendmentsState and
 * errorText. For a download, pendingUrl and pendingName are set first and resultLauncher is
 * launched, and a granted permission leads to startPendingDownload.
 */
package app.contract.ui2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.viewmodel.AgreementHistoryViewModel
import app.databinding.RecyclerBaseBinding
import app.resources.AppResources

class AgreementHistoryFragment : NegotiationHiltBase() {
    lateinit var binding: RecyclerBaseBinding

    val viewModel: AgreementHistoryViewModel by viewModels()

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A denied permission does nothing and leaves pendingUrl set.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            startPendingDownload()
        }
    }

    var pendingUrl: String? = null
    var pendingName: String? = null
    var isDownloadRequested: Boolean = false
    /** Set once the arguments have been read and the first load started. */
    var hasPendingRequest: Boolean = false

    fun startPendingDownload() {
        // When offline, only a toast is shown and the pending values stay as they are, so a later
        // call can still download.
        if (AppResources.isNetworkAvailable()) {
            pendingUrl?.let { urlLink ->
                viewModel.downloadFile(urlLink, "zip", pendingName.orEmpty())
                // Cleared only after the download is handed to the view model, which stops the
                // same URL from being downloaded twice.
                pendingUrl = null
            }
        } else {
            val message = getString(R.string.no_network_connection)
            val context: Context = requireActivity()
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and must be assigned here, because onViewCreated reads
        // binding.refreshLayout and would throw if it were unset.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agreement_history, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewmodel(viewModel)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(RefreshListener2(this))
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again for each new view.
        viewModel.amendmentsState.observe(
            viewLifecycleOwner,
            Observer<ArrayList<Any>>(SignerListAdapterSetter(this)),
        )
        viewModel.errorText.observe(viewLifecycleOwner) { message ->
            // A null message returns without a toast.
            if (message != null) {
                Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Registered in onCreate, so a result for this key can arrive before the view exists.
            // Any exception is caught and ignored, so onCreate continues.
            setFragmentResultListener(
                "RefreshAgreementHistoryFlow",
                ArgumentsLoader5(this)
            )
        } catch (e: Exception) {
        }
    }

}
