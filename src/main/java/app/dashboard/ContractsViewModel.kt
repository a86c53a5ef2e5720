/*
 * Exposes LiveData for a contract list, a status message and an empty-state message, with a
 * PlaceholderAdapter created once at construction; the status starts as "Loading". onCleared
 * clears the disposables before the base cleanup runs.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.contracts.PlaceholderAdapter
import app.contracts.api.ContractApi
import app.rx.CompositeDisposable
import com.zoho.common.model.ContractListModel
import errorhandling.ErrorViewModel

class ContractsViewModel(
    contractsDetailApiRepoImpl: ContractApi
) : ErrorViewModel() {
    private val disposables = CompositeDisposable()
    val contractList = MutableLiveData<ContractListModel>()
    val statusMessage = MutableLiveData<String>()
    val emptyMessage = MutableLiveData<String>()
    val adapter: PlaceholderAdapter

    init {
        val counter = MutableLiveData<Int>()
        adapter = PlaceholderAdapter()
        statusMessage.value = "Loading"
        counter.value = 0
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
