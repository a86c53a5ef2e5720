/*
 * Fetches a draft's completion data and tells the ApprovalClickTracker whether every approval is
 * resolved. On success, the response message text is parsed as an ApprovalModel. For status 200,
 * the parsed total and resolved counts decide the callback's arguments.
 */
package contract.sign

import android.widget.Toast
import app.auth5.AuthRepository
import app.contract.viewmodel.ApprovalClickTracker
import app.resources.AppResources
import app.ui3.AppContextHolder
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.actionbuttondata.draftcomplete.ApprovalModel
import com.zoho.contract.model.actionbuttondata.draftcomplete.DraftCompleteResponse
import json.JsonParser

/**
 * Draft complete approval check handler
 */
internal class DraftCompleteHandler {

    /**
     * Check draft completion status
     */
    suspend fun handleDraftComplete(
        entityId: String,
        documentId: String,
        authSession: AuthRepository,
        onCompletion: ApprovalClickTracker
    ) {
        val response = authSession.fetchSession(entityId, documentId)
        // Neither the Error nor the NetworkError branch calls onCompletion. Both show the
        // toast.
        when (response) {
            is ApiResponse.Error -> {
                Toast.makeText(
                    AppContextHolder.applicationContext,
                    AppResources.getString(2131953301),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is ApiResponse.NetworkError -> {
                Toast.makeText(
                    AppContextHolder.applicationContext,
                    AppResources.getString(2131953301),
                    Toast.LENGTH_SHORT
                ).show()
            }
            is ApiResponse.Success -> {
                // The success payload is cast directly, so any other payload type throws
                // ClassCastException.
                val successData = response.data as DraftCompleteResponse
                val string = successData.message
                // Text that fails to parse becomes null instead of propagating, so malformed text
                // takes the same path as a missing model.
                val data: ApprovalModel? = try {
                    JsonParser.fromJson(ApprovalModel::class.java, string)
                } catch (e: Exception) {
                    null
                }

                // Any status other than 200 reports false with no counts, whatever the parsed data
                // holds.
                when (successData.status) {
                    200 -> {
                        if (data == null) {
                            Toast.makeText(
                                AppContextHolder.applicationContext,
                                AppResources.getString(2131953301),
                                Toast.LENGTH_SHORT
                            ).show()
                            onCompletion.invoke(false, null, null)
                        } else {
                            val total = data.total
                            // Complete only when total minus resolved is zero. For example, total
                            // 3 and resolved 3 gives true with no counts, while total 3 and
                            // resolved 1 reports false, 3, 1. A null total also reports false with
                            // both counts, and resolved must be non-null whenever total is
                            // present.
                            if (total != null && (total - data.resolved!!) == 0) {
                                onCompletion.invoke(true, null, null)
                            } else onCompletion.invoke(false, data.total, data.resolved)
                        }
                    }
                    else -> onCompletion.invoke(false, null, null)
                }
            }
        }
    }
}
