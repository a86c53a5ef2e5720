/*
 * Fills a lazy list with one item per entry of the emails state list, drawing each through
 * EmailUserItemContent together with the suggestions and the current selection.
 */
package app.contract.sendletter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.common.model.emailUserModel.EmailUser

class ChipRowContent(
    private val emails: SnapshotStateList<EmailUser>,
    private val suggestions: List<EmailUser>,
    private val selectedEmails: SnapshotStateList<EmailUser>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        val items = emails
        // A null key leaves items identified by their position.
        p1.items(
            items.size,
            null,
            ChipContentTypeLambda(0, NullKeyLambda, items),
            EmailUserItemContent(items, suggestions, items, selectedEmails)
        )
    }
}
