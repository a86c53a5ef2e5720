/*
 * Shows a bottom sheet saying which signers are missing and offering to add them. The subtitle is
 * picked by matching fixed phrases in missingType. Add runs the supplied AddSignersRunnable and
 * then closes the sheet, while Cancel only closes it.
 */
package app.contract.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.R
import app.contract.detail2.AddSignersRunnable
import app.contract.viewmodel.ContractViewModel2
import app.databinding.SummaryBindingBase

class MissingUsersFragment(
    private val missingType: String,
    private val onAddClicked: AddSignersRunnable
) : HiltBottomSheetBase() {

    // The system recreates the sheet (rotation, process restore) through this constructor. The
    // detail shows the sheet again from missingSigners with its add action, so onCreate closes
    // the recreated copy.
    constructor() : this("", AddSignersRunnable(null, null))

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SummaryBindingBase

    private val viewModel: ContractViewModel2 by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is built, which happens after onCreate, and
        // calling it ahead of super keeps that order.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme2)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_add_signers_error,
            container,
            false,
            null
        )

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first matching branch wins, and contains is case-sensitive, so "Non-org users are
        // missing" does not satisfy the "Org users are missing" test. Text that matches none of
        // the three phrases falls back to the generic add_users prompt.
        binding.subtitleView.text = when {
            missingType.contains("Both org and non-org users are missing") -> {
                requireContext().getString(R.string.add_users)
            }

            missingType.contains("Org users are missing") -> {
                requireContext().getString(R.string.add_org_members)
            }

            missingType.contains("Non-org users are missing") -> {
                requireContext().getString(R.string.add_add_external)
            }

            else -> {
                requireContext().getString(R.string.add_users)
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // onAdd runs while the sheet is still showing, and the sheet is dismissed only after it
        // returns.
        binding.postError.setOnClickListener {
            onAddClicked.onAdd()
            dismiss()
        }

    }

}
