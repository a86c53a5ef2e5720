/*
 * Loads notifications page by page for the Paging library, keyed by integer page numbers that
 * start at 1. load asks the repository for one page, takes the list from the first in-app
 * notification block and links the neighbouring pages. Every failure, whether thrown or returned,
 * becomes a LoadResult.Error and is not propagated.
 */
package notification.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ErrorMapper
import app.continuations.PageRepository
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationResponse

class NotificationPagingSource(
    private val apiRepo: PageRepository,
) : PagingSource<Int, NotificationDetail>() {

    /**
     * Returns the key used to refresh data after invalidation.
     * We derive it from the anchor position using prevKey/nextKey
     * to ensure pagination continuity.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationDetail>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)
        // Example: anchoring on a page with prevKey 2 gives 3; on the first page prevKey is null,
        // so nextKey 2 minus 1 gives 1.
        return closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
    }

    /**
     * Performs the actual data loading for each page request.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationDetail> {
        return try {
            val page = params.key ?: 1
            val result = apiRepo.fetchPage(page)

            when (result) {
                is ApiResponse.Success -> {
                    // An empty block list or a different data type throws here, and the catch
                    // below turns it into an error.
                    val pageData = (result.data as NotificationResponse).inappnotifications[0].list

                    val prevKey = if (page == 1) null else page - 1
                    // An empty page stops paging forward; for page 3 with items, the keys are 2
                    // and 4.
                    val nextKey = if (pageData.isEmpty()) null else page + 1

                    LoadResult.Page(
                        data = pageData,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                is ApiResponse.Error -> {
                    LoadResult.Error(
                        Exception(ErrorMapper.classifyException( Exception()).title)

                    )
                }

                is ApiResponse.NetworkError -> {
                    LoadResult.Error( Exception())
                }
            }

        } catch (e: Exception) {
            LoadResult.Error(Exception(ErrorMapper.classifyException(e).title, e))
        }
    }
}
