/*
 * Composable callable that renders the templates label as bold text, looking the string up through
 * the given context each time it composes.
 */
package app.contract.ui2

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import app.R

/**
 * Shows the templates label at 18sp in the UiUtils.appFontFamily font.
 */
class TitleTextContent(private val context: Context) {
    @Composable
    operator fun invoke() {
        val text = context.getString(R.string.zcontracts_templates_label)
        Text(text = text, fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, fontFamily = UiUtils.appFontFamily)
    }
}
