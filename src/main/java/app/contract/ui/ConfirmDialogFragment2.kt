/*
 * Shows a confirmation bottom sheet whose title and description come from the constructor. When
 * block is true it offers firstLabel and fifthLabel, and otherwise only fourthLabel. The view
 * model is shared with the host activity. Every way out sets its negotiateVisible flag to false:
 * each label's listener, onDestroy and onDetach. Only fifthLabel's listener
 * (SignActionClickListener in mode 0) also sets recallFlag, so that is the one choice that signals
 * the confirm action.
 */
package app.contract.ui

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.contract.viewmodel.ContractViewModel2
import app.databinding.HeaderSummaryBinding

class ConfirmDialogFragment2(
    val task: String?, val description: String, val block: Boolean?
) : HiltBottomSheetBaseU() {
    val viewModel: ContractViewModel2 by activityViewModels()
    lateinit var binding: HeaderSummaryBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Swallows the back key's release event so back does not close the sheet; the key-down
        // event and every other key return false and are handled as usual.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {

                return@setOnKeyListener true

            } else {

                return@setOnKeyListener false
            }
        }
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate so the dialog is later built with the bottom
        // sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
            container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.confirmation_summary, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // block is nullable: only true shows firstLabel and fifthLabel, while both false and null
        // show fourthLabel alone.
        if (block == true) {
            binding.run {
                fifthLabel.visibility = View.VISIBLE;firstLabel.visibility = View.VISIBLE;fourthLabel.visibility =
                    View.GONE
            }
        } else {
            binding.run {
                fifthLabel.visibility = View.GONE;firstLabel.visibility = View.GONE;fourthLabel.visibility =
                    View.VISIBLE
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // Clears negotiateVisible even when the fragment is torn down without any label being
        // tapped.
        super.onDestroy(); viewModel.negotiateVisible.value = false; dismiss()
    }

    override fun onDetach() {
        super.onDetach(); viewModel.negotiateVisible.value = false; dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // task may be null, in which case secondLabel shows no text.
            secondLabel.text = task;thirdLabel.text = description;fourthLabel.setOnClickListener(
                DismissOrDatePickClickListener(
                    this@ConfirmDialogFragment2, 0
                )
            );fifthLabel.setOnClickListener(SignActionClickListener(this@ConfirmDialogFragment2, 0))
            firstLabel.setOnClickListener(ActionClickListener(this@ConfirmDialogFragment2, 0))
        }
    }
}
