/*
 * Renders one tappable row of a lazy currency list, chosen by position in the list given at
 * construction. A tap reports the currency through onCurrencySelected and then runs onClick.
 */
package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily
import com.zoho.common.model.onboardingresponse.Currency

/**
 * List row of the currency picker; the currency whose code equals [selectedCode] gets a check mark.
 */
class CurrencyRow(
    val currencies: ArrayList<Currency>,
    val onCurrencySelected: (Currency, Any?, Any?) -> Unit,
    val onClick: () -> Unit,
    val selectedCode: String,
) {

    /**
     * As an operator, an instance can be called like a function from a lazy list's item builder,
     * e.g. row(this, index).
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until currencies.size or this access throws.
        val currency = currencies[index]

        // clickable comes before padding, so the 8dp top and bottom padding is inside the tap
        // area; the selection callback runs before onClick.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = {
                onCurrencySelected(currency, null, null)
                onClick()
            }).padding(top = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Code USD with English name US Dollar reads "USD - US Dollar"; weight(1f, true) gives
            // the text all leftover width, pushing the icon right.
            Text(
                text = currency.currency_code + " - " + currency.currency_name.en,
                color = Color.DarkGray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                modifier = Modifier.weight(1f, true)
            )
            // Exact, case-sensitive match: an unknown selectedCode checks no row.
            if (currency.currency_code == selectedCode) {
                Icon(
                    painterResource(R.drawable.ic_check_circle_filled),
                    contentDescription = "Selected",
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.black_semi_transparent)
                )
            }
        }
    }
}
