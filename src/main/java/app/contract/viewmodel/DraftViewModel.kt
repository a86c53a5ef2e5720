/*
 * Holds the draft screen's observable state: list flows for drafts, stages, attachments and
 * comments, plus search, loading, saving and error values. It also keeps the repository, image
 * loader, URL provider and session controller passed in at construction.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.UrlProvider
import app.auth5.AuthRepository
import auth.session2.AuthSessionController
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import coil.ImageLoader
import com.zoho.common.model.emailUserModel.EmailUser
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption
import errorhandling.ErrorViewModel
import app.contract.options.StatusFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DraftViewModel(
        val apiRepo: AuthRepository,
        val imageLoader: ImageLoader,
        val apiConfiguration: UrlProvider,
        val iamManager: AuthSessionController
) : ErrorViewModel() {

    // State Management
    val selectedTabIndex = MutableStateFlow(-1)
    /**
     * Each list is held in a mutable flow for writers and exposed again as a read-only StateFlow
     * over the same instance, so collectors of drafts see every value written to draftsFlow.
     */
    val draftsFlow = MutableStateFlow<List<EmailUser>>(listOf())
    val drafts: StateFlow<List<EmailUser>> = draftsFlow

    val stagesFlow = MutableStateFlow<List<EmailUser>>(listOf())
    val stages: StateFlow<List<EmailUser>> = stagesFlow
    val attachmentsFlow = MutableStateFlow<List<EmailUser>>(listOf())
    val attachments: StateFlow<List<EmailUser>> = attachmentsFlow
    val commentsFlow = MutableStateFlow<List<EmailUser>>(listOf())
    val comments: StateFlow<List<EmailUser>> = commentsFlow

    /**
     * Unlike the flows, this LiveData has no value until something sets one.
     */
    val negotiationResponse = MutableLiveData<NegotiationResponse?>()


    val searchText = MutableStateFlow("")
    val loading3 = MutableStateFlow(false)
    val errorText = MutableStateFlow("")

    /**
     * Defaults to the first entry of StatusFilters.attachmentOptions, so that list must be non-empty when
     * this class is built.
     */
    val selectedFilter = MutableStateFlow(StatusFilters.attachmentOptions[0])
    val errorMessage = MutableStateFlow<String?>(null)

    val saving = MutableStateFlow(false)
}
