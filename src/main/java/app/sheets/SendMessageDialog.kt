/*
 * Bottom sheet for writing a message with a send-copy option, sharing ContractViewModel2 with the
 * host activity. The label view sends through SendMessageClickListener, the hint view only closes
 * the sheet, and the back key closes it on release. Teardown resets view model flags: renewEnabled
 * in onDestroy and rejectVisible in onDetach.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.FormBinding3
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SendMessageDialog : BottomSheetDialogFragment() {
    lateinit var binding : FormBinding3
    /**
     * The getter is renamed so the delegated property's generated getter does not clash on the JVM
     * with getViewModel().
     */
    @get:JvmName("sharedViewModel")
    private val viewModel : ContractViewModel2 by activityViewModels()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The key listener can only be attached here, because the Dialog exists only after
        // super.onCreateDialog.
        // The back key's release closes the sheet.
        dialog.setOnKeyListener { _, keyCode, event -> (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also { if (it) dismiss() } }
        return dialog
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The approve action layout backs this sheet through FormBinding3, and the lifecycle owner
        // lets bound LiveData update.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_approve_action_bottom_sheet,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintView.setOnClickListener { dismiss() }
        binding.labelView.setOnClickListener(SendMessageClickListener(this))
    }

    /**
     * onDestroy and onDetach both dismiss, and the send listener does too. So dismissing can run
     * several times for one close.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unlike dismiss, dismissAllowingStateLoss does not throw when state is already saved, so
        // it can run here during teardown.
        dismissAllowingStateLoss()
        getViewModel().renewEnabled.value = false
    }

    override fun onDetach() {
        super.onDetach()
        dismissAllowingStateLoss()
        getViewModel().rejectVisible.value = false
    }

    fun getViewModel(): ContractViewModel2 = viewModel
}
