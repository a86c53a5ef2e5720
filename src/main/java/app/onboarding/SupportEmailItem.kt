/*
 * Builds and shows one paragraph in a lazy list. The paragraph has a leading string resource, then
 * a colored span holding a support address chosen from the view model's current domain, then a
 * trailing string resource after a space.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.OnboardingViewModel

internal class SupportEmailItem(
    private val viewModel: OnboardingViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val builder = AnnotatedString.Builder()
        builder.append(stringResource(2131953526))
        // pushStyle returns the style's stack index, which pop later uses to close exactly this
        // span.
        val spanIndex = builder.pushStyle(
            SpanStyle(color = x0.o0_2.g)
        )
        try {
            // The support address depends on the account's region.
            if (viewModel.dataCenter.currentDomain().equals("eu.example", ignoreCase = true)) {
                builder.append(" support@eu.app.example")
            } else {
                builder.append(" support@app.example")
            }
        } finally {
            // Popping in finally closes the span even when the domain lookup throws, and on the
            // normal path it keeps the trailing text out of the colored style.
            builder.pop(spanIndex)
        }
        // The leading space separates the trailing text from the address.
        val sb = StringBuilder()
        sb.append(" ")
        sb.append(stringResource(2131952511))
        builder.append(sb.toString())
        val annotatedString = builder.toAnnotatedString()
        Text(
            text = annotatedString,
            modifier = Modifier.padding(16.dp),
            color = x0.o0_2.b,
            fontSize = 16.sp,
            fontWeight = d1.F_2.q,
            lineHeight = 20.sp
        )
    }
}
