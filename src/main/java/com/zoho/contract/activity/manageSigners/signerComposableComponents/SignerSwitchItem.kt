/*
 * Renders a lazy list item as a full-width row with the mark-as-signer label on the left and a
 * switch on the right. All four inputs are fixed at construction: isVisible decides whether
 * anything is drawn, isChecked and onCheckedChange drive the switch, and isLocked disables it. The
 * switch does not flip on its own. It shows isChecked and reports taps through onCheckedChange, so
 * the caller must supply a new item with the updated value before the change is shown.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.contract.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui3.UiUtils.appFontFamily

class SignerSwitchItem(
    private val isVisible: Boolean,
    private val isLocked: Boolean,
    private val isChecked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called inside a lazy list item
     * block; the body uses nothing from that scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // When not visible, nothing is emitted, so the item takes up no space in the list.
        if (isVisible) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.zload_esign_mark_as_signer),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
                // Disabled while locked; each disabled color is its enabled color at 60% opacity,
                // so a locked switch still shows whether it is on or off.
                Switch(
                    checked = isChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.padding(end = 8.dp),
                    enabled = !isLocked,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(id = R.color.cog_zsign_bg_primary),
                        checkedTrackColor = colorResource(id = R.color.cog_zsign_schedule_btn_bg_clicked),
                        uncheckedThumbColor = colorResource(id = R.color.cog_app_bg_0),
                        uncheckedTrackColor = colorResource(id = R.color.cog_screen_overlay),
                        disabledCheckedThumbColor = colorResource(id = R.color.cog_zsign_bg_primary).copy(alpha = 0.6f),
                        disabledCheckedTrackColor = colorResource(id = R.color.cog_zsign_schedule_btn_bg_clicked).copy(alpha = 0.6f),
                        disabledUncheckedThumbColor = colorResource(id = R.color.cog_app_bg_0).copy(alpha = 0.6f),
                        disabledUncheckedTrackColor = colorResource(id = R.color.cog_screen_overlay).copy(alpha = 0.6f),
                    ),
                )
            }
        }
    }

}
