/*
 * Draws the app-bar text action as an uppercase bold label. It is fully opaque and clickable only
 * when there are changes, no save is running and canSave is true. All three states are read during
 * composition, so a change in any of them redraws the label. Clicks go to a
 * DismissAndCallbackAction built from the canSave state and onSaveClick.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import app.ui3.UiUtils

class TopAppBarAction(
    val onSaveClick: () -> Unit,
    val hasChangesState: State<Boolean>,
    val savingState: MutableState<Boolean>,
    val canSaveState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Example: hasChanges true, saving false and canSave false give 0.5. The same values make
        // clickableEnabled false below, so the dimmed look and the disabled click match.
        val alpha = if (this.hasChangesState.value && !this.savingState.value && this.canSaveState.value) 1.0f else 0.5f
        
        val buttonText = stringResource(2131952154).uppercase(Locale.ROOT)
        val alphaColor = colorResource(2131099795).copy(alpha = alpha)
        val tuneMajorBaseline = UiUtils.appFontFamily
        val fontWeight = FontWeight.Bold
        val txtUnitText14 = 14.sp
        
        val paddingEnd16 = Modifier.padding(end = 16.dp)
        
        // Must keep the same condition as alpha above, or a dimmed label could still be clicked.
        val clickableEnabled = hasChangesState.value && !savingState.value && canSaveState.value
        
        // The mutable canSave state is passed in along with onSaveClick.
        val composeClickableAction = DismissAndCallbackAction(this.canSaveState, this.onSaveClick)
        
        val clickableModifier = paddingEnd16.clickable(enabled = clickableEnabled, onClick = composeClickableAction)
        
        Text(
            text = buttonText,
            fontSize = txtUnitText14,
            color = alphaColor,
            fontWeight = fontWeight,
            fontFamily = tuneMajorBaseline,
            modifier = clickableModifier
        )
    }
}
