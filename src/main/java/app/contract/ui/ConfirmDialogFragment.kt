/*
 * Shows a bottom sheet with a text field and a primary button. On click, the typed text is put
 * into a JSON body under "message". When a network is available, that body is passed with the
 * action name "Recall Approval" and showCancel to the activity-scoped ContractViewModel2, and the
 * sheet closes. Without a network, a long toast is shown and the sheet stays open.
 */
package app.contract.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.InputRowBinding
import app.resources.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject

/**
 * The recall-approval sheet (bottom_sheet_recall_approval): its send action recalls the amendment
 * through the detail's view model with the typed message. contractType is the contract's type code;
 * showCancel is handed on with the recall.
 */
class ConfirmDialogFragment(val contractType: Int?, val showCancel: Boolean) : BottomSheetDialogFragment() {
    /**
     * activityViewModels shares the instance with the host activity and its other fragments; it is
     * a Lazy, so the view model is only resolved when the click reads value.
     */
    val viewModel = activityViewModels<ContractViewModel2>()
    lateinit var binding: InputRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_recall_approval, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.primaryView.setOnClickListener {
                val fragment = this
                try {
                    val commentText = fragment.binding.editField.text.toString()
                    val jsonBody = JsonObject()
                    jsonBody.addProperty("message", commentText)

                    // The body is built before this check, but it is handed on only when a network
                    // is reported.
                    if (AppResources.isNetworkAvailable()) {
                        (fragment.viewModel.value as ContractViewModel2).handleActionResult(
                            "Recall Approval", 
                            jsonBody, 
                            fragment.showCancel
                        )
                        // Dismissed only after the action is handed to the view model, so the
                        // shared view model carries on with the recall after the sheet is gone.
                        fragment.dismiss()
                    } else {
                        // A duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(
                            fragment.requireContext().applicationContext, 
                            fragment.getString(R.string.require_internet), 
                            1
                        ).show()
                    }
                } catch (e: Exception) {
                    // Ignore
                }
        }
        return binding.root
    }
}
