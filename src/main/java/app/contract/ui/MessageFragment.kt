/*
 * Shows a bottom sheet for sending a message, sharing ContractViewModel2 with the host activity.
 * It sets actionView's text to the send string and wires titleView to MessageSendClickListener in
 * mode 0. That listener reads inputField and checkBox from binding, so binding must be assigned in
 * onCreateView before any tap. descriptionView goes to ViewClickListener, which ends in
 * handleClick.
 */
package app.contract.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.contract.viewmodel.ContractViewModel2
import app.databinding.CheckableRowBinding

class MessageFragment : HiltBottomSheetBaseT() {
    val viewModel: ContractViewModel2 by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the dialog is built with the bottom sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: CheckableRowBinding

    override fun onCreateView(
        inflater: LayoutInflater,
            container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.header_summary, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            descriptionView.setOnClickListener(ViewClickListener(this@MessageFragment))
            actionView.text = getString(R.string.send)
            titleView.setOnClickListener(MessageSendClickListener(this@MessageFragment, 0))
        }

    }

    /** The sheet's cancel (descriptionView, through ViewClickListener): closes it without sending. */
    fun handleClick() {
        dismiss()
    }
}
