/*
 * Shows the editor's recipients in a bottom sheet, leaving out the first row of the shared
 * EditorViewModel's field counts. When the view model reports a pending signer, the first
 * recipient without an email decides whether the checkbox and button wording uses approver labels.
 * ApproverCheckListener updates the button as the checkbox changes. ActionClickListener writes the
 * checkbox state back to hasPendingSigner, fires onSelectionChanged and dismisses.
 */
package app.signing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.R
import app.binding2.CheckableListBinding
import app.dialog3.BaseBottomSheetFragment
import app.editor.listeners.EditorStateReference
import app.signing.EditorViewModel
import app.ui.adapter.RecipientRowAdapter
import com.zoho.sign.sdk.editor.model.FieldRowCount
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.util.SignUtils2
import kotlin.jvm.internal.Ref

class RecipientListDialog : BaseBottomSheetFragment() {

    lateinit var adapter:RecipientRowAdapter

    // Shared with the hosting activity
    val viewModel by lazy {
        ViewModelProvider(this.requireActivity())[EditorViewModel::class.java]
    }

    /**
     * Invoked by ActionClickListener after hasPendingSigner is updated, before the dialog closes.
     */
    var onSelectionChanged: EditorStateReference? = null

    /**
     * A copy of the view model's rows minus the first; isInPersonSigning reads its first entry.
     */
    val recipients = arrayListOf<FieldRowCount>()

    private var _binding: CheckableListBinding? = null

    val binding: CheckableListBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RecipientRowAdapter(RecipientRowAdapter.DIFF_CALLBACK)
        binding.recyclerView.adapter = adapter

        // The first row is left out of the list
        recipients.addAll(viewModel.fieldRowCounts)
        // Indexing [0] requires fieldRowCounts to be non-empty. remove drops the first element
        // equal to that row.
        recipients.remove(viewModel.fieldRowCounts[0])
        adapter.submitList(recipients)
        val approverRecipient = Ref.BooleanRef()
        if(viewModel.hasPendingSigner){
            // Only the first recipient with no email counts; its actionType being APPROVER sets
            // the shared flag.
            recipients.filter { it.recipientEmail == null }.let {
                if(it.isNotEmpty()) approverRecipient.element = it[0]
                    .run { actionType  == RecipientActionType.APPROVER.type }
            }
        }
        val inPersonSign = isInPersonSigning()
        val isApprover = approverRecipient.element
        binding.checkBox.text = if (inPersonSign) SignUtils2.getInstance().getResourceString(R.string.label_mark_selected_signed) else if (isApprover) SignUtils2.getInstance().getResourceString(R.string.label_mark_selected_approved_and_signed) else SignUtils2.getInstance().getResourceString(R.string.label_mark_selected_approved)

        // The checkbox is hidden during in-person signing even when a signer is pending.
        binding.checkBox.visibility = if(viewModel.hasPendingSigner && !isInPersonSigning()) View.VISIBLE else View.GONE
        if(viewModel.hasPendingSigner) {
            binding.checkBox.setOnCheckedChangeListener(
                ApproverCheckListener(
                    binding,
                    this,
                    approverRecipient
                )
            )
            // Setting this after the listener is attached lets the listener set the button label
            // when the checked state actually changes.
            binding.checkBox.isChecked = viewModel.hasPendingSigner && !isInPersonSigning()
        }
        binding.button.setOnClickListener(ActionClickListener(this,0))
    }
    fun isInPersonSigning():Boolean{
        // In-person signing is decided by the first remaining recipient's action type; an empty
        // list counts as not in person.
        return if(recipients.isNotEmpty()) recipients[0].actionType == ActionType.INPERSONSIGN.type else return false
    }
}
