/*
 * Bottom sheet for picking a delegate user and writing a message, backed by the activity-scoped
 * ContractViewModel2. When it is created online, it starts DelegationUsersLoader in the view
 * model's scope and copies the usersAlias LiveData into the users list as FilterItems. The chosen
 * users arrive through onActivityResult and fill the delegate field, and the save listener calls
 * validateInput before sending. Closing, through either onDestroy or onDetach, sets signingFlag
 * back to true.
 */
package app.sheets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.R
import app.contract.viewmodel.ContractViewModel2
import app.contract.viewmodel.DelegationUsersLoader
import app.databinding.FormBindingBase
import app.filter.FilterItem
import app.resources.AppResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.contract.contractactivity.model.delegationuserlist.User
import kotlinx.coroutines.launch

class DelegateSelectionBottomSheet (flag : Boolean = false) :
        BottomSheetDialogFragment() {
    lateinit var binding : FormBindingBase
    /**
     * The getter is renamed so the delegated property's generated getter does not clash on the JVM
     * with the public getViewModel().
     */
    @get:JvmName("viewModelLazy") // getViewModel() below reads it
    private val viewModel : ContractViewModel2 by activityViewModels()
    /**
     * Only the usersAlias observer fills this list, and each update clears and refills it.
     */
    val users : ArrayList<FilterItem> = ArrayList<FilterItem>()
    /**
     * onActivityResult replaces this list whole when a list comes back, and the save listener
     * reads it.
     */
    var selectedUsers : ArrayList<FilterItem> = ArrayList<FilterItem>()
    val requestCode = 1

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(ContractFragment(this))
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing intent, or an extra that is not an ArrayList, gives null and keeps the earlier
        // selection. The delegate field then shows the first returned user's display name, or is
        // cleared when nothing came back.
        val selectList : ArrayList<FilterItem>? = data?.getSerializableExtra(
            "SELECTEDDELEGATEUSERLIST") as? ArrayList<FilterItem>
        if (selectList != null) {
            this.selectedUsers = selectList
        }
        binding.endInput.setText(selectList?.get(0)?.displayName)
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
        binding = DataBindingUtil.inflate(inflater,R.layout.form_binding_base,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        if (AppResources.isNetworkAvailable()) {
            val viewModel : ContractViewModel2 = getViewModel()
            val object_ = com.google.gson.JsonObject().also {
                it.addProperty("invert",true)
            }
            // The load runs in viewModelScope, so it keeps going if this sheet closes before it
            // finishes. When offline, only a toast is shown and no load starts.
            viewModel.viewModelScope.launch(block = DelegationUsersLoader(viewModel))
        } else {
            val message = getString(R.string.internet_unavailable_message)
            Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_LONG).show()
        }
        // A null list leaves users unchanged. Otherwise every User becomes a FilterItem made from
        // its display name, email and id.
        viewModel.usersAlias.observe(viewLifecycleOwner) { userList : List<User>? ->
            userList?.let {
                users.apply {
                    clear()
                    it.forEach {
                        add(FilterItem(it.displayName,it.emailId,it.id))
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismiss commits a fragment transaction, which would throw once state is saved, so it is
        // skipped in that case.
        if (!isStateSaved) dismiss()
        getViewModel().signingFlag.value = true
    }

    override fun onDetach() {
        super.onDetach()
        if (!isStateSaved) dismiss()
        getViewModel().signingFlag.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.endHelper.setOnClickListener(DelegateEndHelperClickListener(this))
        binding.endLayout.setOnClickListener(DelegateEndLayoutClickListener(this))
        binding.endInput.setOnClickListener(ExchangeCodeContinuation(this))
        binding.startHelper.setOnClickListener(DelegateSaveClickListener(this))
    }

    fun getViewModel(): ContractViewModel2 = viewModel

    fun validateInput() : Boolean {
        val emailError : Boolean
        val messageError : Boolean
        // A field that holds only spaces counts as missing.
        emailError = binding.endInput.text.isNullOrBlank() ||
            binding.endInput.text.length == 0 || binding.endInput.text.isEmpty()
        messageError = binding.startInput.text.isNullOrBlank() ||
            binding.startInput.text.length == 0 || binding.startInput.text.isEmpty()
        // Each missing field gets its own error. For example, an empty delegate field with the
        // message "Hi" sets only the Delegate To error and returns false. Errors are cleared only
        // when both fields pass.
        if(emailError && messageError) {
            binding.endLayout.apply {
                isErrorEnabled = true;error = "Delegate To is required"
            }
            binding.startLayout.apply {
                isErrorEnabled = true;error = getString(R.string.communication_error_common)
            }
            return false
        } else if (emailError) {
            binding.endLayout.apply {
                isErrorEnabled = true;error = "Delegate To is required"
            }
            return false
        } else if (messageError) {
            binding.startLayout.apply {
                isErrorEnabled = true;error = getString(R.string.communication_error_common)
            }
            return false
        }
        binding.endLayout.apply {
            isErrorEnabled = false
        }
        binding.startLayout.apply {
            isErrorEnabled = false
        }
        return true
    }
}
