/*
 * Fills a lazy list with one EmailItemContent row per user, using null keys. DispatchLambda's
 * index branch serves as the content type; it returns null for every index, so all rows share one
 * type.
 */
package app.contract.sendletter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.common.model.emailUserModel.EmailUser

class SuggestionListContent(
    private val users: List<EmailUser>,
    private val suggestions: SnapshotStateList<EmailUser>,
    private val selectedEmails: SnapshotStateList<EmailUser>,
    private val handler: ImageLoader,
    private val navigator: UrlProvider
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val items = users
        p1.items(
            items.size,
            null,
            DispatchLambda(0, NullResultLambda, items),
            EmailItemContent(items, suggestions, selectedEmails, handler, navigator)
        )
    }
}
