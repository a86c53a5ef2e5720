/*
 * Holds the collaborators screen state that CollaboratorsLoader fills: busy flags, error outputs,
 * the cached list and a flow of it, and the adapter the list is copied into.
 */
package app.contract.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth5.AuthRepository
import app.contract.ui4.CollaboratorAdapter
import com.zoho.contract.model.collaboratorsdata.Collaborator
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CollaboratorsViewModel(
    val apiRepo: AuthRepository,
    apiConfig: app.api.UrlProvider
) : ErrorViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    val loadingStateView: LiveData<Boolean> = loadingState
    var searchQuery: String? = null
    var selectedId: String? = null

    /**
     * Stays null until a load succeeds, and the loader treats null as nothing loaded yet.
     */
    var collaborators: List<Collaborator>? = null

    val collaboratorsFlow = MutableStateFlow<List<Collaborator>>(emptyList())

    val collabListHolder = CollaboratorAdapter().apply {
        collaborators = ArrayList()
    }

    val isEditing = MutableStateFlow(false)
    val isRemoving = MutableStateFlow(false)
}
