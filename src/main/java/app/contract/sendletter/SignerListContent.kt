/*
 * Shows the body under the recipient field. With no users it shows a centred, scrollable message;
 * otherwise it shows a LazyColumn of suggestion rows built by SuggestionListContent. The message
 * is the tap-to-add hint when the field has text and at least one email is selected, and the
 * no-suggestion text otherwise; in the first case a second, smaller line follows.
 */
package app.contract.sendletter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.common.model.emailUserModel.EmailUser
import app.resources.AppResources

class SignerListContent(
    private val navigator: UrlProvider,
    private val handler: ImageLoader,
    private val inputText: MutableState<String>,
    private val users: List<EmailUser>,
    private val selectedEmails: SnapshotStateList<EmailUser>,
    private val suggestions: SnapshotStateList<EmailUser>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (users.isEmpty()) {
            // Despite the name, no text is validated here: the check only needs a non-empty field
            // and a non-empty selection.
            val hasValidInput = inputText.value.length > 0 && selectedEmails.isNotEmpty()
            val text = if (hasValidInput) {
                AppResources.getString(R.string.zsignkit_tap_add_email_hint)
            } else {
                AppResources.getString(R.string.zsignkit_no_suggestion_text)
            }
            // Vertical scrolling keeps long messages reachable on short screens.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 10.dp),
                    color = colorResource(R.color.theme_on_background),
                    fontSize = 20.sp,
                    fontWeight = d1.F_2.t,
                    fontFamily = AppTypography.fontFamily,
                    textAlign = TextAlign.Center
                )
                // This is the same test as hasValidInput, so the second line appears exactly when
                // the tap-to-add hint is shown.
                if (inputText.value.length > 0 && selectedEmails.isNotEmpty()) {
                    val hintText2 = stringResource(2131952884)
                    Text(
                        text = hintText2,
                        modifier = Modifier.padding(top = 10.dp),
                        color = colorResource(2131099815),
                        fontSize = 16.sp,
                        fontWeight = d1.F_2.q,
                        fontFamily = AppTypography.fontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // The list fills all remaining space over its background.
            val bgModifier = Modifier.fillMaxSize().background(x0.o0_2.e)
            // The builder is kept across recompositions and rebuilt only when users, handler or
            // navigator change. It uses the suggestions and selectedEmails instances captured when
            // it was made.
            val builder: (LazyListScope) -> Unit = remember(users, handler, navigator) {
                SuggestionListContent(users, suggestions, selectedEmails, handler, navigator)
            }
            LazyColumn(modifier = bgModifier, content = builder)
        }
    }
}
