/*
 * Holds the state for an approval-cycle sheet and turns the approval data of each cycle into
 * CycleItem lists for the sheet to show. Each input map is one cycle whose keys are level numbers.
 * toCycleItems reads the cycle number and download URL from the first item of the first level,
 * then builds one LevelItem per key. DocxDownloadTask reads title, iamManager and
 * fileDownloadManager from this view model to name and start a cycle's document download.
 */
package app.contract.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import auth.session2.AuthSessionController
import app.api.UrlProvider
import app.download.DocumentDownloader
import app.image.ImageIdCallback
import errorhandling.ErrorViewModel
import com.zoho.contract.model.approvalcycledata.ApprovalData
import com.zoho.contract.model.previousapprovaldata.ApprovalItem
import com.zoho.contract.model.previousapprovaldata.CycleItem
import com.zoho.contract.model.previousapprovaldata.LevelItem

class ApprovalViewModel2(
    val iamManager: AuthSessionController,
    val imageLoader: ImageIdCallback,
    val apiConfig: UrlProvider,
    val fileDownloadManager: DocumentDownloader,
) : ErrorViewModel() {

    /**
     * Only this class can write to it; observers get the read-only view through state.
     */
    private val uiState = MutableStateFlow(emptyList<Any>())
    val state: StateFlow<List<Any>> = uiState.asStateFlow()

    /**
     * Backing value for contractName, null until set; DocxDownloadTask reads it directly when it
     * builds a file name.
     */
    var title: String? = null

    /** The cycles the approval-cycle sheet lists, newest first, as the sheet's arguments hand them over. */
    val approvalCycles = MutableStateFlow<List<CycleItem>>(emptyList())

    /** The contract's name: the sheet's title and the stem of each cycle's document name. */
    var contractName: String
        get() = title.orEmpty()
        set(value) { title = value }

    /** The role line the sheet shows: the id it is asked about while a user is signed in, else nothing. */
    fun fetchUserInfo(id: String): String? = if (iamManager.isLoggedIn) id else null

    companion object {
        /** The sheet's cycles from the levels of each cycle it was handed. */
        fun buildApprovalCycle(cycles: List<app.contract.model.ApprovalCycleItem>): List<CycleItem> = cycles.toCycleItems()

        /**
         * A null receiver gives an empty list. A map with no levels, an empty first level, or no
         * cycle number on its first item is skipped instead of failing.
         */
        fun List<Map<String, List<ApprovalData>>>?.toCycleItems(): List<CycleItem> {
            return try {
                this?.mapNotNull { map ->
                    val firstList = map.values.firstOrNull() ?: return@mapNotNull null
                    val firstItem = firstList.firstOrNull()
                    val cycleNumber = firstItem?.cycleNumber ?: return@mapNotNull null
                    // This repeats the lookup from firstItem, so the URL comes from the same first
                    // item as the cycle number.
                    val downloadUrl = map.values.firstOrNull()?.firstOrNull()?.downloadUrl

                    // items.first() throws on an empty level list, and the catch below then
                    // discards every cycle. For example, [{"1":[a], "2":[]}] yields an empty
                    // result, not one cycle.
                    val levels = map.map { (levelNumber, items) ->
                        val firstUserGroup = items.first().userGroupStatus

                        val levelItem = LevelItem(
                            levelNumber = levelNumber,
                            groupStatus = firstUserGroup?.groupStatus.toString(),
                            levelStatus = firstUserGroup?.levelStatus.toString(),
                            isValidStatus = levelNumber != "-1",
                            approvalItemList = items.map {
                                // The arguments are positional: a null user name becomes "", null
                                // entries in userAction are dropped, and a null userAction stays
                                // null.
                                ApprovalItem(
                                    it.userName ?: "",
                                    it.zuid,
                                    it.isDelegatedUer,
                                    it.userDelegatedName,
                                    it.userAction?.filterNotNull()
                                )
                            }
                        )

                        levelItem
                    }

                    CycleItem(
                        cycleNumber = cycleNumber,
                        downloadUrl = downloadUrl,
                        levels = levels
                    )
                } ?: emptyList()
            } catch (e: Exception) {
                // Any exception while mapping drops the whole list, not just the faulty cycle.
                emptyList()
            }
        }
    }
}
