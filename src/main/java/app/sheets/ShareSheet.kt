/*
 * Shows a bottom sheet that uses the view model shared through the activity. A textFive tap goes
 * to ShareSheetClickListener, and CycleResponseHandler receives the values of that view model's
 * negotiatorCycleAlias.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.DetailSummaryBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet on the bottom_sheet_negotiation_review_received layout that reads the same activity-scoped ContractViewModel2
 * used by the other sheets in this package.
 */
class ShareSheet : BottomSheetDialogFragment() {

    private val viewModel = ViewModelLazy(
        ContractViewModel2::class,
        {
            this@ShareSheet.requireActivity().viewModelStore
        },
        {
            this@ShareSheet.requireActivity().defaultViewModelProviderFactory
        },
        {
            this@ShareSheet.requireActivity().defaultViewModelCreationExtras
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the custom bottom-sheet theme applies to the dialog built
        // later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * Public and lateinit, so objects given this fragment can reach its views, but only after
     * onCreateView has assigned it.
     */
    lateinit var binding: DetailSummaryBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet_negotiation_review_received,container,false)

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textFive.setOnClickListener(ShareSheetClickListener(this))

        // Observing with viewLifecycleOwner removes the handler when the view is destroyed, so a
        // recreated view registers one fresh handler instead of stacking several. A value that is
        // already set is delivered once the view starts.
        viewModel.value.negotiatorCycleAlias.observe(viewLifecycleOwner, CycleResponseHandler(this))
    }

}
