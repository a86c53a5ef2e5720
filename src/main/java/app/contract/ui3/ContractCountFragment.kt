/*
 * Reports how many contracts were found for a filter. Callers set count and label before the view
 * is created, because both texts are built once in onCreateView. The title uses the singular
 * string when count is null or 1, and otherwise the plural string formatted with the number.
 * Tapping subtitleView closes the sheet.
 */
package app.contract.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.TripleTextBinding
import com.zoho.contract.R
import app.counterparty.CounterPartyViewModel
import javax.inject.Inject
import app.remote.ContractApi

class ContractCountFragment:SheetInjectedBase() {
    @Inject
    lateinit var retrofitInitializer:ContractApi

    /**
     * The owner is this fragment, so this view model instance is not shared with the activity or
     * other fragments.
     */
    private val viewModel: CounterPartyViewModel by viewModels(ownerProducer = { this })

    private lateinit var countBinding: TripleTextBinding
    var count:Int?= null
    var label = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.ZohoSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        countBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_counterparty_delete_error,container,false)
        // reading the injected api fails early when injection did not happen
        retrofitInitializer
        countBinding.lifecycleOwner = this
        // The label follows filter_label after one space, so an empty label leaves just the prefix
        // and a trailing space.
        countBinding.valueView.text = "${getString(R.string.filter_label)} $label"

        // For example, count 3 goes to the else branch and fills filter_plural_threat with "3".
        // Count 0 also takes the plural branch.
        countBinding.titleView.text = if(count==null || count==1) getString(R.string.found_contract_title,getString(R.string.filter_single_threat)) else {
            getString(R.string.found_contract_title, getString(R.string.filter_plural_threat, count.toString()))
        }
        return countBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping subtitleView only closes the sheet.
        countBinding.subtitleView.setOnClickListener { dismiss() }
    }
}
