/*
 * Shows the quad_text dialog with a title line built from the file title and a warning line chosen
 * by type from the optional and body arguments. It reads the ContractViewModel2 held by the host
 * activity. firstLabel taps go to HiltEntryPoint, secondLabel taps go to ContinueClickListener,
 * and key events on the dialog go to an ApprovalFragment built around this dialog.
 */
package app.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.QuadTextBinding

class ReportDialog(private val title:String?, private val optional:String?,
                    private val body:String?, private val type:Int?) :
    DownloadHelper() {

    /**
     * Public so that ContinueClickListener can read it through this dialog. Each provider calls
     * requireActivity, so the fragment must be attached when .value is first read.
     */
    val viewModel = ViewModelLazy(
        ContractViewModel2::class,
        {
            this@ReportDialog.requireActivity().viewModelStore
        },
        {
            this@ReportDialog.requireActivity().defaultViewModelProviderFactory
        },
        {
            this@ReportDialog.requireActivity().defaultViewModelCreationExtras
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The key listener is attached to the dialog built by the superclass, so it covers the
        // exact dialog object returned here.
        val listener = ApprovalFragment( this)

        dialog.setOnKeyListener(listener)

        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place when the dialog is created
        // later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)



        super.onCreate(savedInstanceState)
    }
    lateinit var binding: QuadTextBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater,R.layout.quad_text,container,false)

        binding.lifecycleOwner = viewLifecycleOwner

        binding.thirdLabel.text=getString(R.string.download_file_title, "\"${title}\"")

        // Type 1 compares optional and type 2 compares body with the no string, ignoring case, to
        // pick the no-password text. Types 3 and 4 give null text when body equals the yes string,
        // ignoring case. A null or any other type falls to the default warning.
        binding.fourthLabel.text = when(type){
            1-> {
                if (optional != null && optional.equals(getString(R.string.no),true)) {
                    getString(R.string.download_file_no_password)
                } else {
                    getString(R.string.download_default_warning_message)
                }
            }
            2-> {
                if (body != null && body.equals(getString(R.string.no),true)){
                    getString(R.string.download_file_no_password)
                }else{
                    getString(R.string.download_file_warning_message)
                }

            }
            3-> {
                if (body != null && body.equals(getString(R.string.yes),true)) {
                    null
                } else {
                    getString(R.string.download_draft_warning_message)
                }
            }
            4-> {
                if (body != null && body.equals(getString(R.string.yes),true)) {
                    null
                } else {
                    getString(R.string.download_edit_warning_message)
                }
            }
            else-> getString(R.string.download_default_warning_message)
        }

        // Only types 3 and 4 change visibility. A body equal to yes, for example YES, hides the
        // now empty label, and anything else shows it. Types 1 and 2 keep the visibility set in
        // the layout.
        if(type==3||type==4){
            if(body!=null && body.equals(getString(R.string.yes),true)){
                binding.fourthLabel.visibility=View.GONE
            }else{
                binding.fourthLabel.visibility = View.VISIBLE
            }
        }

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstLabel.setOnClickListener(HiltEntryPoint(this@ReportDialog))

        binding.secondLabel.setOnClickListener(ContinueClickListener(this@ReportDialog))
    }

    /**
     * onDestroy dismisses allowing state loss, as it can run after the activity saved its state;
     * the dismiss() in onDetach then does nothing, the sheet being dismissed already.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissAllowingStateLoss()
    }

    override fun onDetach() {
        super.onDetach()
        dismiss()
    }

}
