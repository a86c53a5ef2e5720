/*
 * Shows the instances of a recurring obligation in a list that a type spinner filters.
 * onCreateView inflates the layout and fills the adapter with the full instance list, the user's
 * roles parsed from the stored user JSON and the first task owner's email. It then attaches the
 * spinner, whose selections arrive in onItemSelected. onItemSelected reports the chosen position
 * to the parent fragment manager and either gives the adapter the filtered subset or shows an
 * empty state. A coroutine also watches the preference store for the saved feature plan and keeps
 * accountOwner in step with it.
 */
package com.zoho.contract.fragment.contractdetail

import app.contract.ui4.ContractSpinnerAdapter
import app.contract.ui4.DueHistoryInstanceAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.zoho.common.model.dropdowndata.SpinnerDataClass
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.R
import com.zoho.contract.model.obligationdata.Instance
import com.zoho.contract.model.obligationdata.Obligation
import app.databinding.RecyclerContentBinding
import app.contract.ui2.DueHistoryRecurringObligationHiltFragment
import app.contract.ui2.ShowErrorToastHandler
import app.contract.ui2.ShowInfoDialogAction
import app.contract.ui2.ShowMessageSnackbarHandler
import app.contract.ui2.SortToggleClickListener
import java.io.IOException
import json.JsonParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.resources.SignerStore
import app.contract.viewmodel.ItemViewModel

class DueHistoryRecurringObligationFragment : DueHistoryRecurringObligationHiltFragment(), AdapterView.OnItemSelectedListener {

    /**
     * Must be set before onCreateView runs, because it is read there and on every spinner
     * selection; reading it while unset throws.
     */
    lateinit var obligationData: Obligation
    lateinit var binding: RecyclerContentBinding
    var adapter: DueHistoryInstanceAdapter? = null
    var selectedUserRoleName: String? = null
    /**
     * Spinner position applied in onCreateView; null selects position 0.
     */
    var selectedSpinnerPosition: Int? = null
    var isRefreshing = false
    /**
     * Source list for every filter. Position 0 hands this same list to the adapter, while the
     * other positions hand it a new filtered list.
     */
    val instances = ArrayList<Instance>()
    val viewModel: ItemViewModel by viewModels()
    var userRoles = ArrayList<String>()
    var selectedRoleId: Int? = null
    /**
     * Filled asynchronously from the stored feature plan, so it stays null until an emission
     * contains the plan key.
     */
    var accountOwner: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_due_history_recurring_obligation, container, false, null)
        // Touching the delegated property creates the view model now, before its fields are
        // written below.
        viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        adapter = DueHistoryInstanceAdapter(this, ShowInfoDialogAction(this))
        val layoutManager = LinearLayoutManager(requireContext())
        val jsonParser = JsonParser
        val rolesType = object : TypeToken<ArrayList<String>>() {}.type
        val rolesJson = viewModel.appDataModule.getUser()
        viewModel.contractId = selectedUserRoleName
        viewModel.apiName = obligationData.apiName
        // The user JSON is parsed as a plain list of strings and passed to the adapter as its
        // access list.
        userRoles = jsonParser.fromJson(rolesJson, rolesType) as ArrayList<String>
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        var taskEmailId: String? = null
        // Only the first task owner's email is passed on; with no owners the adapter gets null.
        if(obligationData.taskOwners.isNotEmpty()){
            taskEmailId = obligationData.taskOwners[0].emailId
        }

        adapter?.let {
            it.allInstances = instances
            it.instances = instances
            it.accessList = userRoles
            it.pendingPosition = selectedRoleId
            it.ownerEmail = taskEmailId
            it.refreshList()
        }
        // Runs in the fragment's lifecycle scope and keeps collecting, so each later change to the
        // stored plan updates accountOwner again.
        lifecycleScope.launch {
            val planKey = stringPreferencesKey("FEATURE PLAN")
            SignerStore.dataStore.data
                .catch { exception ->
                    // A failed read falls back to empty preferences; anything else is rethrown
                    if (exception !is IOException) {
                        throw exception
                    }
                    emit(emptyPreferences())
                }
                .map { preferences -> preferences[planKey] }
                .collect{jsonPlan ->
                    jsonPlan?.let{
                        val plan = JsonParser.fromJson(FeatureDetailResponse::class.java, jsonPlan)
                        accountOwner = plan.FeaturesDetails.accountOwner
                    }
                }
        }

        binding.imageView.setOnClickListener(SortToggleClickListener(this))

        val spinnerItems = ArrayList<SpinnerDataClass>()
        val typeArray = resources.getStringArray(R.array.recurring_due_history)
        for (position in typeArray) {
            spinnerItems.add(SpinnerDataClass(position))
        }

        val spinnerAdapter = ContractSpinnerAdapter(
            binding.typeSpinner, requireContext(), spinnerItems,
    2, 0
)

        binding.typeSpinner.adapter = spinnerAdapter
        binding.typeSpinner.onItemSelectedListener = this
        // The spinner reports this selection through onItemSelected, which applies the matching
        // filter.
        binding.typeSpinner.setSelection(selectedSpinnerPosition ?: 0)
        spinnerAdapter.notifyDataSetChanged()

        viewModel.resultData.observe(viewLifecycleOwner, ShowMessageSnackbarHandler(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ShowErrorToastHandler(this))
        return binding.root

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val bundle = Bundle()
        // The parent fragment manager receives the chosen position under the CLICKED SPINNER
        // request key; for example, picking position 2 sends SPINNER NUM = 2.
        bundle.putInt("SPINNER NUM", position)
        parentFragmentManager.setFragmentResult("CLICKED SPINNER",bundle)
        // Positions 1 to 3 keep instances whose status is 11, 12 or 14 in that order, and position
        // 4 or any higher position keeps overdue instances. For example, position 3 applied to
        // statuses [11, 14, 14] leaves two rows.
        val list = when(position){
            0 -> instances
            1 -> instances.filter { x -> x.status == 11 } as MutableList<Instance>
            2 -> instances.filter { x -> x.status == 12 } as MutableList<Instance>
            3 -> instances.filter { x -> x.status == 14 } as MutableList<Instance>
            else -> instances.filter { x -> x.isOverDue } as MutableList<Instance>
    }
        val layoutManager = LinearLayoutManager(requireContext())
        // The adapter is updated only when the subset has rows; otherwise it keeps the previous
        // list behind the hidden recycler view.
        if (list.isNotEmpty()) {
            binding.includeEmptyLayout.root.visibility = View.GONE
            binding.includeEmptyLayout.titleView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            var taskEmailId: String? = null
            if(obligationData.taskOwners.isNotEmpty()){
                taskEmailId = obligationData.taskOwners[0].emailId
            }

            adapter?.let {
                it.allInstances = list
                it.instances = list
                it.accessList = userRoles
                it.pendingPosition = selectedRoleId
                it.ownerEmail = taskEmailId
                it.refreshList()
            }
        } else {
            // Empty state: the placeholder icon and title replace the list until a selection with
            // rows is made.
            binding.includeEmptyLayout.root.visibility = View.VISIBLE
            binding.includeEmptyLayout.titleView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.includeEmptyLayout.iconView.setImageResource(R.drawable.ic_empty_obligations)
            binding.includeEmptyLayout.titleView.text = getString(R.string.empty_status_list)
        }

    }

    /**
     * No action is taken, so the displayed list stays as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
