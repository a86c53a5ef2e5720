/*
 * Builds and wires the screen for one one-time obligation. onCreateView inflates the binding and
 * parses the stored user email list. It starts a coroutine that feeds the "FEATURE PLAN"
 * preference through AccountOwnerCollector into accountOwner, and hands the obligation data to
 * ItemViewModel. It then derives the message and enabled state from the obligation's oneTime count
 * and observes refresh and result LiveData. Finally it enables the spinner by role or task
 * ownership, fills it, preselects a value from the instance statuses, and shows either the spinner
 * or a read-only text. The spinner listener ignores its first callback and uses selectedPosition
 * to revert or accept later picks.
 */
package com.zoho.contract.fragment.contractdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.contract.ui2.MappingFlowCollector
import app.contract.ui2.OneTimeObligationHiltFragment
import app.contract.ui2.OneTimeRefreshHandler
import app.contract.ui2.ShowResultSnackbarHandler
import app.contract.ui4.ContractSpinnerAdapter
import app.contract.viewmodel.ItemViewModel
import app.databinding.ObligationDetailBinding
import app.resources.AppResources
import app.resources.SignerStore
import app.ui3.AppContextHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.common.model.dropdowndata.SpinnerDataClass
import com.zoho.contract.R
import com.zoho.contract.model.obligationdata.Obligation
import contract.status.ContractStatuses
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import java.io.IOException
import java.lang.reflect.Type
import java.text.ParseException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OneTimeObligationFragment : OneTimeObligationHiltFragment() {
    var headline: String? = null
    var contractId:String? = null
    var entityId:Int? = null
    /**
     * Filled asynchronously by AccountOwnerCollector, so it can still be null when showEditDialog
     * formats its message.
     */
    var accountOwner: String? = null
    lateinit var spinnerAdapter: ContractSpinnerAdapter
    var userEmails: ArrayList<String> = ArrayList()

    /**
     * The first onItemSelected call only sets this flag, so the selection made while the spinner
     * is set up does not reach the view model.
     */
    var initialSelectionDone: Boolean = false
    /**
     * Last accepted spinner position; the listener compares against it to spot a real change and
     * reverts to it when edits are refused.
     */
    var selectedPosition: Int = 0

    val viewModel: ItemViewModel by viewModels()
    lateinit var binding: ObligationDetailBinding
    /**
     * Being lateinit, this must be assigned before onCreateView runs, which reads it right away.
     */
    lateinit var obligationData: Obligation


    /**
     * Also records the position in selectedPosition, so a later callback for this same position
     * takes the unchanged branch of the listener.
     */
    fun selectSpinnerValue(adapterView: ContractSpinnerAdapter, value: String) {
        val position: Int = adapterView.getPosition(SpinnerDataClass(value))
        binding.spinner.setSelection(position)
        selectedPosition = position

    }

    fun showEditDialog() {
        val currentEmail: String? = viewModel.appDataModule.getRole()
        val title = getString(R.string.note_update_mark_as_completed)
        // A role that passes isAccountOwner gets the general text; any other role gets the text
        // naming accountOwner.
        val message: String = if (ContractStatuses.isAccountOwner(currentEmail)) {
            getString(R.string.only_account_owner_can_mark_as_completed)
        } else {
            getString(R.string.only_named_account_owner_can_mark_as_completed, accountOwner)
        }

        val data = DialogData(title, message)
        val infoDialog = InfoDialogFragment()
        val args = Bundle()
        infoDialog.dialogData = data
        infoDialog.arguments = args
        infoDialog.show(parentFragmentManager, infoDialog.tag)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_one_time_obligation,
            container, false
        )
        // The TypeToken keeps the generic ArrayList<String> type, which Gson needs to deserialize
        // the JSON user list.
        val type: Type = object : TypeToken<ArrayList<String>>() {}.type
        val test = viewModel.appDataModule.getUser()
        userEmails = Gson().fromJson<Any>(test, type) as ArrayList<String>


        // The collection is tied to the fragment's lifecycleScope. An IOException from the store
        // is replaced by empty preferences, while any other error is rethrown.
        lifecycleScope.launch {
            val key = stringPreferencesKey("FEATURE PLAN")
            SignerStore.dataStore.data
                .catch { exception ->
                    if (exception is IOException) {
                        emit(emptyPreferences())
                    } else {
                        throw exception
                    }
                }.collect(MappingFlowCollector(AccountOwnerCollector(this@OneTimeObligationFragment), key))
        }

        // The view model gets the obligation context before the binding and the currentObligation
        // and refresh calls use it.
        viewModel.obligation=obligationData
        viewModel.contractId=contractId
        viewModel.apiName=obligationData.apiName
        viewModel.entityId=entityId
        binding.category = viewModel
        binding.obligation =obligationData
        binding.statusText=headline
        binding.lifecycleOwner = viewLifecycleOwner
        binding.priorityView.text=headline


        binding.spinner.setOnItemSelectedEvenIfUnchangedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Example: selectedPosition 0 and the user picks 1 while online, so
                // onPositionSelected(1) runs. When isStatusFive(entityId) holds, the spinner snaps
                // back to 0 and selectedPosition stays 0; otherwise it becomes 1.
                if (initialSelectionDone) {
                    if (AppResources.isNetworkAvailable()) {
                        if (this@OneTimeObligationFragment.selectedPosition != position) {
                            viewModel.onPositionSelected(position)
                            if (ContractStatuses.isStatusFive(entityId)){
                                binding.spinner.setSelection(selectedPosition)
                            }else{
                                this@OneTimeObligationFragment.selectedPosition = position
                            }
                        } else {
                            // Picking the current item again, or a revert to it, shows the edit
                            // dialog only when isStatusFive(entityId) holds.
                            if (ContractStatuses.isStatusFive(entityId)) {
                                showEditDialog()
                            }
                        }
                    } else {
                        // When offline, only a toast is shown and selectedPosition keeps its old
                        // value.
                        val snack_bar_msg =  AppResources.getString(R.string.you_can_t_use_this_action)
                        val context: Context = requireContext().applicationContext
                        Toast.makeText(context, snack_bar_msg, Toast.LENGTH_LONG).show()
                    }
                } else {
                    initialSelectionDone = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        })

        try {
            val currentObligation = viewModel.currentObligation()
            val oneTime = currentObligation.oneTime
            val messageData = viewModel.messageData
            val enabledData = viewModel.enabledData
            // A count of 0 sets the message text and a count of -1 disables. Any other count, or a
            // null oneTime or count, enables and builds a recurrence message.
            if (oneTime != null && oneTime.count != null && (oneTime.count == 0 || oneTime.count == -1)) {
                if (viewModel.currentObligation().oneTime != null && viewModel.currentObligation().oneTime?.count == 0) {
                    messageData.value = AppResources.getString(app.resources.R.string.they_los_del_od_this_obli)
                } else {
                    if (viewModel.currentObligation().oneTime != null && viewModel.currentObligation().oneTime?.count == -1) {
                        enabledData.value = false
                    }
                }
            } else {
                enabledData.value = true
                try {
                    // due date without its trailing 8 characters
                    val str = viewModel.currentObligation().oneTime?.dueOnDate?.dropLast(8)!!
                    // A null dueOnDate or count makes the !! throw a NullPointerException. That is
                    // not a ParseException, so the outer catch takes it, leaving enabledData true
                    // and no message set.
                    val count = viewModel.currentObligation().oneTime?.count!!
                    val format = ItemViewModel.formatRecurrence(count, str)
                    messageData.value =
                        AppResources.getString(R.string.only) + " " + format
                } catch (unused: ParseException) {
                }
            }
        } catch (exception2: Exception) {
        }

        // The refresh starts before the observers below attach. LiveData still hands its latest
        // value to an observer once it becomes active.
        viewModel.refresh()

        viewModel.refreshData.observe(viewLifecycleOwner,
            Observer(OneTimeRefreshHandler(this)))
        viewModel.resultData.observe(viewLifecycleOwner,
            Observer(ShowResultSnackbarHandler(this)))


        // Only the first task owner is considered; with no task owners this stays null.
        var taskOwner: String? = null
        if (obligationData.taskOwners.isNotEmpty()) {
            taskOwner = obligationData.taskOwners[0].emailId
        }

        // The spinner is enabled when userEmails passes hasContractOwnerRole or the current user's
        // email equals the first task owner's email.
        if (!ContractStatuses.hasContractOwnerRole(userEmails) && taskOwner != AppContextHolder.currentUserModelGlobal.currentUserEmail) {
            binding.spinner.isEnabled = false
        } else binding.spinner.isEnabled = true

        // Passes the same enabled state to the layout binding.
        binding.setEnabledFlag(binding.spinner.isEnabled)

        val oneTimeList =  ArrayList<SpinnerDataClass>()
        for (status in  resources.getStringArray(R.array.one_time_oblig_marked_as_spinner_entries)) {
            // Each string-array entry becomes one SpinnerDataClass item, in array order.
            oneTimeList.addAll(listOf(SpinnerDataClass(status)))
        }

        spinnerAdapter = ContractSpinnerAdapter(
            binding.spinner,
            requireContext(), oneTimeList, 2, 0
        )
        spinnerAdapter.setDropDownViewResource(R.layout.dropdown_spinner_item_text)
        binding.spinner.adapter = spinnerAdapter

        try {
            val instances = obligationData.instances
            // Check if the instances list is not null or empty
            if (!instances.isNullOrEmpty()) {
                // Iterate over the instances list using index
                var i = 0
                // Every instance is visited, so the last instance with status 14, 12 or 11 decides
                // the selection and text. Instances with other statuses, or null ones, change
                // nothing.
                while (i < instances.size) {
                    // Get each Instance object from the list
                    val instance = instances[i]
                    if (instance?.status == 14) {
                        val ONE_TIME_OBLIG_STRING = this.getString(R.string.one_time_oblig_na)
                        selectSpinnerValue(spinnerAdapter, ONE_TIME_OBLIG_STRING)
                        binding.amountView.text = this.getString(R.string.one_time_oblig_na)
                    } else if (instance?.status == 12) {
                        val ONE_TIME_OBLIG_STRING = this.getString(R.string.one_time_oblig_marked_fulfilled)
                        selectSpinnerValue(spinnerAdapter, ONE_TIME_OBLIG_STRING)
                        binding.amountView.text = this.getString(R.string.one_time_oblig_marked_fulfilled)
                    } else if (instance?.status == 11) {
                        val ONE_TIME_OBLIG_STRING = this.getString(R.string.one_time_oblig_pending)
                        selectSpinnerValue(spinnerAdapter, ONE_TIME_OBLIG_STRING)
                        binding.amountView.text = this.getString(R.string.one_time_oblig_pending)
                    }
                    i++
                }
            }


            // Editable users see the spinner, while others see the same status as plain text in
            // amountView.
            if (binding.spinner.isEnabled) {
                binding.spinner.visibility = View.VISIBLE
                binding.amountView.visibility = View.GONE
            } else {
                binding.spinner.visibility = View.GONE
                binding.amountView.visibility = View.VISIBLE
            }

        }catch (ex: Exception) {

        }
        // The root view is returned even when the block above threw partway, so the spinner setup
        // and visibility may then be incomplete.
        return binding.root
    }


}
