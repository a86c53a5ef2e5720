/*
 * Draws the upper-case update label for the signer action button, at half opacity unless an update
 * can be sent.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils
import java.util.Locale

@Composable
fun RowScope.SignerActionButtonContent(
    signerState: MutableState<AddOrEditSignersList?>,
    isBusy: State<Boolean>,
    emailId: String?
) {
    val state = signerState
    val alpha: Float
    // Full opacity only when a signer is set, its emailId differs from the given emailId, and
    // nothing is busy. For example, an unchanged email or a pending request gives 0.5. This
    // matches the enabled test in SignerTopBarContent2.
    if (state.value != null) {
        val value = state.value
        alpha = if (value?.emailId != emailId && !isBusy.value) 1.0f else 0.5f
    } else {
        alpha = 0.5f
    }
    // Locale.ROOT keeps the upper-casing the same whatever the device language is.
    val label = stringResource(R.string.signers_update).uppercase(Locale.ROOT)
    val color = colorResource(R.color.support_link).copy(alpha = alpha)
    val fontFamily = UiUtils.appFontFamily
    val fontWeight = FontWeight.Bold
    Text(
        label,
        color = color,
        fontSize = 14.sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily
    )
}
