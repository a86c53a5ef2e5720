/*
 * Bottom sheet listing the strings from the reasonList argument, with selectedReason handed to
 * ReasonAdapter; tapping a reason passes it to onReasonSelected and closes the sheet. The layout
 * is inflated and checked by hand, and if either required child view is missing, creation fails
 * with the missing view's resource name.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.extension.getOrDefault
import app.binding2.RecyclerBinding
import app.dialog3.BaseBottomSheetFragment
import app.ui.adapter.ReasonAdapter

class ReasonPickerFragment : BaseBottomSheetFragment() {
    private lateinit var binding: RecyclerBinding
    var onReasonSelected: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558491, container, false)
        // Id reported when a required child view is missing.
        var missingId = 2131363414
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, 2131363414)
        if (recyclerView != null) {
            // missingId is moved to the next required view before that view is looked up, so
            // whichever lookup fails is the one named in the exception.
            missingId = 2131364155
            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131364155) != null) {
                val root = view as ConstraintLayout
                // Only the RecyclerView is kept in the binding; the text view is checked for
                // presence but not stored.
                binding = RecyclerBinding(root, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        val selectedReason = requireArguments().getString("selectedReason").getOrDefault("")
        val adapter = ReasonAdapter({ reason ->
            onReasonSelected?.invoke(reason)
            dismiss()
        }, selectedReason)
        val reasonList = requireArguments().getStringArrayList("reasonList")
        adapter.submitList(reasonList)
        recyclerView.adapter = adapter
    }
}
