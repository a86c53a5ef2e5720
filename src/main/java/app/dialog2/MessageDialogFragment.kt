/*
 * Shows a frameless, transparent dialog built from the two-button panel layout, with its text
 * taken from fragment arguments through a StatusViewModel. onCreateView sets the binding and the
 * view model, and onViewCreated then fills them, so the lateinit fields are set before the
 * arguments are read. Observers are attached to two visibility flags of the view model.
 */
package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding2.TwoButtonPanelBinding
import viewmodel.StatusViewModel

class MessageDialogFragment : DialogFragment() {

    private lateinit var dataBinding: TwoButtonPanelBinding
    private lateinit var viewModel: StatusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.FragmentDialogNoBackgroundStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window rule requires requestFeature to be called before content is added, so this
        // comes first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = inflater.inflate(R.layout.two_button_panel, container, false)
        dataBinding = TwoButtonPanelBinding.bind(view)
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this)[StatusViewModel::class.java]
        dataBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Missing keys become empty strings; the negative and positive button titles go into
            // messageText and footerText.
            viewModel.headerText.value = it.getString("dialogTitle") ?: ""
            viewModel.subtitleText.value = it.getString("dialogMessage") ?: ""
            viewModel.messageText.value = it.getString("negativeButtonTitle") ?: ""
            viewModel.footerText.value = it.getString("positiveButtonTitle") ?: ""
        }

        // Tied to viewLifecycleOwner, so both observers stop when the view is destroyed.
        viewModel.progressVisible.observe(viewLifecycleOwner, DialogDismissObserver(this))
        viewModel.errorVisible.observe(viewLifecycleOwner, ConfirmationDialogLauncher(this))
    }

}
