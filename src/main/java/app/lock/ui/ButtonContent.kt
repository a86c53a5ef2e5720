/*
 * Draws the app lock authentication title as the button's label, from within a ButtonScope
 * receiver.
 */
package app.lock.ui

import H.ButtonScope
import U0.ColorResources
import U0.StringResources
import Y0.KeyboardOptionsParams
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import d1.FontWeightHolder

object ButtonContent {
    @Composable
    operator fun ButtonScope.invoke() {
        // The style combines the black_brand color, a 16sp size and the weight from
        // FontWeightHolder; padding of 27dp horizontally and 6dp vertically sizes the label inside
        // the button.
        Text(
            StringResources.getString(R.string.app_lock_authentication_title),
            style = KeyboardOptionsParams(ColorResources.getColor(R.color.black_brand),16.sp, FontWeightHolder.fontWeight),
            modifier = Modifier.padding(horizontal=27.dp,vertical=6.dp)
        )
    }
}
