/*
 * Lets the user confirm an approval choice that the caller passes in through hasApproval before
 * showing the sheet. The value picks the label text and whether the checkbox shows. Confirming
 * with extraView writes the value into the activity-scoped approvalStatus and closes the sheet.
 * valueView closes the sheet without writing anything.
 */
package app.contract.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.CheckBoxTextBinding
import com.zoho.contract.R
import app.counterparty.CounterPartyViewModel

class ApprovalStatusFragment:ViewModelSheetBase() {
    lateinit var binding:CheckBoxTextBinding
    /**
     * Only true counts as needing approval; null and false both show not_need_approval with the
     * checkbox visible.
     */
    var hasApproval: Boolean? = null
    var title =""
    var subtitle = ""
    private val viewModel: CounterPartyViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.ZohoSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.delete_contact_bottom_fragment,container,false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing through valueView leaves approvalStatus unchanged.
        binding.valueView.setOnClickListener { dismiss() }
        if(hasApproval == true) {
            binding.labelView.text = getString(R.string.need_approval)
            binding.checkBox.visibility = View.GONE
        } else {
            binding.labelView.text = getString(R.string.not_need_approval)
            binding.checkBox.visibility = View.VISIBLE
        }
        binding.extraView.setOnClickListener {
            // The value is written as-is, so a null hasApproval sets approvalStatus to null for
            // its observers.
            viewModel.approvalStatus.value = hasApproval
            dismiss()
        }
    }
}
