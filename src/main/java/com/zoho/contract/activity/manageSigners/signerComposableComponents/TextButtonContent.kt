package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import app.ui3.UiUtils
import java.util.Locale

/**
 * Draws the Save label upper-cased with Locale.ROOT, so the device language cannot change the
 * casing. It uses the primary color at full opacity when enabled and half opacity when not, at
 * 14sp, medium weight and the app font family. The RowScope argument is never used, so only the
 * enabled flag changes what is drawn.
 */
class TextButtonContent(val enabled: Boolean) {

    @Composable
    operator fun invoke(scope: RowScope) {

            val alpha = if (enabled) {

                1.0f
            } else {

                0.5f
            }

            val title =

                stringResource(R.string.save)

                    .uppercase(Locale.ROOT)

            val color =

                colorResource(R.color.z_colorPrimary).copy(alpha = alpha)

            val style = UiUtils.appFontFamily

            val weight = FontWeight.Medium

            Text(

                title, color = color, fontSize = 14.sp, fontWeight = weight, fontFamily = style
            )
    }
}
