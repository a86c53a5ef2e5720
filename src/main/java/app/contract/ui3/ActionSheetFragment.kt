package app.contract.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.TwoTextBindingBase
import com.zoho.contract.R
import app.counterparty.CounterPartyViewModel
import javax.inject.Inject
import app.remote.ContractApi

class ActionSheetFragment:DialogInjectedBase(){
    @Inject
    lateinit var retrofitInitializer: ContractApi
    private val viewModel: CounterPartyViewModel by activityViewModels()

    private lateinit var binding: TwoTextBindingBase
    var title =""
    var subtitle =""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is created from it.
        setStyle(STYLE_NORMAL, R.style.ZohoSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.stop_processing_bottom_sheet,container,false)
        // reading the injected api fails early when injection did not happen
        retrofitInitializer
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.firstText.setOnClickListener {
            // Every filter field on the activity-scoped model is cleared. Nothing is kept.
            viewModel.status.value   = null
            viewModel.lifecycleOwner = null
            viewModel.value = null
            viewModel.isPublic = null
            viewModel.ownerEmail=null
            viewModel.ownerName=null
            viewModel.category= null
            viewModel.stage = null
            viewModel.cCEmailIds = null
            viewModel.approval = null
            viewModel.subcategory = null
            // Assigning the current value again re-notifies observers. It comes after the
            // clearing, so they see the cleared fields.
            viewModel.showListAfterLoadingFlag.value =viewModel.showListAfterLoadingFlag.value
            dismiss()
        }
        // Tapping secondText dismisses the sheet and leaves the filters untouched.
        binding.secondText.setOnClickListener { dismiss() }
    }
}
