/*
 * Builds the summary screen from one outer data-bound layout and three separately inflated section
 * layouts. All four bindings get the same activity-scoped view model and the fragment's view
 * lifecycle, and the sections' roots are then placed into containers of the outer layout.
 * onCreateView assigns the lateinit bindings, and onViewCreated relies on that to attach the
 * pull-to-refresh listener.
 */
package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zoho.contract.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.ExpandableErrorBinding
import app.databinding.ItemDetailBinding2
import app.databinding.RevisionDetailBaseBinding
import app.databinding.SummaryBinding2

/**
 * A fragment that shows a contract's basic, renewal and financial data
 * in expandable sections, sharing the activity's view model.
 */
class ContractSummaryFragment : HiltSupportFragmentBaseD() {
    lateinit var binding: ExpandableErrorBinding
    private lateinit var basicDataBinding: ItemDetailBinding2
    private lateinit var renewalDataBinding: RevisionDetailBaseBinding
    private lateinit var financialDataBinding: SummaryBinding2
    val viewModel: ContractViewModel2 by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_summary, container, false
        )
        binding.setViewModel(viewModel)
        // Lets the bound LiveData expressions update these views while this fragment's view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        // Set once directly rather than through a binding expression, so it does not change when
        // view model data changes.
        binding.innerBinding.titleView.text = getString(R.string.contracts)

        // Inflated with no parent so that its root can be added to a section container below,
        // where it takes its layout params.
        basicDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_basic_detail, null, false
        )
        basicDataBinding.setItemModel(viewModel)
        // A separately inflated binding does not inherit the outer binding's lifecycle owner, so
        // each section sets its own, or its LiveData expressions would not update.
        basicDataBinding.lifecycleOwner = viewLifecycleOwner

        renewalDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_renewal_detail,
            null,
            false
        )
        renewalDataBinding.setModel(viewModel)
        renewalDataBinding.lifecycleOwner = viewLifecycleOwner

        financialDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_financial_detail,
            null,
            false
        )
        financialDataBinding.setViewModel(viewModel)
        financialDataBinding.lifecycleOwner = viewLifecycleOwner

        // Done here, before returning, so the view handed to the framework already holds all three
        // sections.
        binding.headerSection.addView(basicDataBinding.root)
        binding.footerSection.addView(renewalDataBinding.root)
        binding.detailsSection.addView(financialDataBinding.root)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is safe to use here because the framework calls onCreateView, which assigns it,
        // before onViewCreated.
        binding.refreshLayout.setOnRefreshListener(
            SignersRefreshListener(this)
        )
    }
}
