package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.contracts.PlaceholderAdapter
import com.zoho.common.model.ContractListModel
import errorhandling.ErrorViewModel

class ContractsViewModel(
    contractsDetailApiRepoImpl: ContractsDetailApiRepo
) : ErrorViewModel() {
    private val disposables = Hc.a_2()
    val contractList = MutableLiveData<ContractListModel>()
    val statusMessage = MutableLiveData<String>()
    val adapter: PlaceholderAdapter

    init {
        val counter = MutableLiveData<Int>()
        adapter = PlaceholderAdapter(this)
        // Status reads "Loading" from construction on, before any data is requested.
        loadStatus.value = "Loading"
        counter.value = 0
    }

    override fun onCleared() {
        // Disposables are released before the base class clears its own state.
        disposables.c()
        super.onCleared()
    }

}
