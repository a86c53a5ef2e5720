/*
 * Shows a styled dialog with two choices that act on the host activity's CounterPartyViewModel.
 * Callers set title and subtitle before the first tap. Tapping firstText builds a JSON body with
 * status "stopped-processing" and submits it with those two strings. It then closes the sheet and
 * switches off canEdit and isStatusActive. Because the view model is activity-scoped, these
 * changes outlive the dismissed sheet.
 */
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
import com.google.gson.JsonObject
import javax.inject.Inject
import app.remote.ContractApi

class ActionSheetFragment:DialogInjectedBase(){
    @Inject
    lateinit var retrofitInitializer: ContractApi
    /**
     * activityViewModels returns the host activity's instance, so the flags cleared below are seen
     * by the activity and any other fragment sharing it.
     */
    val viewModel: CounterPartyViewModel by activityViewModels()

    private lateinit var binding: TwoTextBindingBase
    /**
     * Neither string is filled in here, so an unset value reaches submitStatusUpdate as an empty
     * string.
     */
    var title =""
    var subtitle =""

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the style is in place before the dialog is built.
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
            val statusUpdate = JsonObject()
            statusUpdate.addProperty("status", "stopped-processing")
            viewModel.submitStatusUpdate(title, subtitle, statusUpdate)
            // The flags are written after dismiss; this works because the view model belongs to
            // the activity, not to this fragment.
            dismiss()
            viewModel.canEdit.value = false
            viewModel.isStatusActive.value = false
        }
        // Tapping secondText dismisses the sheet and switches the same two flags off without sending anything.
        binding.secondText.setOnClickListener(FilterClearClickListener(this))
    }
}
