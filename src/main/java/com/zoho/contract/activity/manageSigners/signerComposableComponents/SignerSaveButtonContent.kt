/*
 * Supplies an update-details label as RowScope content. The label is dimmed unless a signer is
 * selected whose email differs from the given one. It only draws text and handles no clicks.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

class SignerSaveButtonContent(
    private val selectedSigner: MutableState<AddOrEditSignersList?>,
    private val email : String
) {

    val SignerSaveButtonContent: @Composable RowScope.() -> Unit =
        {
            val enabled =
                selectedSigner.value != null && selectedSigner.value?.emailId != email
            Text(
                text = stringResource(R.string.update_details)
                    .uppercase(Locale.ROOT),
                color = colorResource(R.color.ui3_primary).copy(
                    alpha = if (enabled) 1.0f else 0.5f
                ),
                fontFamily = UiUtils.appFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp
            )
        }

}
