/*
 * A bottom sheet for the notification setting. A checkbox shows or hides a message input, and
 * tapping the title view hands the choice to SendNotificationClickListener. The view model comes
 * from the host activity's ViewModelStore, so the sheet and the activity share one
 * ContractViewModel2. The binding is made in onCreateView and the listeners are attached in
 * onViewCreated, so it exists before any click.
 */
package app.contract.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelLazy
import app.contract.viewmodel.ContractViewModel2
import app.databinding.CheckBoxFormBinding
import b2.f_2

class NotifySettingsFragment : HiltBottomSheetBaseQ() {

    /**
     * Reading this before onCreateView assigns it throws.
     */
    lateinit var binding: CheckBoxFormBinding

    /**
     * The instance is created or fetched on the first access to value. It uses the activity's
     * store, factory and creation extras, and requireActivity throws if the fragment is not
     * attached at that point.
     */
    val viewModel = ViewModelLazy(
        ContractViewModel2::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme2)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = f_2.b(
            inflater,
            R.layout.check_box_form,
            container,
            false,
            null
        )

        // Binding observers follow the view's lifecycle, not the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner())

        binding.checkBox.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Checked shows the message input; unchecked uses GONE, so the input takes no
                // space.
                if (isChecked) {
                    binding.nameInput.setVisibility(View.VISIBLE)
                } else {
                    binding.nameInput.setVisibility(View.GONE)
                }
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hintView.setOnClickListener(CredentialFragment(this, 0))

        binding.titleView.setOnClickListener(SendNotificationClickListener(this))
    }
}
