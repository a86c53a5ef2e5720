/*
 * Holds the obligation list screen's state as plain fields and LiveData. The two spinner listeners
 * turn selections into reloads. updateCategory maps categoryIndex to a label and reloads.
 * loadObligations reads filterData, builds text for each filter group, and launches
 * SubmitObligationsJob in viewModelScope. refresh launches FetchCurrentUserJob and a reload as
 * separate coroutines, so they have no set order. contractId, categoryLabel and filterData are
 * shared by every load, so they need to be set before a spinner fires.
 */
package app.contract.viewmodel

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth5.AuthRepository
import app.contract.ui4.ObligationAdapter
import app.filter.FilterItem
import app.image.ImageIdCallback
import app.resources.AppResources
import app.session.UserSessionStore
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.activeuser.ActiveUserModelResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.contractcurrentuser.Currentcontractuser
import com.zoho.contract.model.obligationdata.Obligation
import com.zoho.contract.model.obligationdata.ObligationDataResponse
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class ObligationViewModel(
    val apiRepo: AuthRepository,
    val imgLoader: ImageIdCallback,
    val appDataModule: UserSessionStore,
) : ErrorViewModel() {
    /**
     * Last position from the status spinner; only positions 0, 1 and 2 lead to a reload.
     */
    var selectedPosition = 0
    var categoryIndex = 0
    var contractId: String? = null
    var ownerId: String? = null
    var currentUser: String? = null
    /**
     * Compared in categoryListener so that picking the same category again does not reload.
     * Because it starts at 0, a first selection of index 0 does nothing.
     */
    var lastCategoryIndex = 0
    var selectedFilter: Int? = null
    var obligationData: ObligationDataResponse? = null
    var categoryLabel: String? = null

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Starts with an empty list, so the adapter has a list to work with before any load finishes.
     */
    val adapter = ObligationAdapter().also { it.obligations = arrayListOf() }
    val hasNoItems = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData(false)
    val isFilterLoading = MutableLiveData<Boolean>()
    val obligations = arrayListOf<Obligation>()
    val obligationDataLiveData = MutableLiveData<ObligationDataResponse>()
    val canApprove = MutableLiveData<Boolean>()
    val categoryList = MutableLiveData<ObligationCategoryList>()
    val activeUser = MutableLiveData<ActiveUserModelResponse>()
    val contractUsers = MutableLiveData<List<Currentcontractuser>>()
    val errorMessage = MutableLiveData<String>()
    val isSaving = MutableLiveData(false)
    var filterData: ObligationFilter = ObligationFilter()

    val statusListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
            selectedPosition = i
            // At position 0 the view model reloads without a category label, but only when the
            // network is up; otherwise it shows the no-network error screen. Position 1 reloads
            // through updateCategory, which keeps the current category label. Position 2 reloads
            // without a label and skips the network check. Any other position is ignored.
            if (i == 0) {
                isFilterLoading.value = false
                if (AppResources.isNetworkAvailable()) {
                    loadObligations(contractId, null)
                } else {
                    errorScreen.value = ErrorScreenDataHolder(
                        showScreen = true,
                        errorDetails = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.CommonConstants_NoNetworkMsg),
                            errorHint = AppResources.getString(R.string.Common_LabelNoNetworkExceptionHeader),
                            errorImage = R.drawable.ic_errorhandler_no_network
                        )
                    )
                }
            } else if (i == 1) {
                isFilterLoading.value = true
                updateCategory()
            } else if (i == 2) {
                isFilterLoading.value = false
                loadObligations(contractId, null)
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    val categoryListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
            categoryIndex = i
            // updateCategory reads categoryIndex, so it is set first. lastCategoryIndex is updated
            // only after the reload has been requested.
            if (lastCategoryIndex != i) {
                updateCategory()
                lastCategoryIndex = categoryIndex
            }
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    fun refresh() {
        // The ids are copied before launching, so the coroutine uses the values that were current
        // at the call.
        val cid = contractId
        val oid = ownerId
        viewModelScope.launch {
            FetchCurrentUserJob(this@ObligationViewModel, cid, oid)()
        }
        loadObligations(cid, categoryLabel)
    }

    // Joins the selected filter values with commas, or null when nothing is selected
    private fun filterText(items: List<FilterItem>?): String? {
        // Builds the text from the list's toString, so the brackets stay. For example, values A
        // and B give "[A, B]" and then "[A,B]". An empty list gives "[]", which becomes null, and
        // a null list also gives null.
        val result = items?.mapTo(arrayListOf()) { it.value }?.toString()
        return result?.takeUnless { it == "[]" }?.replace(", ", ",")
    }
    fun loadObligations(contractId: String?, categoryLabel: String?) {
        // All four filter strings are computed before the launch, so the job gets the filter state
        // as it was at the call.
        val c = filterText(filterData.category)
        val p = filterText(filterData.priority)
        val t = filterText(filterData.taskType)
        val a = filterText(filterData.assignedTo)
        viewModelScope.launch {
            SubmitObligationsJob(this@ObligationViewModel, contractId, categoryLabel, c, p, t, a)()
        }
    }

    /** Loads one obligation's details into obligationDataLiveData. */
    suspend fun loadPage(contractId: String?, obligationName: String?) =
        LoadPageLambda(this, contractId, obligationName)()

    fun updateCategory() {
        // For example, index 2 gives the My Approvals label. An index outside 0..4 leaves
        // categoryLabel unchanged, and the reload still happens.
        when (categoryIndex) {
            0 -> {
                categoryLabel = AppResources.getString(R.string.Approval_AllApprovals_Btn)
            }

            1 -> {
                categoryLabel = AppResources.getString(R.string.Contracts_NewContract_Pending_ApprovalLabel)
            }

            2 -> {
                categoryLabel = AppResources.getString(R.string.Approval_MyApprovals_Btn)
            }

            3 -> {
                categoryLabel = AppResources.getString(R.string.Obligations_TaskOwner)
            }

            4 -> {
                categoryLabel = AppResources.getString(R.string.Dashboard_Overdue_Status)
            }
        }
        // Uses the stored contractId property, because this method takes no parameters.
        loadObligations(contractId, categoryLabel)
    }
}
