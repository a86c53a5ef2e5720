/*
 * Builds one styled paragraph telling a new user whom to contact. Two string resources wrap a blue
 * support address that is chosen by the account's domain. The whole text is drawn in 16 sp
 * semibold black with 16 dp padding.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contracts.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color

@Composable
fun SupportContactText(domain: String) {
    val annotatedText = buildAnnotatedString {
        append(stringResource(R.string.domain_new_user_message_part1))

        withStyle(
            style = SpanStyle(color = Color.Blue)
        ) {
            // The support address depends on the account's data center
            if (domain.equals("eu.example", ignoreCase = true)) {
                append(" support@eu.contact.example")
            } else {
                append(" support@contact.example")
            }
        }

        // The leading space separates the second message part from the address, just as the
        // address itself starts with a space after part one.
        append(" ${stringResource(R.string.domain_new_user_message_part2)}")
    }

    Text(
        text = annotatedText,
        modifier = Modifier.padding(16.dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp
    )
}
