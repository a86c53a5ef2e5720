package app.approvals.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import app.resources.AppResources
import app.ui3.UiUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import java.util.Locale
import androidx.compose.ui.unit.sp

/**
 * Each lambda is created once and shared, so every caller gets the same instance rather than a new
 * one.
 */
internal object ComposableSingletons {
    val emptyScaffoldLambda: @Composable () -> Unit = { }
    val titleTextLambda: @Composable () -> Unit = {
        val title: String = stringResource(R.string.approval_requests_title)
        val fontWeight: FontWeight = FontWeight.SemiBold
        val fontFamily: FontFamily = UiUtils.filterItems
        Text(title, fontWeight = fontWeight, fontFamily = fontFamily)
    }
    /**
     * Uses the same tint as iconBoxLambda; only the image source differs.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.close), null, tint = colorResource(R.color.bottom_navigation_selection_background))
    }

    val iconBoxLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = colorResource(R.color.bottom_navigation_selection_background))
    }

    val searchBarLambda: @Composable ColumnScope.() -> Unit = { }
    val upperTextButtonLambda: @Composable RowScope.() -> Unit = {
        val text: String = stringResource(R.string.alerts_deep_link_no_site_negative_action).uppercase(Locale.ROOT)
        val color = colorResource(R.color.wireless_card_negative_button_text_color)
        val fontSize = 14.sp
        val fontWeight: FontWeight = FontWeight.Bold
        val fontFamily: FontFamily = UiUtils.filterItems
        Text(text, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
    }

    /**
     * This matches upperTextButtonLambda except for the label, so keep the two in step when
     * restyling.
     */
    val upperTextButtonAltLambda: @Composable RowScope.() -> Unit = {
        val text: String = stringResource(R.string.action_cancel).uppercase(Locale.ROOT)
        val color = colorResource(R.color.wireless_card_negative_button_text_color)
        val fontSize = 14.sp
        val fontWeight: FontWeight = FontWeight.Bold
        val fontFamily: FontFamily = UiUtils.filterItems
        Text(text, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily)
    }

    /**
     * Same weight and family as the title, but the color comes from the style instead of a color
     * argument.
     */
    val textWithStyleLambda: @Composable () -> Unit = {
        val text: String = stringResource(R.string.settings_network_editors_username)
        val fontWeight: FontWeight = FontWeight.SemiBold
        val fontFamily: FontFamily = UiUtils.filterItems
        val style: TextStyle = TextStyle(colorResource(R.color.ui3_reg_color_primary))
        Text(text, fontWeight = fontWeight, fontFamily = fontFamily, style = style)
    }

    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(AppResources.getString(R.string.action_copy), color = colorResource(R.color.teal), fontFamily = UiUtils.filterItems)
    }

    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.details_live_status_navigation), color = colorResource(R.color.launcher_drawer_background), fontFamily = UiUtils.filterItems)
    }

    val subtitleTextLambda: @Composable () -> Unit = {
        val text: String = stringResource(R.string.sticky_sign_in_dialog_subtitle)
        val fontFamily: FontFamily = UiUtils.filterItems
        val sp14 = 14.sp
        val fontWeight: FontWeight = FontWeight.Bold
        Text(text, fontSize = sp14, fontWeight = fontWeight, fontFamily = fontFamily)
    }

    val emptyContentLambda: @Composable () -> Unit = { }
    val iconWithLabelLambda: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.baseline_arrow_downward_24), AppResources.getString(R.string.wireless_client_list_no_downlink_data))
    }

    val iconWithLabelAltLambda: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.baseline_arrow_upward_24), AppResources.getString(R.string.wireless_client_list_no_uplink_data))
    }

    /**
     * Copy-to-clipboard confirmations get the dark background and any other message gets the
     * healthy status color. The match is exact string equality against the current resource text,
     * so rewording any of those strings changes the color.
     */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData: SnackbarData ->
        val message: String = snackbarData.message
        val copyText: String = AppResources.getString(R.string.docwireless_help_clipboard_snack_bar_message)
        val backgroundColor = if (message.equals(copyText) || message.equals(AppResources.getString(R.string.wired_client_detail_copy_to_clipboard_success)) || message.equals(AppResources.getString(R.string.wired_client_detail_copy_to_clipboard_success_mac))) {
            colorResource(R.color.dark_snackbar_background)
        } else {
            colorResource(R.color.status_icon_healthy)
        }
        Snackbar(
            snackbarData,
            backgroundColor = backgroundColor
        )
    }
}
