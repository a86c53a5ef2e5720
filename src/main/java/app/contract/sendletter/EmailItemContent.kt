/*
 * Draws one row of the suggestion list as a Material 3 ListItem for the user at the given index.
 * Its headline, supporting and leading content come from EmailUserEmailText, EmailUserNameCaption
 * and EmailUserHeader. Tapping the row runs an ItemClickAction built over the suggestions and
 * selection lists.
 */
package app.contract.sendletter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.zoho.common.model.emailUserModel.EmailUser

class EmailItemContent(
    private val users: List<EmailUser>,
    private val suggestions: SnapshotStateList<EmailUser>,
    private val selectedEmails: SnapshotStateList<EmailUser>,
    private val handler: ImageLoader,
    private val navigator: UrlProvider
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index comes from LazyListScope.items and must lie within users.
        val user = users[p2]
        val s = ListItemDefaults.colors(containerColor = x0.o0_2.e)
        // The action is remembered per user, so a row reused for a different user gets a fresh
        // action.
        val onClick = remember(user) { ItemClickAction(suggestions, user, selectedEmails) }
        val e = Modifier
            .clickable(onClick = onClick)
            .background(x0.o0_2.e)
        ListItem(
            headlineContent = EmailUserEmailText(user),
            modifier = e,
            overlineContent = null,
            supportingContent = EmailUserNameCaption(user),
            leadingContent = EmailUserHeader(handler, navigator, user),
            trailingContent = null,
            colors = s
        )
    }
}
