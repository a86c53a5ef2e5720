package app.contract.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.AppResources
import app.ui3.UiUtils.appFontFamily

/**
 * Body of the sheet shown when the organisation's plan does not include a feature: a title, the
 * message and a button that closes the sheet.
 */
@Composable
fun showPricingRestrictionContent(title: String, message: String, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
        Text(
            text = message,
            modifier = Modifier.padding(top = 12.dp),
            fontSize = 14.sp,
            fontFamily = appFontFamily
        )
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Text(text = AppResources.getString(R.string.ok))
        }
    }
}
