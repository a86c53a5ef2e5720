package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import app.api.UrlProvider
import app.continuations.AuthRepository
import app.continuations.PageRepository
import app.download.DocumentDownloader
import auth.session2.AuthSessionController
import coil.ImageLoader
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import notification.paging.NotificationPagingSource

/**
 * State of the notifications screen: the paged in-app notifications, the refresh flag, marking one
 * read and downloading a notification's attachment.
 */
class NotificationViewModel(
    val contractsRepo: AuthRepository,
    private val pageRepository: PageRepository,
    val imageLoader: ImageLoader,
    val photoUrlBuilder: UrlProvider,
    private val iamManager: AuthSessionController,
    private val fileDownloadManager: DocumentDownloader,
) : ViewModel() {

    /**
     * The answer of the last tapped notification's contract fetch (CycleResponseHandler's link kind,
     * getGetHBDetails); the screen opens that contract's detail and clears it.
     */
    val uiState = MutableStateFlow<ApiResponse<Any>?>(null)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** The notifications loaded so far, as last reported by notifyDataSetChanged. */
    private val _notificationList = MutableStateFlow<List<NotificationDetail>>(emptyList())
    val notificationList: StateFlow<List<NotificationDetail>> = _notificationList.asStateFlow()

    /** Set once a notification has been opened, so the caller can refresh the unread badge. */
    val notificationOpened = MutableStateFlow(false)

    val notificationPagingFlow: Flow<PagingData<NotificationDetail>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            NotificationPagingSource(pageRepository)
        }.flow.cachedIn(viewModelScope)

    /** Marks [notificationId] read on the server; true when the server accepted it. */
    suspend fun markAsRead(notificationId: String): Boolean {
        val result = contractsRepo.fetchByToken(notificationId)
        val marked = result is ApiResponse.Success
        if (marked) {
            notificationOpened.value = true
        }
        return marked
    }

    /** Takes the paging items' current load state and snapshot. */
    fun notifyDataSetChanged(items: LazyPagingItems<*>) {
        _isRefreshing.value = items.loadState.refresh is LoadState.Loading
        _notificationList.value = items.itemSnapshotList.items.filterIsInstance<NotificationDetail>()
    }

    /**
     * Queues the attachment download. A relative [url] is taken from the account's base URL; a
     * null url starts nothing. A name with its own extension is saved as it is (the downloader
     * appends only an extension given apart); one without is saved as a PDF.
     */
    fun downloadFile(url: String?, fileName: String?) {
        if (url == null) return
        val downloadUrl = if (url.startsWith("http")) url else photoUrlBuilder.baseUrl + url.removePrefix("/")
        val name = fileName ?: url.substringAfterLast('/')
        val extension = if ('.' in name) "" else "pdf"
        viewModelScope.launch {
            fileDownloadManager.startDownload(iamManager, downloadUrl, extension, name, false)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
