/*
 * Shows the recipients held by the activity-scoped EditorViewModel in a bottom sheet. onCreateView
 * inflates the layout and checks that the recycler and a text view are present before it builds
 * the binding. onViewCreated then builds the adapter from view-model state and fills it only in
 * the cases chosen below. getFilteredRecipients keeps recipients whose role is 0 to 3, and it also
 * writes into the view model's fieldsByPage a map from each filtered position to its full-list
 * position.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding2.RecyclerListBinding2
import app.dialog3.BaseBottomSheetFragment
import app.signing.EditorViewModel
import app.ui.adapter.RecipientsAdapter
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault

class RecipientListFragment :
    BaseBottomSheetFragment() {
    private var binding: RecyclerListBinding2? = null
    private var adapter: RecipientsAdapter? = null
    val viewModel by activityViewModels<EditorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558488, container, false)
        // Holds the ID of the view being checked, so the exception below names the first required
        // view that is missing.
        var missingId = 2131363515
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363515)
        if (recyclerView != null) {
            missingId = 2131363522
            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131363522) != null) {
                // The cast assumes the layout root is a ConstraintLayout, and any other root
                // throws ClassCastException.
                val root = view as ConstraintLayout
                binding = RecyclerListBinding2(root, recyclerView)
                return root
            }
        }
        // Reached when either lookup fails, and turns the remembered ID into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These defaults are overwritten from the view model a few lines below, before the adapter
        // is attached.
        val adapter = RecipientsAdapter(RecipientsAdapter.diffCallback).apply {
            selectedIndex = -1
            requestStatus = ""
        }
        this.adapter = adapter
        // Row clicks from the adapter are routed back to this fragment.
        adapter.clickListener = this
        val vm = viewModel
        val status = vm.documentDetails?.requestStatus.getOrDefault("")
        adapter.selectedIndex = vm.currentDocumentIndex
        adapter.showFullName = vm.isRequestExpired
        adapter.requestStatus = status
        binding?.recyclerView?.adapter = adapter
        // An expired request always lists the filtered recipients. Otherwise only the three
        // statuses below can show them, and any other status leaves the list empty.
        when {
            vm.isRequestExpired -> {
                adapter.submitList(getFilteredRecipients())
            }

            else -> when (vm.documentDetails?.requestStatus) {
                RequestStatus.IN_PROGRESS.status,
                RequestStatus.DRAFT.status,
                RequestStatus.MANUALLY_SIGNING_CORRECTION.status -> {
                    // All three conditions must hold. An empty recipient list, checkout being
                    // enabled or a hosted request each leave the list empty.
                    if (vm.recipients.isNotEmpty() && !vm.isCheckoutEnabled && !vm.isHostedRequest) {
                        adapter.submitList(getFilteredRecipients())
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Example: roles [0, 5, 2] give [first, third], and fieldsByPage gets 0→0 and 1→2. Keys from
     * an earlier, longer result are overwritten only up to the new count.
     */
    fun getFilteredRecipients(): ArrayList<RecipientInfo> {
        val recipients: ArrayList<RecipientInfo> = ArrayList()
        val vm = viewModel
        if (vm.recipients.isNotEmpty()) {
            var index = 0
            var count = 0
            vm.recipients.forEach { recipientInfo ->
                when(recipientInfo.role) {
                    // Recipients with any other role are skipped, but they still advance index, so
                    // the mapping points into the full list.
                    0, 1, 2, 3 -> {
                        recipients.add(recipientInfo)
                        // position in the filtered list -> position in the full recipient list
                        vm.fieldsByPage.put(
                            count,
                            index
                        )
                        count++
                    }
                }
                index++
            }
        }

        return recipients
    }
}
