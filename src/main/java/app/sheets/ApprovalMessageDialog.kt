/*
 * Shows a full-screen status dialog whose layout is data-bound to the ContractViewModel2 shared
 * with the host activity, so it shows the same state as the other sheets. The dialog cannot be
 * closed by the back key or by outside touches, and a click on the detail view goes to
 * CancelClickListener.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.ItemStatusBinding

class ApprovalMessageDialog : BaseDialogFragment() {
    lateinit var binding : ItemStatusBinding
    val viewModel : ContractViewModel2 by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, because the dialog is built from it later
        // in the lifecycle.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.item_status,container,false)
        binding.itemModel = viewModel;binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        binding.detailView.setOnClickListener(CancelClickListener(this))
    }
}
