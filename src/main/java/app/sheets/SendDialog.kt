/*
 * Shows the bottom_sheet_reject_approval form as a bottom sheet bound to the ContractViewModel2
 * held by the host activity. SendClickListener receives this fragment and reads the form through
 * binding and the view model through sendViewModel, so both must be ready before a tap. The sheet
 * clears the view model's rejectVisible on teardown, and releasing the back key also dismisses it.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModelLazy
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.FormFieldBinding

class SendDialog : BottomSheetDialogFragment() {

    private val viewModel = ViewModelLazy(
        ContractViewModel2::class,
        {
            this@SendDialog.requireActivity().viewModelStore
        },
        {
            this@SendDialog.requireActivity().defaultViewModelProviderFactory
        },
        {
            this@SendDialog.requireActivity().defaultViewModelCreationExtras
        }
    )

    /**
     * Each read goes through the lazy, which resolves the view model on first use and returns that
     * same instance afterwards.
     */
    val sendViewModel
    get()=viewModel.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The back key's release closes the sheet.
        dialog.setOnKeyListener { _, keyCode, event -> (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also { if (it) dismiss() } }

        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)


        super.onCreate(savedInstanceState)
    }

    /**
     * Public for SendClickListener. Because it is lateinit, reading it before onCreateView assigns
     * it throws.
     */
    lateinit var binding: FormFieldBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet_reject_approval,container,false)

        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // titleView submits the form through SendClickListener; valueView closes the sheet.
        binding.valueView.setOnClickListener { dismiss() }

        binding.titleView.setOnClickListener(SendClickListener(this@SendDialog))
    }
    /**
     * onDestroy and onDetach both dismiss and clear rejectVisible, so both happen twice on a
     * normal teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissAllowingStateLoss()
        sendViewModel.rejectVisible.value = false

    }
    override fun onDetach() {
        super.onDetach()
        dismissAllowingStateLoss()
        sendViewModel.rejectVisible.value = false

    }

}
