/*
 * Text for one currency option, set in the app font with a grey color.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import com.zoho.common.model.onboardingresponse.Currency
import com.zoho.contracts.R
import app.ui3.UiUtils

/**
 * Renders a single currency option button content.
 * Shows: "<code> - <name>"
 */
@Composable
fun RowScope.CurrencyTextButton(
    currency: Currency
) {
    // Reads the English entry of the name, so code USD with name US Dollar gives "USD - US
    // Dollar".
    Text(
        text = "${currency.currency_code} - ${currency.currency_name.en}",
        color = colorResource(R.color.textGrey),
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = UiUtils.appFontFamily,
    )
}
