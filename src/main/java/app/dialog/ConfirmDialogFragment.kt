/*
 * Dialog fragment that asks the user to confirm an action on a quoted name, shown in the third
 * text view. The second text view confirms through DialogClickListener in mode 0, which refreshes
 * the draft in the activity-scoped ContractViewModel2 when a network is available; the first text
 * view's clicks and the dialog's key events go to forwarder objects holding this fragment. The
 * fragment closes itself when recreated from saved state, when destroyed and when detached.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.databinding.TripleTextBinding

class ConfirmDialogFragment(
    private val quotedName: String
) : HiltBottomSheetFragment() {
    // The system recreates the dialog (rotation, process restore) through this constructor. The
    // name is not kept, and the dialog closes with its screen (onDestroy), so onCreate closes the
    // recreated copy.
    constructor() : this("")

    /**
     * Scoped to the host activity, so refreshDraft acts on the same ContractViewModel2 instance
     * the activity and its other fragments use.
     */
    val viewModel by activityViewModels<ContractViewModel2>()
    /**
     * Set in onCreateView and used in onViewCreated, so it is initialised before any click
     * listener is attached.
     */
    private lateinit var binding: TripleTextBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Key events on the dialog are passed to a KeyListenerForwarder that holds this
            // fragment.
            setOnKeyListener(KeyListenerForwarder(this@ConfirmDialogFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is built in onCreateDialog, so it comes first
        // in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CreateDraftDialog)
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation and non-null only for a recreated copy.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container; the fragment attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.triple_text, container, false)
        // Ties binding updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // The name is wrapped in double quotes and passed as the format argument: a name of Lease
        // is shown as "Lease" inside the draft_confirm text.
        binding.thirdText.text = getString(R.string.draft_confirm, "\"$quotedName\"")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on the first text go to a ClickListenerForwarder holding this fragment.
        binding.firstText.setOnClickListener(ClickListenerForwarder(this))
        // Mode 0 makes DialogClickListener treat this fragment as the confirm target.
        binding.secondText.setOnClickListener(DialogClickListener(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The state-loss variant does not throw when the activity has already saved its state,
        // which can be the case this late in the lifecycle.
        dismissAllowingStateLoss()
    }

    override fun onDetach() {
        super.onDetach()
        // Detaching from the activity also closes the dialog.
        dismissAllowingStateLoss()
    }
}
