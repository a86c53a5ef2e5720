package app.contract.ui5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily

/**
 * Pages of the obligation detail screen: Main is the detail page with its menu bar, Instances the
 * instance list.
 */
enum class StringResources { Main, Instances }

/** The obligation's description; nothing when it has none. */
@Composable
fun showDescription(description: String?) {
    if (!description.isNullOrBlank()) {
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}
