/*
 * Shows the settings screen title as the activity's settings string in bold 18sp app font, on one
 * line. The activity is held only so its string resources can be read while composing.
 */
package com.zoho.settings.settingspage.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.UiUtils.appFontFamily

class SettingsTitleContent(private val activity: SettingsActivity) {
    @Composable
    operator fun invoke() {
        activity.getString(R.string.settings).let { title ->
            Text(
                fontSize = 18.sp,
                text = title,
                fontFamily = appFontFamily,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
