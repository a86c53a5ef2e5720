/*
 * Shows the contact layout in a dialog styled by CustomBottomSheetDialogTheme. The layout is bound
 * to the ContractViewModel2 held by the host activity, so it reads the same state as the other
 * sheets. Email taps go to ActivityFilter and phone taps go to SaveClickListener, and each
 * receives this fragment.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.ContactBinding

class ActionSheet : LensPair() {

    /**
     * Resolved on the first read of .value. Every provider lambda calls requireActivity, so the
     * fragment must be attached by then.
     */
    val viewModel = ViewModelLazy(
        ContractViewModel2::class,
        {
            this@ActionSheet.requireActivity().viewModelStore
        },
        {
            this@ActionSheet.requireActivity().defaultViewModelProviderFactory
        },
        {
            this@ActionSheet.requireActivity().defaultViewModelCreationExtras
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    private lateinit var binding: ContactBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.contact,container,false)

        binding.viewModel=viewModel.value

        // Without a lifecycle owner, the views would not update when LiveData read by the layout's
        // binding expressions changes.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emailView.setOnClickListener(ActivityFilter(this@ActionSheet))

        binding.phoneView.setOnClickListener(SaveClickListener(this@ActionSheet))


    }

}
