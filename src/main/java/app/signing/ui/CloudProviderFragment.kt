/*
 * Shows the cloud providers filtered by the shared EditorViewModel as a list in a bottom sheet.
 * The primary button hands the current selection to onProviderSelected and closes the sheet. The
 * view model is scoped to the host activity, so it holds the same provider list the rest of the
 * editor uses. The selection starts as the first filtered provider, and ProviderClickListener
 * reads it when the button is clicked.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ButtonListBinding
import app.signing.EditorViewModel
import app.ui.adapter.CloudProviderAdapter
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import app.dialog3.BaseBottomSheetFragment
import androidx.lifecycle.ViewModelProvider

class CloudProviderFragment : BaseBottomSheetFragment() {

    private val viewModel: EditorViewModel by lazy {
        ViewModelProvider(requireActivity())[EditorViewModel::class.java]
    }
    lateinit var selectedCloudProvider: DomainCloudProvider
    private lateinit var adapter: CloudProviderAdapter
    var onProviderSelected: ((DomainCloudProvider) -> Unit)? = null
    var binding: ButtonListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.button_list, container, false)
        // Kept as a field so onViewCreated can reach the list and button views; onCreateView
        // always runs first, which is what makes the later !! safe to rely on.
        binding = ButtonListBinding.bind(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CloudProviderAdapter(CloudProviderAdapter.DIFF_CALLBACK)
            .apply { listener = this@CloudProviderFragment }
        binding!!.itemList.adapter = adapter
        // Requires a non-empty filtered list, since index 0 is read directly; the first provider
        // is the default if the user picks nothing.
        selectedCloudProvider = viewModel.getFilteredCloudProviders()[0]
        adapter.submitList(viewModel.getFilteredCloudProviders())
        binding!!.primaryButton.setOnClickListener(ProviderClickListener(
            fragment = this
        ))
    }
}
