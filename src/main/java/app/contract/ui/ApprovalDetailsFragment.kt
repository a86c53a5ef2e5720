/*
 * Shows approval details in a fragment styled with the bottom sheet theme, whose layout is bound
 * to an activity-scoped ContractViewModel2. onCreateView inflates the layout and hands the view
 * model to the binding. onViewCreated then gives the third text a ButtonClickListener that
 * receives this fragment.
 */
package app.contract.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.DetailTextsBinding
import androidx.databinding.DataBindingUtil

class ApprovalDetailsFragment : EndAnimationUtil() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailTextsBinding
    /**
     * The store, factory and extras all come from the hosting activity. This fragment therefore
     * gets the same ContractViewModel2 instance as the activity and any other fragment scoped the
     * same way.
     */
    val viewModel: ContractViewModel2 by ViewModelLazy(
        ContractViewModel2::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelProviderFactory },
        { this.requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreate(bundle: Bundle?) {
        setStyle(0, R.style.BottomSheetDialogTheme)
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DetailTextsBinding>(
            inflater, 
            R.layout.approval_details_comments_fragment, 
            viewGroup, 
            false,
            null
        )
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.thirdText.setOnClickListener(ButtonClickListener(this))
    }
}
