package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.UrlProvider
import app.auth5.AuthRepository
import auth.session2.AuthSessionController
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import H3.g_2
import errorhandling.ErrorViewModel
import contract.status.StatusFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds draft-screen state; each list is kept in a mutable flow, with a read-only StateFlow view
 * beside it that shares the same state.
 */
class DraftViewModel(
        val apiRepo: AuthRepository,
        val imageLoader: g_2,
        val apiConfiguration: UrlProvider,
        val iamManager: AuthSessionController
) : ErrorViewModel() {

    // State Management
    val selectedTabIndex = MutableStateFlow(-1)
    val draftsFlow = MutableStateFlow<List<AgreementsNegotiationTabsV2?>>(listOf())
    val drafts: StateFlow<List<AgreementsNegotiationTabsV2?>> = draftsFlow

    val stagesFlow = MutableStateFlow<List<AgreementStagesItems?>>(listOf())
    val stages: StateFlow<List<AgreementStagesItems?>> = stagesFlow
    val attachmentsFlow = MutableStateFlow<List<NotesAndAttachmentModel?>>(listOf())
    val attachments: StateFlow<List<NotesAndAttachmentModel?>> = attachmentsFlow
    val commentsFlow = MutableStateFlow<List<DataModel?>>(listOf())
    val comments: StateFlow<List<DataModel?>> = commentsFlow

    val negotiationResponse = MutableLiveData<NegotiationResponse?>()


    val searchText = MutableStateFlow("")
    val loading3 = MutableStateFlow(false)
    val errorText = MutableStateFlow("")

    /**
     * Defaults to the first entry of StatusFilters.filters, so that list must be non-empty when
     * this class is built.
     */
    val selectedFilter = MutableStateFlow<ContractStatus?>(StatusFilters.filters[0])
    val errorMessage = MutableStateFlow<String?>(null)

    val saving = MutableStateFlow(false)
}
